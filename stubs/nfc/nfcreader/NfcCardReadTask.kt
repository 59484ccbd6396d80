// Stand-in for an outside NFC card reader library, which no registry serves and which reads an EMV
// card through the device's NFC hardware. It calls its listener in the order the real reader
// would, but takes the card number and the expiry date ("MM/YY") from the extras EXTRA_CARD_NUMBER
// and EXTRA_EXPIRY_DATE of the tag intent it is handed, instead of from the card.
package nfcreader

import android.content.Intent
import android.os.Handler
import android.os.Looper

class NfcCardReadTask private constructor(private val listener: NfcCardReadListener, intent: Intent) {
    var cardNumber: String? = null
        private set
    var expiryDate: String? = null
        private set

    init {
        // As with the real reader, the card is read after build() returns, so the caller already
        // holds the task when it is called back.
        Handler(Looper.getMainLooper()).post { read(intent) }
    }

    private fun read(intent: Intent) {
        listener.startNfcReadCard()
        cardNumber = intent.getStringExtra(EXTRA_CARD_NUMBER)
        expiryDate = intent.getStringExtra(EXTRA_EXPIRY_DATE)
        if (cardNumber == null) listener.unknownEmvCard() else listener.cardIsReadyToRead()
        listener.finishNfcReadCard()
    }

    interface NfcCardReadListener {
        fun startNfcReadCard()
        fun cardIsReadyToRead()
        fun doNotMoveCardSoFast()
        fun unknownEmvCard()
        fun cardWithLockedNfc()
        fun finishNfcReadCard()
    }

    // The third argument asks the real reader for more of the card's records; the stand-in reads
    // the same two fields either way.
    class NfcCardReadTaskBuilder(
        private val listener: NfcCardReadListener,
        private val intent: Intent,
        readAllRecords: Boolean
    ) {
        fun build() = NfcCardReadTask(listener, intent)
    }

    companion object {
        const val EXTRA_CARD_NUMBER = "nfcreader.CARD_NUMBER"
        const val EXTRA_EXPIRY_DATE = "nfcreader.EXPIRY_DATE"
    }
}
