// Stand-in for the two payment gateways, which can't be reached from here: a small HTTP server on
// 127.0.0.1, on a free port, that answers the payment SDK's transaction query and the card SDK's
// v2 calls, its configuration file and a payment's callback address. It holds transactions,
// invoices, sessions, tokens and recurring payments in memory, seeded from gateway-seed.json, and
// computes every answer from the request and that state. Only a direct payment with card data
// settles an invoice.
package gatewaystub

import com.cybefen.sdk.network.PaymentAPIs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.YearMonth
import java.util.UUID

/**
 * handle serves requests one at a time under a lock on the stub: the transaction query checks the
 * server key and profile id itself, the configuration file and callback need no key, and every v2
 * call needs the seeded apiKey as a Bearer header. A card payment takes three calls in order:
 * InitiateSession stores a session without an invoice, ExecutePayment with that SessionId binds a
 * new invoice to it, and DirectPayment, once the card passes its checks, marks that invoice Paid
 * with a PaymentId that callback and GetPaymentStatus then find. Validation failures list every
 * error found and repeat the first as Message.
 */
class GatewayStub : AutoCloseable {
    private val gson = Gson()
    private val seed = JsonParser.parseString(javaClass.getResource("/gateway-seed.json")!!.readText()).asJsonObject
    private val merchant = seed.getAsJsonObject("merchant")
    val profileId: String = merchant["profileId"].asString
    val serverKey: String = merchant["serverKey"].asString
    val apiKey: String = merchant["apiKey"].asString

