/*
 * Runs a transaction query screen: the caller's configuration arrives as a parcelable extra, and
 * its keys and country code are written into the shared SdkConfig and RegionStore. A view model is
 * then started with the transaction reference and profile ID. Its LiveData streams drive the
 * progress bar and end the screen: a result goes to the stored callback's onResult, and an error
 * response, a generic failure or a network failure goes to onError, each followed by finish. The
 * callback sits in the companion object, so queryTransaction sets it before the activity starts.
 */
package com.payment.paymentsdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import com.payment.paymentsdk.integrationmodels.PaymentSDKQueryConfiguration
import com.payment.paymentsdk.integrationmodels.PaymentSdkError
import com.payment.paymentsdk.integrationmodels.PaymentSdkRegion
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackQueryInterface
import com.payment.paymentsdk.sharedclasses.model.response.ErrorResponseBody
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody
import config.SdkConfig
import app.factory.RepoViewModelFactory
import network.ApiService
import notifier.ErrorNotifier
import region.RegionStore
import repository.Repository
import util.setVisible
import viewmodel.RepoViewModel
import java.util.Locale

class QuerySdkActivity : AppCompatActivity() {


    @Keep
    companion object {

        /**
         * The callback is held statically, not in the Intent. queryTransaction sets it before
         * starting the activity, and the screen clears it when it is destroyed for good.
         */
        private var mCallback: CallbackQueryInterface? = null

        @JvmStatic
        internal fun getMCallback(): CallbackQueryInterface? {
            return mCallback
        }

        @JvmStatic
        internal fun setMCallback(cqi: CallbackQueryInterface?) {
            mCallback = cqi
        }

        /**
         * Opens the query screen for the given configuration; the result is delivered to [callback].
         */
        @JvmStatic
        fun queryTransaction(
            @NonNull context: Activity,
            @NonNull ptQueryConfigurations: PaymentSDKQueryConfiguration,
            @NonNull callback: CallbackQueryInterface
        ) {
            // The callback is stored before startActivity so that onCreate can check it and
            // openedCallback can capture it when the new instance is built.
            setMCallback(callback)
            context.startActivity(
                Intent(context, QuerySdkActivity::class.java).putExtra("configData", ptQueryConfigurations)
            )
        }
    }

    /**
     * The view model is created lazily on first access, which happens in observeViewModel after
     * assignGlobalValues, so SdkConfig.instance.config() is read only after the keys have been
     * set.
     */
    private val viewModel: RepoViewModel by viewModels {
        RepoViewModelFactory(
            Repository(
                ApiService(
                    SdkConfig.instance.config()
                )
            )
        )
    }
    private lateinit var progressBar: ProgressBar

    // The callback this screen was opened with; a newer query may have set another since.
    private val openedCallback = mCallback

    /**
     * This is null when the extra is absent, and the !! in onCreate then throws.
     */
    private val queryConfig: PaymentSDKQueryConfiguration? by lazy {
        intent.getParcelableExtra<PaymentSDKQueryConfiguration>("configData")
    }


    private fun assignGlobalValues(queryConfig: PaymentSDKQueryConfiguration) {

        // Both keys are force-unwrapped, so a configuration missing either one throws
        // NullPointerException here.
        SdkConfig.instance.setServerKey(queryConfig.serverKey!!)
        SdkConfig.instance.setClientKey(clientKey = transformClientKeyTo(queryConfig.clientKey!!, 32))
        assignSelectedRegion(queryConfig)
    }

    private fun assignSelectedRegion(queryConfig: PaymentSDKQueryConfiguration) {
        // The country code is matched after uppercasing, so "sa" and "SA" both select KSA; any
        // code not listed selects GLOBAL.
        val region = when (queryConfig.merchantCountryCode.uppercase(Locale.getDefault())) {
            "EG" -> PaymentSdkRegion.EGYPT
            "JO" -> PaymentSdkRegion.JORDAN
            "AE" -> PaymentSdkRegion.UAE
            "OM" -> PaymentSdkRegion.OMAN
            "IQ" -> PaymentSdkRegion.IRAQ
            "SA" -> PaymentSdkRegion.KSA
            else -> {
                PaymentSdkRegion.GLOBAL
            }
        }
        RegionStore.setRegion(region)
    }


