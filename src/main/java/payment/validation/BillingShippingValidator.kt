/*
 * Checks one billing or shipping address block and reports the outcome two ways: the Boolean from
 * isValid, and the last failing check stored in result along with a MissingInfo posted to the
 * caller's LiveData. isValid drives a chain of String extension checks that each return true on
 * failure and, as a side effect, set result and post. getResult reflects only the most recent
 * isValid call, so it has to be read after that call. SdkFeatures flags can end the call before
 * any field is checked.
 */
package payment.validation

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.util.MissingInfo
import app.util.ValidationResult
import com.payment.paymentsdk.sharedclasses.base.BaseBillingShippingDetails
import countries.CountryCodes
import features.SdkFeatures

open class BillingShippingValidator(private val details: BaseBillingShippingDetails?, private val isShipping: Boolean) {
    /**
     * Null until a check fails, and cleared at the start of every isValid call.
     */
    private var result: ValidationResult? = null

    fun getResult(): ValidationResult? {
        return result
    }

    /**
     * The default LiveData is a fresh instance, so a caller that passes nothing gets only the
     * Boolean and result. forceNameCheck makes a billing name required, which otherwise is checked
     * only for shipping.
     */
    fun isValid(missingInfoSealedLD: MutableLiveData<MissingInfo> = MutableLiveData(), forceNameCheck: Boolean = false): Boolean {
        result = null
        if (SdkFeatures.skipsValidation()) return true

        // In strict mode shipping details pass outright, leaving result null.
        if (SdkFeatures.requiresStrictChecks() && isShipping) {
            return true
        }

        // Every check runs, so the last failing one decides the result
        return details?.run {
            // Strict mode narrows the checks to name and email.
            if (SdkFeatures.requiresStrictChecks()) {
                !(name.checkIfNameMissing(missingInfoSealedLD, forceNameCheck) or
                    email.checkIfEmailInvalid(missingInfoSealedLD))
            } else {
                !(countryCode.checkIfCountryInvalid(missingInfoSealedLD) or
                    city.checkIfCityMissing(missingInfoSealedLD) or
                    state.checkIfStateMissing(missingInfoSealedLD) or
                    addressLine.checkIfAddressMissing(missingInfoSealedLD) or
                    zip.checkIfZipInvalid(countryCode, missingInfoSealedLD) or
                    name.checkIfNameMissing(missingInfoSealedLD, forceNameCheck) or
                    phone.checkIfPhoneMissing(missingInfoSealedLD) or
                    email.checkIfEmailInvalid(missingInfoSealedLD))
            }
        } ?: run {
            // A null details object fails with the matching Missing*Details result and posts
            // Unavailable instead of any per-field flag.
            result = if (isShipping) ValidationResult.MissingShippingDetails else ValidationResult.MissingBillingDetails
            missingInfoSealedLD.postValue(MissingInfo.Unavailable)
            false
        }
    }

    private fun String?.checkIfCountryInvalid(missingInfo: MutableLiveData<MissingInfo>): Boolean =
        (!CountryCodes.isValid(this)).also {
            if (it) {
                result =
                    if (isShipping) ValidationResult.ShippingCountryMissing(isNullOrEmpty()) else ValidationResult.BillingCountryMissing(
                        isNullOrEmpty()
                    )
                missingInfo.postValue(MissingInfo.Country(isNullOrEmpty()))
            }
        }

    /**
     * A failure here means the value is null or empty, so the flag passed to result and
     * MissingInfo is always true; the state, phone and address checks work the same way.
     */
    private fun String?.checkIfCityMissing(missingInfo: MutableLiveData<MissingInfo>) = this.isNullOrEmpty().also {
        if (it) {
            result = if (isShipping) ValidationResult.ShippingCityMissing(isNullOrEmpty()) else ValidationResult.BillingCityMissing(
                isNullOrEmpty()
            )
            missingInfo.postValue(MissingInfo.City(isNullOrEmpty()))
        }
    }

    private fun String?.checkIfStateMissing(missingInfo: MutableLiveData<MissingInfo>) = this.isNullOrEmpty().also {
        if (it) {
            result = if (isShipping) ValidationResult.ShippingStateMissing(isNullOrEmpty()) else ValidationResult.BillingStateMissing(
                isNullOrEmpty()
            )
            missingInfo.postValue(MissingInfo.State(isNullOrEmpty()))
        }
    }

    /**
     * Codes in noZipCountries or optionalZipCountries never fail, a code with an entry in
     * zipFormats fails unless the value equals that entry, and any other country only needs a
     * non-empty value.
     */
    private fun String?.checkIfZipInvalid(countryCode: String?, missingInfo: MutableLiveData<MissingInfo>) = when {
        CountryCodes.noZipCountries.contains(countryCode) -> false
        CountryCodes.optionalZipCountries.contains(countryCode) -> false
        CountryCodes.zipFormats.containsKey(countryCode) -> this != CountryCodes.zipFormats[countryCode]
        else -> this.isNullOrEmpty()
    }.also {
        if (it) {
            result = if (isShipping) ValidationResult.ShippingZipInvalid(isNullOrEmpty()) else ValidationResult.BillingZipInvalid(
                isNullOrEmpty()
            )
            missingInfo.postValue(MissingInfo.Zip(isNullOrEmpty()))
        }
    }

    /**
     * Outside shipping a name is checked only when forceCheck is set; otherwise the check yields
     * false and posts nothing, so an empty billing name passes.
     */
    private fun String?.checkIfNameMissing(missingInfo: MutableLiveData<MissingInfo>, forceCheck: Boolean) = (if (isShipping || forceCheck) isNullOrEmpty() else false)
        .also {
        if (it) {
            result = if (isShipping) ValidationResult.ShippingNameMissing(isNullOrEmpty()) else ValidationResult.BillingNameMissing(
                isNullOrEmpty()
            )
            missingInfo.postValue(MissingInfo.Name(isNullOrEmpty()))
        }
    }

    /**
     * Any non-empty string passes; no phone format is checked.
     */
    private fun String?.checkIfPhoneMissing(missingInfo: MutableLiveData<MissingInfo>) = this.isNullOrEmpty().also {
        if (it) {
            result = if (isShipping) ValidationResult.ShippingPhoneMissing(isNullOrEmpty()) else ValidationResult.BillingPhoneMissing(
                isNullOrEmpty()
            )
            missingInfo.postValue(MissingInfo.Phone(isNullOrEmpty()))
        }
    }

    /**
     * Any non-empty value must match Patterns.EMAIL_ADDRESS. The flags are true only when the value
     * is absent.
     */
    private fun String?.checkIfEmailInvalid(missingInfo: MutableLiveData<MissingInfo>) =
        (this.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(this).matches())
            .also {
                if (it) {
                    result = if (isShipping) ValidationResult.ShippingEmailInvalid(
                        isNullOrEmpty()
                    ) else ValidationResult.BillingEmailInvalid(isNullOrEmpty())
                    missingInfo.postValue(MissingInfo.Email(isNullOrEmpty()))
                }
            }

    private fun String?.checkIfAddressMissing(missingInfo: MutableLiveData<MissingInfo>) = this.isNullOrEmpty().also {
        if (it) {
            result = if (isShipping) ValidationResult.ShippingAddressMissing(isNullOrEmpty()) else ValidationResult.BillingAddressMissing(
                isNullOrEmpty()
            )
            missingInfo.postValue(MissingInfo.Address(isNullOrEmpty()))
        }
    }
}
