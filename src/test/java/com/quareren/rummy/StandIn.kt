package com.quareren.rummy

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the server stand-in (stubs/server, stubserver.RummyServer) in its own JVM on a free port pair,
 * once per test JVM, and points the app at it through its one host setting, the system property
 * rummy.server. Also reads the stand-in's SMS outbox and sets its operator options.
 */
object StandIn {

    private var process: Process? = null

    val url: String by lazy { start("0").also { System.setProperty("rummy.server", it) } }

    /** Starts the stand-in on [port] (0: a free pair) and answers its base URL. */
    private fun start(port: String): String {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "stubserver.RummyServer", port)
            .redirectErrorStream(true).start()
        this.process = process
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val reader = process.inputStream.bufferedReader()
        var line = reader.readLine()
        while (line != null && !line.startsWith("rummy.server=")) line = reader.readLine()
        checkNotNull(line) { "the stand-in did not start" }
        Thread { reader.forEachLine { } }.apply { isDaemon = true }.start()
        return line.substringAfter("=")
    }

    /** Servers that know nothing of earlier tests: the stand-in starts again, on the same ports. */
    fun fresh() {
        if (process == null) { url; return }
        process!!.destroy()
        process!!.waitFor()
        start(url.substringAfterLast(":"))
    }

    /** Posts [body] to the stand-in at [path]: its services, or its desk under _stub/. */
    fun post(path: String, body: String = "{}"): JsonObject {
        val connection = URL("$url/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }

    /** The OTP the stand-in last "sent by SMS" to this number. */
    fun otpFor(mobile: String): String = post("_stub/sms", """{"mobile":"$mobile"}""")
        .getAsJsonObject("info").get("otp").asString

    /** Makes the server's banned-state check answer "banned" for fixes inside this box. */
    fun banArea(latMin: Double, latMax: Double, lngMin: Double, lngMax: Double) {
        post("_stub/banArea", """{"latMin":$latMin,"latMax":$latMax,"lngMin":$lngMin,"lngMax":$lngMax}""")
    }

    /** Has the server push a socket event to the user's subscribed app; true when a client got it. */
    fun notify(mobile: String, event: String, data: String): Boolean =
        post("_stub/notify", """{"mobile":"$mobile","event":"$event","data":$data}""").get("success").asBoolean

    /** Gives the user [winnings] and the verified KYC and bank account the KYC and bank screens would leave. */
    fun wallet(mobile: String, winnings: Double) {
        post("_stub/wallet", """{"mobile":"$mobile","winnings":$winnings,"bank":"State Bank of India","account":"30001234567"}""")
    }

    /** Seats a player who plays from no app at the points table [tableId]. */
    fun seat(tableId: String, mobile: String) {
        check(post("_stub/seat", """{"tableId":"$tableId","mobile":"$mobile"}""").get("success").asBoolean) { "no free seat" }
    }

    /** The table as the server keeps it: deck (cards left), discards, hands (user id -> groups), turn, board (each seat's row). */
    fun table(tableId: String): JsonObject = post("_stub/table", """{"tableId":"$tableId"}""").getAsJsonObject("info")

    /** Sets the pool totals the earlier games of table [tableId] left (mobile -> points); the next result adds to them. */
    fun poolScores(tableId: String, scores: Map<String, Int>) {
        post("_stub/poolScores", """{"tableId":"$tableId","scores":{${scores.entries.joinToString(",") { "\"${it.key}\":${it.value}" }}}}""")
    }

    /** Stacks the table's next deal: each mobile's 13 cards, the cut joker and the open card. */
    fun deal(tableId: String, hands: Map<String, List<String>>, joker: String, open: String) {
        val cards = hands.entries.joinToString(",") { (m, c) -> "\"$m\":[${c.joinToString(",") { "\"$it\"" }}]" }
        post("_stub/deal", """{"tableId":"$tableId","hands":{$cards},"joker":"$joker","open":"$open"}""")
    }

    /** The seat of [mobile] (one that plays from no app) makes its move: "pickDiscard", "drop" or "leave" (the table). */
    fun move(tableId: String, mobile: String, move: String) {
        check(post("_stub/move", """{"tableId":"$tableId","mobile":"$mobile","move":"$move"}""").get("success").asBoolean) { "the move was refused" }
    }

    /** Starts the tournament [tournamentId] in [inSeconds]: its registered players' apps are told now and at the start. */
    fun startTournament(tournamentId: String, inSeconds: Int) {
        check(post("_stub/startTournament", """{"tournamentId":"$tournamentId","inSeconds":$inSeconds}""").get("success").asBoolean)
    }

    /** A deposit of [amount] the user made before (an order the payment gateway paid), with the offer [promo] if any. */
    fun deposit(mobile: String, amount: Double, promo: String = "") {
        check(post("_stub/deposit", """{"mobile":"$mobile","amount":$amount,"deposit_type":"DEPOSIT","promocode":"$promo"}""").get("success").asBoolean) { "deposit refused" }
    }

    /** The payment gateway's notice to the servers that it was paid for the order. */
    fun gatewayPaid(orderId: String) {
        check(post("_stub/gatewayPaid", """{"orderId":"$orderId"}""").get("success").asBoolean) { "order not paid" }
    }

    /** How the gateway answers the user's next orders: the payment method it offers (UPI, PG), PhonePe or not. */
    fun gateway(mobile: String, method: String = "PG", phonePe: Boolean = false) {
        post("_stub/gateway", """{"mobile":"$mobile","method":"$method","phonepe":$phonePe}""")
    }

    /** The OTP the stand-in last mailed to this address. */
    fun mailedOtp(email: String): String = post("_stub/mail", """{"email":"$email"}""").getAsJsonObject("info").get("otp").asString

    /** A free entry to the tourney [tourney] that the operator gives the user. */
    fun freeEntry(mobile: String, tourney: String) {
        post("_stub/eventTicket", """{"mobile":"$mobile","tourney":"$tourney"}""")
    }
}