    /**
     * Fits the client key to exactly maxCharachters characters. With 32, a 40-character key keeps
     * its first 32 characters, a 30-character key gets "##" appended, and a 32-character key is
     * returned unchanged.
     */
    private fun transformClientKeyTo(clientKey: String, maxCharachters: Int): String {
        var transformedClientKey = clientKey
        if (transformedClientKey.length > maxCharachters) {
            transformedClientKey = clientKey.substring(0, maxCharachters)
        } else if (transformedClientKey.length < maxCharachters) {
            transformedClientKey =
                append(transformedClientKey, '#', maxCharachters - clientKey.length)
        }
        return transformedClientKey

    }

    /**
     * Appends ch n times; for n of zero or less the range is empty and str comes back as it was.
     */
    private fun append(str: String, ch: Char, n: Int): String {
        var str = str
        for (i in 0 until n) str += ch
        return str
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_query_sdk)

        // A missing callback only produces a notice; the query still runs, and because every
        // callback call uses ?., its outcome reaches no one.
        if (mCallback == null) {
            val errorMsg = getString(R.string.payment_sdk_error_missing_payment_callback)
            ErrorNotifier.show(this@QuerySdkActivity, errorMsg)
        }

        // This must run before the view model is first touched, so the keys and region are in
        // place for it.
        assignGlobalValues(queryConfig!!)
        progressBar = findViewById(R.id.progressBar)
        observeViewModel()
        // queryConfig has already passed the !! above, so this block always runs.
        queryConfig?.let { config ->
            viewModel.init(config.transactionReference, config.profileID)
        }
    }

    /*
        MVVM
     */
    private fun observeViewModel() = with(viewModel) {
        loading.observe(this@QuerySdkActivity) { visible ->
            progressBar.setVisible(visible)
        }

        // The result goes to the current mCallback, not to openedCallback, so a callback set by a
        // newer query would receive it.
        transactionResult.observe(this@QuerySdkActivity) { responseBody: TransactionResponseBody ->
            mCallback?.onResult(responseBody)
            finish()
        }

        // Null values are ignored. A non-numeric code string becomes a null code through
        // toIntOrNull, while msg is passed through as it is.
        error.observe(this@QuerySdkActivity) { errorResponse: ErrorResponseBody? ->
            errorResponse?.let { error ->
                mCallback?.onError(
                    PaymentSdkError(
                        code = error.code.toIntOrNull(),
                        message = error.msg
                    )
                )
                finish()
            }
        }

        // Generic and network failures show a toast and reach onError with no code, then close.
        generalError.observe(this@QuerySdkActivity) { hasError ->
            if (hasError) {
                Toast.makeText(
                    this@QuerySdkActivity, getString(R.string.payment_sdk_error_generic), Toast.LENGTH_SHORT
                ).show()
                mCallback?.onError(PaymentSdkError(code = null, message = getString(R.string.payment_sdk_error_generic)))
                finish()
            }
        }

        // This handles network failures the same way as generalError, differing only in the string
        // resource it uses.
        networkError.observe(this@QuerySdkActivity) { hasError ->
            if (hasError) {
                Toast.makeText(
                    this@QuerySdkActivity, getString(R.string.payment_sdk_error_network), Toast.LENGTH_SHORT
                ).show()
                mCallback?.onError(PaymentSdkError(code = null, message = getString(R.string.payment_sdk_error_network)))
                finish()
            }
        }
    }

    /**
     * The === check clears the callback only if it is still the one captured when this screen was
     * built, so a query started meanwhile keeps its own callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A screen recreated after a configuration change still needs the callback.
        if (isFinishing && mCallback === openedCallback) setMCallback(null)
    }

}
