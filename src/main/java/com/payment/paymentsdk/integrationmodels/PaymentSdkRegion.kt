/*
 * Lists the regional gateways, each with its base address. RegionStore uses the selected region's
 * address unless a system property overrides it.
 */
package com.payment.paymentsdk.integrationmodels

/**
 * The regional gateways and their addresses.
 */
enum class PaymentSdkRegion(val address: String) {
    EGYPT("https://secure-egypt.payments.example/"),
    JORDAN("https://secure-jordan.payments.example/"),
    UAE("https://secure-uae.payments.example/"),
    OMAN("https://secure-oman.payments.example/"),
    IRAQ("https://secure-iraq.payments.example/"),
    KSA("https://secure-ksa.payments.example/"),
    /**
     * GLOBAL is the region RegionStore starts with.
     */
    GLOBAL("https://secure-global.payments.example/")
}
