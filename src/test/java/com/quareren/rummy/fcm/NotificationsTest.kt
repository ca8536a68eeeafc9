/*
 * Exercises the app's push handling with native graphics. push builds MyFirebaseMessagingService
 * and hands it a RemoteMessage carrying the given data pairs. The tests then read what
 * NotificationManager posted through its Robolectric shadow, inflate a notification's RemoteViews
 * to click its views, or send its content intent. Each test signs in through Chain before pushing,
 * because the tap paths asserted here start from a signed-in user. Chain.waitFor polls for results
 * that land after the click or send returns.
 */
package com.quareren.rummy.fcm

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.google.firebase.messaging.RemoteMessage
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.profile.ProfileFragment
import com.quareren.rummy.ui.splash_screen.view.SplashActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.wallet.view.WalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Pushes and links: the app's own notification and Pushwoosh's, their taps, and links into the app. The app draws
 * its notification's texts into bitmaps, which takes real font metrics: native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /**
     * Both are getters, so every use fetches the current Application and a fresh shadow of its
     * NotificationManager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)!!)

    /** A push as Firebase hands it to the app's messaging service. */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("rummy@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build())

    @Test
    fun walletPushShowsTheAppsNotificationWhoseTapOpensTheApp() {
        Chain.signIn("9800001461")
        push("payload" to """{"campaignType":"WALLET","info":{"walletBalance":"1250","walletMsg":"You won 250\nPlay again"}}""")
        // single() fails the test unless the wallet push posted exactly one notification.
        val posted = notifications.allNotifications.single()
        // contentView is the RemoteViews the app built. Applying it into a throwaway FrameLayout
        // inflates real views whose visibility can be read and whose click intents fire.
        val shown = posted.contentView.apply(app, FrameLayout(app))
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.ll_wallet).visibility)
        assertEquals(View.GONE, shown.findViewById<View>(R.id.ll_bonus).visibility)
        // The user taps it with the app in the background: the notification goes and the app starts.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName)).apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        // The click comes from the custom layout's root, so it only works if the app's RemoteViews
        // set a click target there.
        shown.findViewById<View>(R.id.ll_customNotification).performClick()
        // The screens must arrive in this order: the splash first, then home after it, with the
        // notification already cancelled by then.
        assertTrue(Chain.nextScreen() is SplashActivity)
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(Chain.nextScreen() is HomeActivity)
    }

    @Test
    fun aPushWithALinkShowsAndATapRemovesTheTappedOne() {
        Chain.signIn("9800001464")
        val wallet = """{"campaignType":"WALLET","info":{"walletBalance":"1250","walletMsg":"You won 250"}}"""
        // A push's other values may be links: it still shows.
        push("payload" to wallet, "link" to "https://www.cardgame.example/offers")
        push("payload" to wallet)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Destructuring takes the first two items of the id-sorted list and throws if there are
        // fewer than two. The lower id is treated as the older push.
        val (older, newer) = manager.activeNotifications.sortedBy { it.id }
        // The older one is tapped: it goes and the newer one stays.
        older.notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.ll_customNotification).performClick()
        // The cancel may land after performClick returns, so the count is polled until it drops to
        // one.
        assertTrue(Chain.waitFor { manager.activeNotifications.size == 1 })
        assertEquals(newer.id, manager.activeNotifications.single().id)
    }

    /**
     * This matches on the shadow's contentText, which in these tests is the "title" value of the
     * push. single fails if no posted notification, or more than one, shows that text.
     */
    private fun pushwooshNotification(text: String) = notifications.allNotifications.single { shadowOf(it).contentText == text }

    @Test
    fun pushwooshTapOpensTheScreenItNamesAndHomeForOneItDoesNotKnow() {
        Chain.signIn("9800001462")
        push("pw_msg" to "1", "header" to "Your profile", "title" to "Add a picture", "u" to """{"campaignType":"PROFILE"}""")
        // Sending the PendingIntent stands in for the system's tap on the notification.
        pushwooshNotification("Add a picture").contentIntent.send()
        val home = Chain.nextScreen() as HomeActivity
        // The fragment is swapped into fragmentLayout after the activity starts, so it is polled
        // for.
        assertTrue(Chain.waitFor { home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is ProfileFragment })

        // A campaign the app has no screen for opens home at its lobby.
        push("pw_msg" to "1", "header" to "Hello", "title" to "Something new", "u" to """{"campaignType":"SOMETHING_NEW"}""")
        pushwooshNotification("Something new").contentIntent.send()
        val lobby = Chain.nextScreen() as HomeActivity
        assertTrue(Chain.waitFor { lobby.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is NewLobbyFragment })

        // So does one without a campaign.
        push("pw_msg" to "1", "header" to "Hello", "title" to "Just news", "u" to """{"title":"news"}""")
        pushwooshNotification("Just news").contentIntent.send()
        val news = Chain.nextScreen() as HomeActivity
        assertTrue(Chain.waitFor { news.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is NewLobbyFragment })
    }

    @Test
    fun linksOpenSupportThroughTheSplashAndABonusInTheWallet() {
        Chain.signIn("9800001463")
        // setClass pins the ACTION_VIEW intent to SplashActivity. Home opens first, then the
        // support screen on top of it.
        Chain.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.cardgame.example/support")).setClass(app, SplashActivity::class.java))
        assertTrue(Chain.nextScreen() is HomeActivity)
        assertTrue(Chain.nextScreen() is OldSupportActivity)

        val home = Chain.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.cardgame.example/bonus/WELCOME50")).setClass(app, HomeActivity::class.java)) as HomeActivity
        // A location fix is fed to home before the bonus code is expected in the wallet's popup.
        home.onLocationChanged(12.97, 77.59)
        // Through the safe cast and safe calls, the condition reads false until WalletFragment and
        // its newUpiUiFragment exist, and waitFor keeps polling until then.
        assertTrue(Chain.waitFor { (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? WalletFragment)?.newUpiUiFragment?.bonusCodePopup == "WELCOME50" })
    }
}
