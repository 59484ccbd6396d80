/*
 * Checks a payment SDK configuration in a fixed order and keeps the first problem found as a
 * ValidationResult, with Valid as the fallback. validate recomputes and stores the result, while
 * validationResult returns the stored one and computes it only when nothing is stored, so later
 * calls keep an earlier outcome. Billing and shipping address checks go to two
 * BillingShippingValidator instances built from the same configuration.
 */
package payment.validation

import app.util.ValidationResult
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails
import countries.CountryCodes

class PaymentFormValidator(private val configuration: PaymentSdkConfigurationDetails?) {
    private var result: ValidationResult? = null
    private val billingValidator = BillingShippingValidator(configuration?.billingDetails, false)
    private val shippingValidator = BillingShippingValidator(configuration?.shippingDetails, isShipping = true)

    fun validationResult(allowMissingBillingInfo: Boolean): ValidationResult? {
        if (result == null) validate(allowMissingBillingInfo = allowMissingBillingInfo)
        return result
    }

    fun validate(
        allowOnlyCards: Boolean = false,
        allowOnlyAlternativePaymentMethods: Boolean = false,
        allowMissingBillingInfo: Boolean,
    ) {
        result = validationResultOf(
            allowOnlyCards,
            allowOnlyAlternativePaymentMethods,
            allowMissingBillingInfo
        )
    }

    private fun validationResultOf(
        allowOnlyCards: Boolean,
        allowOnlyAlternativePaymentMethods: Boolean,
        allowMissingBillingInfo: Boolean,
    ): ValidationResult? = if (configuration == null) ValidationResult.MissingConfiguration else configuration.run {
        // Branches are tried top to bottom and the first match wins, so a missing profile id hides
        // every later problem.
        when {
            profileId.isNullOrEmpty() -> ValidationResult.MissingProfileId
            serverKey.isNullOrEmpty() -> ValidationResult.MissingServerKey
            clientKey.isNullOrEmpty() -> ValidationResult.MissingClientKey
            cartId.isNullOrEmpty() -> ValidationResult.MissingCartId
            cartDescription.isNullOrEmpty() -> ValidationResult.MissingCartDescription
            // A null currency gives InvalidCurrencyCode(true), and a non-empty code of the wrong
            // length such as "US" gives InvalidCurrencyCode(false).
            currencyCode.isNullOrEmpty() || currencyCode?.length != 3 ->
                ValidationResult.InvalidCurrencyCode(currencyCode.isNullOrEmpty())
            amount == .0 -> ValidationResult.ZeroAmount
            // A given customer IP has to be an IPv4 address
            customerIp?.let { Regex("^(?:[0-9]{1,3}\\.){3}[0-9]{1,3}$").matches(it) } == false ->
                ValidationResult.InvalidCustomerIp
            // The billing validator below runs whenever evaluation gets this far and posts its
            // MissingInfo even when the token and 3DS conditions then ignore its failure; the
            // shipping validator runs only if the billing branch did not match.
            !CountryCodes.isValid(merchantCountry) ->
                ValidationResult.InvalidMerchantCountry(merchantCountry.isNullOrEmpty())
            // Billing details are only required when there is no token or 3DS is requested
            !billingValidator.isValid(forceNameCheck = allowOnlyCards) && (token.isNullOrEmpty() || request3DS) &&
                showBillingInfo == false -> billingValidator.getResult()
            // Shipping details are only required when there is no token or 3DS is requested
            !shippingValidator.isValid() && (token.isNullOrEmpty() || request3DS) &&
                showShippingInfo == false && forceShippingInfoValidation == true -> shippingValidator.getResult()
            allowOnlyAlternativePaymentMethods && alternativePaymentMethods.isNullOrEmpty() ->
                ValidationResult.NoAlternativePaymentMethods
            // With the save-cards UI hidden and 3DS requested, saved card info is checked before
            // the token, so a configuration missing both reports MissingSavedCardInfo.
            !showSaveCardsUI && request3DS && savedCardInfo == null -> ValidationResult.MissingSavedCardInfo
            !showSaveCardsUI && request3DS && token == null -> ValidationResult.MissingToken
            else -> ValidationResult.Valid
        }
    }
}
