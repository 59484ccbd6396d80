/*
 * Builds the Retrofit client behind the payment API interface and defines the relative endpoint
 * paths it calls. Each paymentAPIs call builds a new OkHttp client and Retrofit instance, reading
 * the base URL and log level from ConfigManager at that moment, so the config should be set before
 * the first call.
 */
package com.cybefen.sdk.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.Retrofit.Builder
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    /**
     * An instance created before the config loads stays bound to the placeholder host, because its
     * base URL does not change later.
     */
    fun paymentAPIs(): PaymentAPIs {
        return getRetrofit().create(PaymentAPIs::class.java)
    }

    const val API_LOAD_CONFIG = "https://portal.payments.example/Files/API/sdk-config.json"


    private const val versionPrefix = "v"
    const val mAPIVersion = "2"

    /**
     * With mAPIVersion "2" each path expands like "v2/InitiateSession" and is resolved against the
     * base URL.
     */
    const val API_INIT_SESSION = "$versionPrefix$mAPIVersion/InitiateSession"
    const val API_INITIATE_PAYMENT = "$versionPrefix$mAPIVersion/InitiatePayment"
    const val API_EXECUTE_PAYMENT = "$versionPrefix$mAPIVersion/ExecutePayment"
    const val API_SEND_PAYMENT = "$versionPrefix$mAPIVersion/SendPayment"

    const val API_GET_PAYMENT_STATUS = "$versionPrefix$mAPIVersion/GetPaymentStatus"
    const val API_CANCEL_RECURRING_PAYMENT = "$versionPrefix$mAPIVersion/CancelRecurringPayment"
    const val API_CANCEL_TOKEN = "$versionPrefix$mAPIVersion/CancelToken"
    const val API_DIRECT_PAYMENT = "$versionPrefix$mAPIVersion/DirectPayment"

    var baseURL: String = ""

    private fun getRetrofit(): Retrofit {

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // Full request and response bodies are logged only outside LIVE, and with no user
            // config set BASIC is used, as in LIVE.
            level = if (ConfigManager.isTestEnvironment())
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.BASIC
        }

        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES).build()

        val gson = GsonBuilder().create()

        // The public baseURL field is overwritten on every call, so it reflects the most recently
        // built instance.
        baseURL = ConfigManager.getBaseURL()
        // Retrofit rejects an empty base URL, so a placeholder is used until the config is loaded
        if (baseURL.isEmpty())
            baseURL = "https://emptyurl"

        return Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

}
