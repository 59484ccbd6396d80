/*
 * Lets the query configuration travel in an Intent as a Parcelable. writeToParcel writes the five
 * fields in declaration order, and the private constructor reads them back in that same order, so
 * the two must change together.
 */
package com.payment.paymentsdk.integrationmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * What QuerySdkActivity needs to query one transaction; it travels in the Intent as "configData".
 */
class PaymentSDKQueryConfiguration(
    val serverKey: String?,
    val clientKey: String?,
    val merchantCountryCode: String,
    val transactionReference: String,
    val profileID: String
) : Parcelable {

    /**
     * The two keys may come back null, while null country code, reference and profile become empty
     * strings.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serverKey)
        parcel.writeString(clientKey)
        parcel.writeString(merchantCountryCode)
        parcel.writeString(transactionReference)
        parcel.writeString(profileID)
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR because Android rebuilds a Parcelable through a static field
     * of that name.
     */
    companion object CREATOR : Parcelable.Creator<PaymentSDKQueryConfiguration> {
        override fun createFromParcel(parcel: Parcel) = PaymentSDKQueryConfiguration(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PaymentSDKQueryConfiguration>(size)
    }
}
