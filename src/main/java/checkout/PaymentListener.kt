package checkout

/**
 * The merchant's listener that a payment request carries; the merchant's app hands it in.
 */
interface PaymentListener
