/*
 * Embeds a card-entry form rendered in a WebView, styles it from XML attributes, and can fill the
 * card number and expiry from a contactless card read over NFC. The constructor inflates the
 * layout and copies styled attributes into cardStyle and showNFCReadCardIcon. load() turns the
 * session response into generated HTML and loads it together with a JavaScript bridge, which
 * validate() and pay() then use to drive the page. For NFC, enableCardNFC() must come before
 * readCard() and is paired with disableCardNFC(); the reader task reports progress and results
 * back through the listener callbacks here. validate() and pay() store their callbacks on the
 * bridge, which exists only after load().
 */
package com.cybefen.sdk.views.embeddedpayment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.TypedArray
import android.nfc.NfcAdapter
import android.nfc.tech.NfcF
import android.os.Build
import android.util.AttributeSet
import android.util.Base64
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.cybefen.sdk.R
import com.cybefen.sdk.databinding.ViewPaymentCardBinding
import com.cybefen.sdk.entity.MFCardViewStyle
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight
import com.cybefen.sdk.views.MFResult

import nfcreader.NfcCardReadTask

import nfcutils.NfcUtils

/**
 * Acts as its own gesture listener to catch double taps on the WebView, and as the NFC reader's
 * listener to show progress, toasts and the read result.
 */
class MFPaymentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), GestureDetector.OnGestureListener,
    View.OnTouchListener, GestureDetector.OnDoubleTapListener, NfcCardReadTask.NfcCardReadListener {

    /**
     * Set by the two double-tap callbacks and cleared by every other gesture callback; onTouch
     * returns it, so touches that belong to a double tap are consumed before the WebView handles
     * them.
     */
    private var doubleTab = false
    private var webAppInterface: JavascriptInterface? = null
    /**
     * Replaced in showPaymentCardWebView; this first instance only serves touches that arrive
     * before load().
     */
    private var gd = GestureDetector(context, this)
    private var mNfcAdapter: NfcAdapter? = null
    private var mCardNfcAsyncTask: NfcCardReadTask? = null
    private var mCardNfcUtils: NfcUtils? = null
    /**
     * Assigned in obtainAttributes during construction and recycled in load(), so the get helpers
     * below must not be used after load().
     */
    private lateinit var typedArray: TypedArray
    private lateinit var binding: ViewPaymentCardBinding

    /**
     * Filled from XML attributes at construction; callers may still change it before load(), which
     * copies it into the page config once.
     */
    var cardStyle: MFCardViewStyle = MFCardViewStyle()
    /**
     * Read by load() for the page config and by showNFCIcon() when the NFC hint is about to be
     * shown.
     */
    var  showNFCReadCardIcon: Boolean = false

    /**
     * Attributes are read after inflation, and before any caller can set cardStyle in code, so
     * code settings win over XML.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewPaymentCardBinding.inflate(inflater, this, true)
        obtainAttributes(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returning false leaves the event to the detector's default handling; only the flag records
     * the double tap.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        doubleTab = true
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        doubleTab = true
        return false
    }

    /**
     * Each gesture starts with onDown, so the flag is reset before any new gesture is classified.
     */
    override fun onDown(e: MotionEvent): Boolean {
        doubleTab = false
        return false
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        doubleTab = false
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        doubleTab = false
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        doubleTab = false
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        doubleTab = false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        doubleTab = false
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        doubleTab = false
        return false
    }

    /**
     * Feeds the event through the detector first so the flag reflects this event, then consumes it
     * only while a double tap is in progress.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        onTouchEvent(event)
        return doubleTab
    }

    override fun onTouchEvent(me: MotionEvent): Boolean {
        return gd.onTouchEvent(me)
    }

    /**
     * Can be called again; each call builds a new page, a new bridge and a new gesture detector.
     */
    fun load(
        mMFInitiateSessionResponse: MFInitiateSessionResponse,
        onCardBinChanged: ((String) -> Unit)? = null
    ) {
        // A second load() would recycle an already recycled TypedArray, which throws, so the
        // failure is swallowed here.
        try {
            typedArray.recycle()
        } catch (e: Exception) {
        }

        val paymentCardViewConfig = PaymentCardViewConfig(
            mMFInitiateSessionResponse.sessionId,
            mMFInitiateSessionResponse.countryCode,
            cardStyle,
            showNFCReadCardIcon
        )

        val htmlCode = HtmlPage(context).generateHTML(paymentCardViewConfig)
        showPaymentCardWebView(context, htmlCode, onCardBinChanged)
    }

    /**
     * Call while the activity is in the foreground; without an NFC adapter the NFC hint views are
     * hidden and NFC stays off.
     */
    fun enableCardNFC(activity: Activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        if (mNfcAdapter == null) {
            hideNFCIcon()
        } else {
            // Setup an intent filter for all TAG discovered intents
            val intentFilter = arrayOf(IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED))
            // FLAG_ACTIVITY_SINGLE_TOP sends the tag intent to the running activity instance
            // instead of starting a new one. Android 12 and later require a mutability flag, and the
            // intent must be mutable to receive the tag's extras.
            val nfcPendingIntent = PendingIntent.getActivity(
                activity, 0,
                Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            val techListArray = arrayOf<Array<String>>(arrayOf(NfcF::class.java.name))

            mNfcAdapter!!.enableForegroundDispatch(
                activity,
                nfcPendingIntent,
                intentFilter,
                techListArray
            )

            mCardNfcUtils = NfcUtils(activity)
        }
    }

    /**
     * Does nothing when enableCardNFC found no adapter or was never called.
     */
    fun disableCardNFC(activity: Activity) {
        mNfcAdapter?.disableForegroundDispatch(activity)
    }

    /**
     * Pass the tag intent the activity receives; reading is skipped when there is no adapter or
     * NFC is switched off, and results arrive through the listener methods below.
     */
    fun readCard(intent: Intent) {
        if (mNfcAdapter != null && mNfcAdapter!!.isEnabled) {
            mCardNfcAsyncTask = NfcCardReadTask.NfcCardReadTaskBuilder(
                this, intent, true
            ).build()
        }
    }

    /**
     * Hides the progress indicator that startNfcReadCard shows.
     */
    override fun finishNfcReadCard() {
        binding.icNFCScanningProgress.visibility = GONE
    }

    /**
     * Expiry must split into exactly two parts on "/"; "1225" gives one part, so month and year
     * stay empty, fail the digit check, and nothing is filled.
     */
    override fun cardIsReadyToRead() {
        val cardNumber = mCardNfcAsyncTask?.cardNumber
        val expiryDate = mCardNfcAsyncTask?.expiryDate?.split("/")

        val isValidDateFormat = expiryDate?.size == 2
        val month = if (isValidDateFormat) expiryDate!![0] else ""
        val year = if (isValidDateFormat) expiryDate!![1] else ""
        if (!isDigitsOnly(cardNumber) || !isDigitsOnly(month) || !isDigitsOnly(year)) {
            return
        }
        // Only ASCII digits may reach this script: the values are placed between quotes into the
        // JavaScript call, so any other character could change the script instead of filling the
        // form. As strings, card numbers longer than a JavaScript number holds keep every digit.
        // For example, "12/25" gives month "12" and year "25".
        val fillCardUrl = "javascript:fill('$cardNumber', '$month', '$year')"

        binding.webView.loadUrl(fillCardUrl)
    }

    /**
     * Null or empty is rejected, and only ASCII '0' to '9' pass, so digits from other scripts are
     * refused as well.
     */
    private fun isDigitsOnly(value: String?): Boolean {
        return !value.isNullOrEmpty() && value.all { it in '0'..'9' }
    }

    override fun startNfcReadCard() {
        binding.icNFCScanningProgress.visibility = VISIBLE
    }

    override fun doNotMoveCardSoFast() {
        Toast.makeText(context, "Don't move the card so fast", Toast.LENGTH_SHORT).show()
    }

    /**
     * Both this and cardWithLockedNfc show the same message to the user.
     */
    override fun unknownEmvCard() {
        Toast.makeText(context, "Can't detect your card", Toast.LENGTH_SHORT).show()
    }

    override fun cardWithLockedNfc() {
        Toast.makeText(context, "Can't detect your card", Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears stored session data, then stores the callback before asking the page to validate;
     * before load() the bridge is null, so the callback is never stored although the script still
     * runs.
     */
    fun validate(onSessionValidated: ((MFResult<String>) -> Unit)?) {
        webAppInterface?.deleteSessionData()
        webAppInterface?.onSessionValidated = onSessionValidated
        binding.webView.post { binding.webView.loadUrl("javascript:validate()") }
    }

    /**
     * A request that already names a payment method is answered at once with an error and an empty
     * invoice id, and nothing else runs.
     */
    fun pay(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((invoiceId: String) -> Unit)? = null,
        callBack: (invoiceId: String, MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        if (request.paymentMethodId != null) {
            val error = ErrorsEnum.EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR
            callBack.invoke(
                "",
                MFResult.Fail(MFError(error.statusCode, error.errorMessage))
            )
            return
        }

        // Everything the bridge needs to finish the payment later is stored on it before either
        // branch runs.
        webAppInterface?.apply {
            this.activity = activity
            this.request = request
            this.onInvoiceCreated = onInvoiceCreated
            this.apiLang = apiLang
            this.callBack = callBack
        }
        // With a submit response already held, payment executes directly with its session id;
        // otherwise stored session data is cleared and the page's submit() is called.
        if (webAppInterface?.submitCardViewResponse != null) {
            webAppInterface?.apply {
                val sessionId = this.submitCardViewResponse?.sessionId
                // Throws if the held response has no session id.
                this.callExecutePayment(sessionId!!)
            }
        } else {
            webAppInterface?.deleteSessionData()
            binding.webView.post { binding.webView.loadUrl("javascript:submit()") }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showPaymentCardWebView(
        context: Context,
        htmlCode: String,
        onCardBinChanged: ((String) -> Unit)? = null
    ) {
        //Enable javascript
        binding.webView.settings.javaScriptEnabled = true

        //Enable domStorage
        binding.webView.settings.domStorageEnabled = true

        //clear cache
        binding.webView.clearCache(true)

        //disable long press
        binding.webView.setOnLongClickListener { true }
        // The long-click listener returns true to consume long presses, and long clicks are also
        // turned off on the view.
        binding.webView.isLongClickable = false

        // Rebuilt with the context passed in, replacing the detector created at construction.
        gd = GestureDetector(context, this)

        binding.webView.setOnTouchListener(this)

        //Inject java object to access from js code
        webAppInterface = JavascriptInterface(context)

        webAppInterface?.onCardBinChanged = onCardBinChanged

        // Exposed to the page's scripts as the global object named Android.
        binding.webView.addJavascriptInterface(webAppInterface!!, "Android")

        //set web client to get events from webView
        binding.webView.webViewClient = WebViewCallback {
            // Makes the WebView visible and, only if enableCardNFC already found an adapter, plays
            // the NFC hint animation.
            binding.webView.visibility = VISIBLE

            if (mNfcAdapter != null) {
                this.animateNFCFlag()
            }
        }

        // Base64 data keeps characters such as '#' and '%' in the HTML from being read as URL
        // syntax by loadData.
        val encodedHtml = Base64.encodeToString(htmlCode.toByteArray(), Base64.NO_PADDING)

        binding.webView.loadData(encodedHtml, "text/html", "base64")
    }

    /**
     * After a 300 ms delay the icon grows to 1.5 times its size in 500 ms and restarts twice,
     * about 1.8 s in all, then both NFC views are hidden; it runs even when showNFCIcon left them
     * hidden.
     */
    private fun animateNFCFlag() {

        showNFCIcon()

        val nfcFlagScaleUpX = ObjectAnimator.ofFloat(binding.icNFCFlag, "scaleX", 1.5f)
        val nfcFlagScaleUpY = ObjectAnimator.ofFloat(binding.icNFCFlag, "scaleY", 1.5f)

        nfcFlagScaleUpX.duration = 500
        nfcFlagScaleUpY.duration = 500

        nfcFlagScaleUpX.repeatCount = 2
        nfcFlagScaleUpY.repeatCount = 2
        val animatorSet = AnimatorSet()

        animatorSet.play(nfcFlagScaleUpX).with(nfcFlagScaleUpY).after(300)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.viewNFCTransparentBack.visibility = GONE
                binding.icNFCFlag.visibility = GONE
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }

    private fun hideNFCIcon() {
        binding.viewNFCTransparentBack.visibility = GONE
        binding.icNFCFlag.visibility = GONE
    }

    private fun showNFCIcon() {
        if (showNFCReadCardIcon) {
            binding.viewNFCTransparentBack.visibility = VISIBLE
            binding.icNFCFlag.visibility = VISIBLE
        }
    }

    /**
     * The callback runs only when the attribute is present and resolves to a value other than -1.
     */
    private fun getColor(attrIndex: Int, config: (color: Int) -> Unit) {
        if (!typedArray.hasValue(attrIndex)) return
        val default = -1
        val color = typedArray.getColor(attrIndex, default)
        if (color != default) {
            config(color)
        }
    }

    /**
     * Dimensions are converted to whole pixels before becoming a Float; 4dp at density 2.0 gives
     * 8.0.
     */
    private fun getPixels(attrIndex: Int, config: (color: Float) -> Unit) {
        if (!typedArray.hasValue(attrIndex)) return
        val default = -1
        val size = typedArray.getDimensionPixelSize(attrIndex, default)
        if (size != default) {
            config(size.toFloat())
        }
    }

    /**
     * A present attribute is always applied, including an explicit false.
     */
    private fun getBoolean(attrIndex: Int, config: (Boolean) -> Unit) {
        if (!typedArray.hasValue(attrIndex)) return
        val default = false
        val c = typedArray.getBoolean(attrIndex, default)
        config(c)
    }

    /**
     * A present attribute that resolves to null is skipped.
     */
    private fun getString(attrIndex: Int, config: (String) -> Unit) {
        if (!typedArray.hasValue(attrIndex)) return
        val text = typedArray.getString(attrIndex)
        if (text != null) {
            config(text)
        }
    }

    /**
     * Each helper overwrites only the cardStyle fields whose attributes are set, so other fields
     * keep MFCardViewStyle's defaults.
     */
    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.MFPaymentCardView)

        getColor(R.styleable.MFPaymentCardView_inputColor) { cardStyle.input.color = it }
        getColor(R.styleable.MFPaymentCardView_labelColor) { cardStyle.label.color = it }
        getColor(R.styleable.MFPaymentCardView_errorColor) { cardStyle.error.borderColor = it }
        getColor(R.styleable.MFPaymentCardView_borderColor) { cardStyle.input.borderColor = it }

        getPixels(R.styleable.MFPaymentCardView_borderWidth) { cardStyle.input.borderWidth = it }
        getPixels(R.styleable.MFPaymentCardView_borderRadius) { cardStyle.input.borderRadius = it }
        getPixels(R.styleable.MFPaymentCardView_fontSize) { cardStyle.input.fontSize = it }

        getString(R.styleable.MFPaymentCardView_cardHolderNameHint) { cardStyle.input.placeHolder.holderName = it }
        getString(R.styleable.MFPaymentCardView_cardNumberHint) { cardStyle.input.placeHolder.cardNumber = it }
        getString(R.styleable.MFPaymentCardView_expiryDateHint) { cardStyle.input.placeHolder.expiryDate = it }
        getString(R.styleable.MFPaymentCardView_cvvHint) { cardStyle.input.placeHolder.securityCode = it }

        getBoolean(R.styleable.MFPaymentCardView_showLabels) { cardStyle.label.display = it }
        getString(R.styleable.MFPaymentCardView_cardHolderNameLabel) { cardStyle.label.text.holderName = it }
        getString(R.styleable.MFPaymentCardView_cardNumberLabel) { cardStyle.label.text.cardNumber = it }
        getString(R.styleable.MFPaymentCardView_expiryDateLabel) { cardStyle.label.text.expiryDate = it }
        getString(R.styleable.MFPaymentCardView_cvvLabel) { cardStyle.label.text.securityCode = it }

        getBoolean(R.styleable.MFPaymentCardView_hideCardIcons) { cardStyle.hideCardIcons = it }

        getString(R.styleable.MFPaymentCardView_inputFontFamily) {
            // valueOf throws IllegalArgumentException unless the string exactly matches an enum
            // constant name; this applies to both font family attributes and the font weight
            // attribute.
            cardStyle.input.fontFamily = MFFontFamily.valueOf(it)
        }
        getPixels(R.styleable.MFPaymentCardView_inputHeight) { cardStyle.input.inputHeight = it }
        getPixels(R.styleable.MFPaymentCardView_inputMargin) { cardStyle.input.inputMargin = it }

        getString(R.styleable.MFPaymentCardView_labelFontWeight) {
            cardStyle.label.fontWeight = MFFontWeight.valueOf(it)
        }
        getString(R.styleable.MFPaymentCardView_labelFontFamily) {
            cardStyle.label.fontFamily = MFFontFamily.valueOf(it)
        }

        // Read directly, so a missing attribute sets the flag to false.
        showNFCReadCardIcon = typedArray.getBoolean(
            R.styleable.MFPaymentCardView_showNFCReadCardIcon, false
        )
    }
}
