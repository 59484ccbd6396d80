package com.cybefen.sdk.entity.paymentstatus

class MFGetPaymentStatusRequest(invoiceId: String = "", paymentId: String = "") {
    var Key: String = ""
    var KeyType: String = ""

    init {
        // The id that was given decides the key; when both are given, neither is used
        when {
            // Checked first, so when both ids are empty the key type is still PaymentId.
            invoiceId.isEmpty() -> {
                Key = paymentId
                KeyType = "PaymentId"
            }
            paymentId.isEmpty() -> {
                Key = invoiceId
                KeyType = "InvoiceId"
            }
        }
    }
}
