package config

import region.RegionStore

/**
 * The payment SDK's keys, as QuerySdkActivity sets them.
 */
class SdkConfig private constructor() {
    private var serverKey = ""
    private var clientKey = ""

    fun setServerKey(serverKey: String) {
        this.serverKey = serverKey
    }

    fun setClientKey(clientKey: String) {
        this.clientKey = clientKey
    }

    /**
     * What ApiService needs, read now: the server key and the selected region's gateway address.
     */
    fun config() = Config(serverKey, RegionStore.gatewayUrl())

    data class Config(val serverKey: String, val baseUrl: String)

    companion object {
        val instance = SdkConfig()
    }
}
