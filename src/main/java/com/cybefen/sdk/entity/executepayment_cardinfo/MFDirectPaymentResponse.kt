/*
 * Bundles a payment status result, empty by default, with a card-payment response the caller must
 * supply.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse

data class MFDirectPaymentResponse(
    var mfPaymentStatusResponse: MFGetPaymentStatusResponse = MFGetPaymentStatusResponse(),
    var cardInfoResponse: DirectPaymentResponse,
)