    private val transactions = seed.getAsJsonArray("transactions").map { it.asJsonObject }
        .associateBy { it["tran_ref"].asString }
    private val paymentMethods = seed.getAsJsonArray("paymentMethods").map { it.asJsonObject }
    private val invoices = mutableListOf<Invoice>()
    private val sessions = mutableMapOf<String, Invoice?>()
    private val tokens = seed.getAsJsonArray("tokens").map { it.asString }.toMutableSet()
    private val recurringIds = seed.getAsJsonArray("recurringIds").map { it.asString }.toMutableSet()
    private var nextInvoiceId = seed["firstInvoiceId"].asInt
    private var payments = 0

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { synchronized(this) { handle(it) } } }
        server.start()
    }

    override fun close() = server.stop(0)

    /**
     * The card SDK's calls through Retrofit, with the configuration file's fixed address
     * redirected to this server.
     */
    fun paymentAPIs(): PaymentAPIs {
        val local = url.toHttpUrl()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val redirected = if (request.url.host != "portal.payments.example") request.url
            else request.url.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build()
            chain.proceed(request.newBuilder().url(redirected).build())
        }.build()
        return Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(PaymentAPIs::class.java)
    }

    private class Invoice(val id: Int, val value: Double) {
        var status = "Pending"
        var paymentId: String? = null
    }

    private class Answer(val status: Int, val body: Any)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val answer = try {
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            when {
                path == "/payment/query" -> query(exchange.requestHeaders.getFirst("authorization"), body)
                path == "/Files/API/mf-config.json" -> Answer(200, countries())
                path == "/callback" -> callback(query["paymentId"])
                "/v2/" !in path -> Answer(404, mapOf("message" to "Not found"))
                exchange.requestHeaders.getFirst("Authorization") != "Bearer $apiKey" ->
                    Answer(401, mapOf("IsSuccess" to false, "Message" to "Unauthorized"))
                else -> v2(path.substringAfter("/v2/"), body, query)
            }
        } catch (e: RuntimeException) {
            invalid("Request" to "Invalid request: ${e.message}")
        }
        val bytes = gson.toJson(answer.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(serverKey: String?, body: JsonObject): Answer {
        if (serverKey != this.serverKey || body.text("profile_id") != profileId) {
            return Answer(401, mapOf("code" to "1", "message" to "Authentication failed"))
        }
        val transaction = transactions[body.text("tran_ref")]
            ?: return Answer(404, mapOf("code" to "4", "message" to "Transaction not found"))
        return Answer(200, transaction)
    }

    // The seeded addresses are paths on this server.
    private fun countries() = seed.getAsJsonObject("countries").entrySet().associate { (code, addresses) ->
        code to addresses.asJsonObject.entrySet().associate { (name, path) -> name to url + path.asString }
    }

    private fun callback(paymentId: String?): Answer {
        val invoice = invoices.find { paymentId != null && it.paymentId == paymentId }
            ?: return Answer(404, failure(listOf("paymentId" to "Payment not found")))
        return Answer(200, mapOf("PaymentId" to paymentId, "InvoiceStatus" to invoice.status))
    }

    private fun v2(call: String, body: JsonObject, query: Map<String, String>): Answer = when (call) {
        "InitiatePayment" -> initiatePayment(body)
        "ExecutePayment" -> executePayment(body)
        "SendPayment" -> sendPayment(body)
        "GetPaymentStatus" -> paymentStatus(body)
        "InitiateSession" -> UUID.randomUUID().toString().let { sessionId ->
            sessions[sessionId] = null
            success(mapOf("SessionId" to sessionId, "CountryCode" to merchant.text("countryCode")))
        }
        "DirectPayment" -> directPayment(query["SessionId"], body)
        "CancelToken" -> cancel(tokens, query["token"], "token" to "Token not found or already cancelled")
        "CancelRecurringPayment" ->
            cancel(recurringIds, query["recurringId"], "recurringId" to "Recurring payment not found or already cancelled")
        else -> Answer(404, failure(listOf("Path" to "Unknown call $call")))
    }

    private fun initiatePayment(body: JsonObject): Answer {
        val amount = body.number("InvoiceAmount") ?: .0
        val currency = body.text("CurrencyIso").orEmpty()
        val errors = listOfNotNull(
            ("InvoiceAmount" to "Invoice amount must be greater than zero").takeIf { amount <= 0 },
            ("CurrencyIso" to "Currency must be a three-letter ISO code").takeUnless { currency.matches(Regex("[A-Z]{3}")) }
        )
        if (errors.isNotEmpty()) return Answer(400, failure(errors))
        return success(mapOf("PaymentMethods" to paymentMethods.map {
            it.deepCopy().apply {
                addProperty("TotalAmount", amount + get("ServiceCharge").asDouble)
                addProperty("CurrencyIso", currency)
            }
        }))
    }

    private fun executePayment(body: JsonObject): Answer {
        val value = body.number("InvoiceValue") ?: .0
        val sessionId = body.text("SessionId")
        val methodId = body.number("PaymentMethodId")?.toInt()
        when {
            value <= 0 -> "InvoiceValue" to "Invoice value must be greater than zero"
            sessionId != null && sessionId !in sessions -> "SessionId" to "Session not found"
            sessionId == null && methodId == null -> "PaymentMethodId" to "A payment method or a session is required"
            methodId != null && paymentMethods.none { it["PaymentMethodId"].asInt == methodId } ->
                "PaymentMethodId" to "Payment method not found"
            else -> null
        }?.let { return invalid(it) }
        val invoice = newInvoice(value)
        if (sessionId != null) sessions[sessionId] = invoice
        val recurringId = if (body.has("RecurringModel")) "REC-${invoice.id}".also { recurringIds += it } else null
        return success(mapOf(
            "InvoiceId" to invoice.id,
            "IsDirectPayment" to (sessionId != null),
            "PaymentURL" to "${url}pay/${invoice.id}",
            "CustomerReference" to body.text("CustomerReference"),
            "UserDefinedField" to body.text("UserDefinedField"),
            "RecurringId" to recurringId
        ))
    }

    private fun sendPayment(body: JsonObject): Answer {
        val value = body.number("InvoiceValue") ?: .0
        val option = body.text("NotificationOption")
        when {
            value <= 0 -> "InvoiceValue" to "Invoice value must be greater than zero"
            body.text("CustomerName").isNullOrBlank() -> "CustomerName" to "Customer name is required"
            option !in listOf("LNK", "EML", "SMS", "ALL") ->
                "NotificationOption" to "Notification option must be LNK, EML, SMS or ALL"
            option in listOf("EML", "ALL") && body.text("CustomerEmail").isNullOrBlank() ->
                "CustomerEmail" to "Customer email is required to send by email"
            else -> null
        }?.let { return invalid(it) }
        val invoice = newInvoice(value)
        return success(mapOf(
            "InvoiceId" to invoice.id,
            "InvoiceURL" to "${url}invoice/${invoice.id}",
            "CustomerReference" to body.text("CustomerReference"),
            "UserDefinedField" to body.text("UserDefinedField")
        ))
    }

    private fun paymentStatus(body: JsonObject): Answer {
        val key = body.text("Key")
        val invoice = when (body.text("KeyType")) {
            "InvoiceId" -> invoices.find { it.id.toString() == key }
            "PaymentId" -> invoices.find { key != null && it.paymentId == key }
            else -> return invalid("KeyType" to "Key type must be InvoiceId or PaymentId")
        } ?: return invalid("Key" to "Invoice not found")
        return success(mapOf("InvoiceId" to invoice.id, "InvoiceStatus" to invoice.status, "InvoiceValue" to invoice.value))
    }

    private fun directPayment(sessionId: String?, card: JsonObject): Answer {
        val invoice = sessions[sessionId] ?: return invalid(
            "SessionId" to if (sessionId in sessions) "No invoice was executed with this session" else "Session not found"
        )
        if (invoice.status == "Paid") return invalid("SessionId" to "The session's invoice is already paid")
        val number = card.text("Number").orEmpty()
        val month = card.text("ExpiryMonth")?.toIntOrNull() ?: 0
        val year = 2000 + (card.text("ExpiryYear")?.toIntOrNull() ?: 0) % 100
        val errors = listOfNotNull(
            ("Number" to "Invalid card number").takeUnless { number.matches(Regex("\\d{12,19}")) && luhn(number) },
            ("ExpiryMonth" to "Invalid expiry month").takeUnless { month in 1..12 },
            ("ExpiryYear" to "The card has expired").takeIf { month in 1..12 && YearMonth.of(year, month) < YearMonth.now() },
            ("SecurityCode" to "Invalid security code").takeUnless { card.text("SecurityCode").orEmpty().matches(Regex("\\d{3,4}")) }
        )
        if (errors.isNotEmpty()) return Answer(400, failure(errors))
        invoice.status = "Paid"
        invoice.paymentId = "PAY-${invoice.id}-${++payments}"
        return success(mapOf("Status" to "SUCCESS", "PaymentId" to invoice.paymentId))
    }

    private fun cancel(live: MutableSet<String>, id: String?, error: Pair<String, String>) =
        if (id != null && live.remove(id)) success(true) else invalid(error)

    private fun newInvoice(value: Double) = Invoice(nextInvoiceId++, value).also { invoices += it }

    private fun luhn(number: String) = number.reversed().mapIndexed { i, c ->
        val digit = (c - '0') * (if (i % 2 == 1) 2 else 1)
        if (digit > 9) digit - 9 else digit
    }.sum() % 10 == 0

    private fun success(data: Any) = Answer(200, mapOf("IsSuccess" to true, "Message" to "", "Data" to data))

    private fun invalid(error: Pair<String, String>) = Answer(400, failure(listOf(error)))

    private fun failure(errors: List<Pair<String, String>>) = mapOf(
        "IsSuccess" to false,
        "Message" to errors.first().second,
        "ValidationErrors" to errors.map { mapOf("Name" to it.first, "Error" to it.second) }
    )

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.number(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asDouble
}
