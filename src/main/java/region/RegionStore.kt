package region

import com.payment.paymentsdk.integrationmodels.PaymentSdkRegion

object RegionStore {
    /**
     * A system property that, when set, points every region at this gateway address instead (a
     * local stand-in, for example).
     */
    const val GATEWAY_PROPERTY = "paymentsdk.gateway"

    private var region = PaymentSdkRegion.GLOBAL

    fun setRegion(region: PaymentSdkRegion) {
        this.region = region
    }

    fun getRegion() = region

    fun gatewayUrl(): String = System.getProperty(GATEWAY_PROPERTY) ?: region.address
}
