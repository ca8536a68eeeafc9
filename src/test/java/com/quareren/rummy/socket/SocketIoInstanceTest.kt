/*
 * Tests SocketIoInstance in three cases: a connection followed by an acked emit, a connection to
 * an unreachable port, and a typed ack callback parsing a JSON reply. Events records listener
 * callbacks in plain fields. idleUntil drains the main looper in 20 ms steps for up to 10 s, so
 * callbacks posted to the main thread run while the test waits. The first two tests disconnect at
 * the end.
 */
package com.quareren.rummy.socket

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.StandIn
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.ui.game.model.RejoinCountUser
import com.quareren.rummy.ui.game.viewModel.PointsTypedAckCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketIoInstanceTest {

    /**
     * The fields are written by the listener callbacks and polled by idleUntil's loop.
     */
    private class Events : SocketIoInstance.SocketConnectionChangeListener {
        var available = false
        var unavailable: String? = null
        override fun connectionUnavailable(reason: String) { unavailable = reason }
        override fun connectionAvailable() { available = true }
        override fun reconnected() {}
    }

    private fun idleUntil(done: () -> Boolean) {
        // After the 10 s deadline the loop simply returns, leaving the assertion that follows to
        // fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun emitHandsTheServersAckToTheCallback() {
        StandIn.url
        val instance = SocketIoInstance("https://tourneys.cardgame.example", "tournamentsSocket")
        val events = Events()
        instance.addSocketChangeListener(events)
        instance.connect()
        idleUntil { events.available }
        assertTrue(events.available)

        val answered = CountDownLatch(1)
        var ack: Any? = null
        // The ack may arrive off the main looper, so a CountDownLatch waits for it directly
        // instead of idleUntil.
        instance.emitWithAck("subscribeNotifications", """{"token":"nobody","data":{}}""") {
            ack = it
            answered.countDown()
        }

        assertTrue(answered.await(10, TimeUnit.SECONDS))
        // Passing the ack as the message prints the server's reply if it lacks "invalid token".
        assertTrue(ack.toString(), ack.toString().contains("invalid token"))
        instance.disconnect()
    }

    @Test
    fun anUnreachableServerIsReportedToTheListeners() {
        val saved = System.getProperty("rummy.server")
        // ServerSocket(0) takes a free port and use closes it straight away. The server URL then
        // uses the port one below: if 50001 was handed out, the URL ends in :50000.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("rummy.server", "http://127.0.0.1:${closed - 1}")
        // The finally block puts the property back, or clears it if it was unset, whether
        // construction succeeds or throws, and before connect runs.
        val instance = try {
            SocketIoInstance("https://livefeed.cardgame.example/", "commonSocket")
        } finally {
            if (saved == null) System.clearProperty("rummy.server") else System.setProperty("rummy.server", saved)
        }
        val events = Events()
        instance.addSocketChangeListener(events)
        instance.connect()

        idleUntil { events.unavailable != null }

        // Both conditions must hold: a reason was reported and connectionAvailable never fired.
        assertTrue(events.unavailable != null && !events.available)
        instance.disconnect()
    }

    @Test
    @Config(application = MyApplication::class) // the view model reads its Kodein from the app's context
    fun aTypedAckHandsItsCallbackTheTypeItWaitsFor() {
        val model = SocketIOViewModel(SocketIoInstance("https://tourneys.cardgame.example", "tournamentsSocket"))
        model.isStore = true
        var answer: RejoinCountUser? = null
        PointsTypedAckCallback<RejoinCountUser>(
            model, "rejoinCount", Runnable {}, Ref.BooleanRef(), JsonObject().apply { add("data", JsonObject()) },
            object : TypeToken<RejoinCountUser>() {}.type
        ) { answer = it }.call("""{"userUniqueId":"u1","joins":2}""")
        idleUntil { answer != null }
        // This passes only if RejoinCountUser compares by value, as built from userUniqueId "u1"
        // and 2 joins.
        assertEquals(RejoinCountUser("u1", 2), answer)
    }
}
