/*
 * One invoice line, which Gson writes with the gateway's capitalised names. All three fields are
 * required.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.SerializedName

data class InvoiceItem(
    @SerializedName("ItemName") var itemName: String,
    @SerializedName("Quantity") var quantity: Int,
    @SerializedName("UnitPrice") var unitPrice: Double
)
