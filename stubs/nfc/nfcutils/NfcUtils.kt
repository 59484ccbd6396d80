// Stand-in for the NFC card reader library's helper, which no registry serves; MFPaymentCardView
// only creates it for the activity that reads cards.
package nfcutils

import android.app.Activity

class NfcUtils(private val activity: Activity)
