/*
 * Builds the card-form page as one HTML string for the card view to load. The config is serialised
 * into CardView.init. The page's validate, submit and fill functions are what the native side
 * calls, and each forwards the script's promise result to the matching Android method.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.content.Context
import app.util.toJsonString
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.network.ConfigManager

/**
 * The card-form page. It loads the gateway's card-form script, which renders the card fields into
 * #card-element and offers CardView.init, validate, submit (both promises) and fill, and it reports
 * back through the "Android" JavascriptInterface.
 */
class HtmlPage(context: Context) {

    /**
     * The html dir follows the style's direction. fill pads month and year to two digits: month 3
     * becomes "03", and year 2030 becomes "02030", sliced to "30".
     */
    fun generateHTML(config: PaymentCardViewConfig): String {
        // The script hangs off the embedded-payment base URL, so the page follows whichever
        // country and environment ConfigManager holds.
        val script = ConfigManager.getEmbeddedPaymentBaseURL() + "cardview/v2/session.js"
        return """
<!DOCTYPE html>
<html dir="${config.style.direction}">
<head>
<meta name="viewport" content="width=device-width, initial-scale=1">
<script src="$script"></script>
</head>
<body>
<div id="card-element"></div>
<script>
CardView.init(${config.toJsonString()}, "card-element", function (bin) { Android.cardBinChanged(bin); });
function validate() {
  CardView.validate().then(function (r) { Android.validated(r.SessionId, ""); },
    function (e) { Android.validated("", String(e)); });
}
function submit() {
  CardView.submit().then(function (r) { Android.submitted(JSON.stringify(r)); },
    function (e) { Android.submitFailed(String(e)); });
}
function fill(number, month, year) {
  CardView.fill(String(number), ("0" + month).slice(-2), ("0" + year).slice(-2));
}
</script>
</body>
</html>
""".trimIndent()
    }
}
