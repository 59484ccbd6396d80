/*
 * Pairs each error with a status code string and a message. SDK-side errors use codes from 100
 * upward, while API errors reuse HTTP status codes. Codes are not unique, so a code alone does not
 * always identify the entry.
 */
package com.cybefen.sdk.enums

enum class ErrorsEnum(val statusCode: String, val errorMessage: String) {

    /**
     * SDK Errors
     * */

    INTERNET_CONNECTION_ERROR("100", "Internet connection error"),

    CONFIG_BASE_URL_ERROR("101", "The base URL is empty"),

    CONFIG_API_KEY_ERROR("102", "The API token key is empty"),

    /**
     * Code 103 is shared by all five card validation entries, so only the message tells which card
     * field failed.
     */
    INVALID_CARD_NUMBER_ERROR("103", "Invalid card number"),

    INVALID_CARD_EXPIRY_MONTH_ERROR("103", "Invalid expiry month"),

    INVALID_CARD_EXPIRY_YEAR_ERROR("103", "Invalid expiry year"),

    INVALID_CARD_SECURITY_CODE_ERROR("103", "Invalid security code"),

    INVALID_CARD_HOLDER_NAME_ERROR("103", "Invalid card holder name"),

    INCORRECT_PAYMENT_METHOD_ERROR("104", "Your are using incorrect payment method"),

    DIRECT_PAYMENT_NOT_FOUND_ERROR("105", "Your account don't have direct payment"),

    PAYMENT_CANCELLED_ERROR("106", "User clicked back button"),

    PAYMENT_TRANSACTION_FAILED_ERROR("107", ""),

    EMBEDDED_PAYMENT_ERROR("108", ""),

    UN_KNOWN_ERROR("110", "Unknown error"),

    /**
     * Codes 111 and 112 cover the two wrong ways of pairing a payment method id with direct
     * execution or with embedded payment.
     */
    EXECUTE_PAYMENT_WITHOUT_PAYMENT_METHOD_ID_ERROR(
        "111",
        "You can't call executePayment without paymentMethodId"
    ),

    EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR(
        "112",
        "You can't pass paymentMethodId while using embedded payment"
    ),

    /**
     * API Errors
     * */

    BAD_REQUEST_ERROR("400", ""),

    /**
     * The two string literals join into one message at compile time.
     */
    UN_AUTHORIZED_ERROR("401",
        "The authorization token is incorrect or expired, " +
                "or may be you are using test token with live environment or vise-versa"),

    NOT_FOUND_ERROR("404", "Not found"),

    SERVER_ERROR("500", "An error has been occurred, please contact Acme Pay at support@acmepay.example")
}
