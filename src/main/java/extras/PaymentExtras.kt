package extras

/**
 * The extras of a payment request: every field of the JSON it was parsed from, by name.
 */
class PaymentExtras : LinkedHashMap<String, Any?>()
