/*
 * Works with MFEnvironment in UserConfig to pick one entry of the gateway's configuration.
 */
package com.cybefen.sdk.enums

/**
 * The merchant's country; code is the key of the gateway's configuration (ISO 3166 alpha-3).
 */
enum class MFCountry(val code: String) {
    KUWAIT("KWT"),
    SAUDI_ARABIA("SAU"),
    BAHRAIN("BHR"),
    UAE("ARE"),
    QATAR("QAT"),
    OMAN("OMN"),
    JORDAN("JOR"),
    EGYPT("EGY")
}
