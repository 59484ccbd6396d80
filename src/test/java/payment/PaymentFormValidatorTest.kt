/*
 * Checks two validators under Robolectric. PaymentFormValidator reports the first failing check of
 * a PaymentSdkConfigurationDetails. BillingShippingValidator checks billing or shipping details
 * field by field and posts a MissingInfo alongside its ValidationResult. resultOf reads the form
 * result; check drains the main looper before reading the posted MissingInfo and returns it paired
 * with the stored result. In every result that carries a flag, true means the value is missing
 * (null or empty) and false means it is present but malformed.
 */
package payment

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.util.MissingInfo
import app.util.ValidationResult
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails
import com.payment.paymentsdk.integrationmodels.PaymentSdkShippingDetails
import features.SdkFeatures
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.validation.BillingShippingValidator
import payment.validation.PaymentFormValidator

@RunWith(RobolectricTestRunner::class)
class PaymentFormValidatorTest {
    /**
     * Complete billing for AE with a null zip; the full configuration passes with it, so AE needs
     * no zip.
     */
    private val billing = PaymentSdkBillingDetails(
        "Jane Doe", "jane@shop.example", "+97150000000", "1 Main St", "Dubai", "DU", "AE", null
    )
    /**
     * Every required field is set; tests break it with copy() to reach a single failure.
     */
    private val valid = PaymentSdkConfigurationDetails(
        profileId = "68001", serverKey = "server", clientKey = "client", cartId = "cart-1", cartDescription = "Books",
        currencyCode = "AED", amount = 10.0, customerIp = "10.0.0.7", merchantCountry = "AE", billingDetails = billing
    )

    private fun resultOf(configuration: PaymentSdkConfigurationDetails?) =
        PaymentFormValidator(configuration).validationResult(false)

    private fun check(details: PaymentSdkBillingDetails?, isShipping: Boolean = false): Pair<ValidationResult?, MissingInfo?> {
        val missingInfo = MutableLiveData<MissingInfo>()
        val validator = BillingShippingValidator(details, isShipping)
        val passed = validator.isValid(missingInfo)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms on every call that isValid returns true exactly when getResult() is null.
        assertEquals(passed, validator.getResult() == null)
        return validator.getResult() to missingInfo.value
    }

    @After
    fun switchesOff() {
        // SdkFeatures is global state; without this reset, a switch set in one test would leak
        // into later ones.
        SdkFeatures.skipValidation = false
        SdkFeatures.strictChecks = false
    }

    @Test
    fun completeConfigurationIsValidAndMissingFieldIsReported() {
        assertEquals(ValidationResult.Valid, resultOf(valid))
        assertEquals(ValidationResult.MissingConfiguration, resultOf(null))
        // An empty string counts as missing, just like null.
        assertEquals(ValidationResult.MissingCartDescription, resultOf(valid.copy(cartDescription = "")))
    }

    @Test
    fun credentialsAreReportedBeforeAmountIpCountryAndAddress() {
        // Amount, IP, country and billing all fail here, so each assertion shows which check wins.
        // Each copy repairs one field and breaks the next, which traces the order: profile id,
        // server key, client key, cart id, currency, amount, IP, country, billing.
        val broken = valid.copy(amount = .0, customerIp = "10.0.0", merchantCountry = "XX", billingDetails = null)
        assertEquals(ValidationResult.MissingProfileId, resultOf(broken.copy(profileId = null, serverKey = null)))
        assertEquals(ValidationResult.MissingServerKey, resultOf(broken.copy(serverKey = "", clientKey = null)))
        assertEquals(ValidationResult.MissingClientKey, resultOf(broken.copy(clientKey = "", cartId = null)))
        assertEquals(ValidationResult.MissingCartId, resultOf(broken.copy(cartId = "")))
        // "EURO" has four letters, so it is malformed (false); a null code is missing (true).
        assertEquals(ValidationResult.InvalidCurrencyCode(false), resultOf(broken.copy(currencyCode = "EURO")))
        assertEquals(ValidationResult.InvalidCurrencyCode(true), resultOf(broken.copy(currencyCode = null)))
        assertEquals(ValidationResult.ZeroAmount, resultOf(broken))
        // "10.0.0" has only three parts and fails, while the next assertions show that a null IP
        // is skipped.
        assertEquals(ValidationResult.InvalidCustomerIp, resultOf(broken.copy(amount = 1.0)))
        assertEquals(ValidationResult.InvalidMerchantCountry(false), resultOf(broken.copy(amount = 1.0, customerIp = null)))
        assertEquals(ValidationResult.InvalidMerchantCountry(true), resultOf(broken.copy(amount = 1.0, customerIp = null, merchantCountry = null)))
        assertEquals(ValidationResult.MissingBillingDetails, resultOf(broken.copy(amount = 1.0, customerIp = null, merchantCountry = "AE")))
    }

    @Test
    fun billingFailsOnlyWithoutTokenOrWith3dsAndWhenNotShown() {
        val noBilling = valid.copy(billingDetails = null)
        // With a token and no 3DS, billing may be absent; 3DS brings the requirement back, and
        // showBillingInfo lets the screen collect billing instead.
        assertEquals(ValidationResult.Valid, resultOf(noBilling.copy(token = "tok")))
        assertEquals(ValidationResult.MissingBillingDetails, resultOf(noBilling.copy(token = "tok", request3DS = true)))
        assertEquals(ValidationResult.Valid, resultOf(noBilling.copy(showBillingInfo = true)))
        // Billing that is present is still checked field by field, so a null city fails.
        assertEquals(ValidationResult.BillingCityMissing(true), resultOf(valid.copy(billingDetails = billing.copy(city = null))))
    }

