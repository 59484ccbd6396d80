/*
 * Sends the transaction query to the gateway through OkHttp. It turns a 2xx JSON answer into
 * TransactionResponseBody, and any other status into a GatewayException that carries the parsed
 * ErrorResponseBody.
 */
package network

import com.google.gson.Gson
import com.payment.paymentsdk.sharedclasses.model.response.ErrorResponseBody
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody
import config.SdkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ApiService(private val config: SdkConfig.Config) {
    private val client = OkHttpClient()
    private val gson = Gson()

    /**
     * POSTs the query for one transaction, authorized with the server key. A gateway error answer
     * throws GatewayException with its body; an unreachable gateway throws IOException.
     */
    fun queryTransaction(transactionReference: String, profileId: String): TransactionResponseBody {
        // Gson writes the map as a JSON object with the profile_id and tran_ref keys.
        val body = gson.toJson(mapOf("profile_id" to profileId, "tran_ref" to transactionReference))
        // Trailing slashes are trimmed from the base address so that exactly one slash joins it to
        // the path.
        val request = Request.Builder()
            .url(config.baseUrl.trimEnd('/') + "/payment/query")
            .header("authorization", config.serverKey)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // execute blocks the calling thread, and use closes the response even when parsing throws.
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // isSuccessful means a 2xx status. Any other status has its body read as the gateway's
            // error.
            if (!response.isSuccessful) {
                throw GatewayException(gson.fromJson(text, ErrorResponseBody::class.java))
            }
            return gson.fromJson(text, TransactionResponseBody::class.java)
        }
    }

    /**
     * Keeps the parsed error body so callers can publish it, and uses the body's message as the
     * exception message.
     */
    class GatewayException(val body: ErrorResponseBody) : Exception(body.msg)
}
