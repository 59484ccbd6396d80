/*
 * Selects live or test addresses, alongside MFCountry in UserConfig.
 */
package com.cybefen.sdk.enums

enum class MFEnvironment {
    LIVE,
    TEST
}