    @Test
    fun shippingIsCheckedOnlyWhenForcedAndNotShown() {
        assertEquals(ValidationResult.Valid, resultOf(valid))
        // Shipping is required only with forceShippingInfoValidation and without showShippingInfo;
        // an empty shipping name then counts as missing.
        assertEquals(ValidationResult.MissingShippingDetails, resultOf(valid.copy(forceShippingInfoValidation = true)))
        assertEquals(ValidationResult.Valid, resultOf(valid.copy(forceShippingInfoValidation = true, showShippingInfo = true)))
        val shipping = PaymentSdkShippingDetails("", "jane@shop.example", "+9715", "1 Main St", "Dubai", "DU", "AE", null)
        assertEquals(ValidationResult.ShippingNameMissing(true), resultOf(valid.copy(forceShippingInfoValidation = true, shippingDetails = shipping)))
    }

    @Test
    fun alternativeMethodsSavedCardAndTokenRules() {
        val validator = PaymentFormValidator(valid)
        // Restricting to alternative payment methods yields NoAlternativePaymentMethods for this
        // configuration, and validationResult reports it afterwards.
        validator.validate(allowOnlyAlternativePaymentMethods = true, allowMissingBillingInfo = false)
        assertEquals(ValidationResult.NoAlternativePaymentMethods, validator.validationResult(false))
        // With 3DS and no save-cards UI, savedCardInfo is demanded first and then a token;
        // showSaveCardsUI lifts both.
        assertEquals(ValidationResult.MissingSavedCardInfo, resultOf(valid.copy(request3DS = true)))
        assertEquals(ValidationResult.MissingToken, resultOf(valid.copy(request3DS = true, savedCardInfo = "4111 **** 1111")))
        assertEquals(ValidationResult.Valid, resultOf(valid.copy(request3DS = true, showSaveCardsUI = true)))
    }

    @Test
    fun zipRulesByCountry() {
        // QA and OM pass with no zip. For GI, "GX11 1AA" passes while "GX11 1AB" is rejected as
        // malformed. US requires a zip: null gives Zip(true), and "10001" passes.
        assertEquals(null to null, check(billing.copy(countryCode = "QA", zip = null)))
        assertEquals(null to null, check(billing.copy(countryCode = "OM", zip = null)))
        assertEquals(null to null, check(billing.copy(countryCode = "GI", zip = "GX11 1AA")))
        assertEquals(ValidationResult.BillingZipInvalid(false) to MissingInfo.Zip(false), check(billing.copy(countryCode = "GI", zip = "GX11 1AB")))
        assertEquals(ValidationResult.BillingZipInvalid(true) to MissingInfo.Zip(true), check(billing.copy(countryCode = "US", zip = null)))
        assertEquals(null to null, check(billing.copy(countryCode = "US", zip = "10001")))
    }

    @Test
    fun emailCheckAndTheLastFailureDecides() {
        assertEquals(ValidationResult.BillingEmailInvalid(false) to MissingInfo.Email(false), check(billing.copy(email = "jane@")))
        assertEquals(ValidationResult.BillingEmailInvalid(true) to MissingInfo.Email(true), check(billing.copy(email = null)))
        // Country "XX" and email "x" are both wrong, yet only the email failure is reported, which
        // the test name attributes to the last failure overriding earlier ones.
        assertEquals(ValidationResult.BillingEmailInvalid(false) to MissingInfo.Email(false), check(billing.copy(countryCode = "XX", email = "x")))
        // A lowercase country code is rejected here, and the reported failure is the country one.
        assertEquals(ValidationResult.BillingCountryMissing(false) to MissingInfo.Country(false), check(billing.copy(countryCode = "ae", zip = "00000")))
        // Absent shipping details give MissingShippingDetails paired with MissingInfo.Unavailable.
        assertEquals(ValidationResult.MissingShippingDetails to MissingInfo.Unavailable, check(null, isShipping = true))
    }

    @Test
    fun strictAndSkipSwitches() {
        // With strictChecks on, absent shipping passes, and so does billing with country "XX" and
        // no city; an empty email still fails as missing.
        SdkFeatures.strictChecks = true
        assertEquals(null to null, check(null, isShipping = true))
        assertEquals(null to null, check(billing.copy(countryCode = "XX", city = null)))
        assertEquals(ValidationResult.BillingEmailInvalid(true) to MissingInfo.Email(true), check(billing.copy(email = "")))
        // skipValidation turns off both validators: null details pass, and the form is Valid
        // despite absent billing and forced shipping.
        SdkFeatures.skipValidation = true
        assertEquals(null to null, check(null))
        assertEquals(ValidationResult.Valid, resultOf(valid.copy(billingDetails = null, forceShippingInfoValidation = true)))
    }

    @Test
    fun billingNameIsCheckedOnlyWhenForced() {
        // The name is checked only when forceNameCheck is passed. A later plain call passes and
        // clears the stored result, so getResult() reflects only the latest call.
        val unnamed = BillingShippingValidator(billing.copy(name = null), false)
        assertTrue(unnamed.isValid())
        assertFalse(unnamed.isValid(forceNameCheck = true))
        assertEquals(ValidationResult.BillingNameMissing(true), unnamed.getResult())
        assertTrue(unnamed.isValid())
        assertNull(unnamed.getResult())
    }
}
