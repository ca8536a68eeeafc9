/*
 * Robolectric tests that drive the home screen's side drawer as a signed-in user would. Each test
 * gets a fresh device, signs in with its own number and opens the drawer through openMenu before
 * tapping a row. openedPage chains openMenu, a tap and the next screen. It checks that the row
 * opens a WebViewActivity whose loaded page the StandIn server serves, and returns the path of
 * that page. Other tests cover following a link inside a page and pressing back, the update offer
 * from the splash dialog to the install intent, and logout through its confirmation dialog.
 */
package com.quareren.rummy

import android.view.View
import android.widget.TextView
import android.content.Intent
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui_new.AuthenticationActivity
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.quareren.rummy.ui.WebViewActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * The side menu of home, opened by its button and used by its rows as a user taps them on a phone's screen: its pages
 * open at the stand-in's URLs, support, profile, the update offer and logout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SideNavTest {

    /**
     * Runs before every test, so each test starts from whatever state Chain.freshDevice leaves,
     * not from what an earlier test signed in or stored.
     */
    @Before
    fun freshDevice() = Chain.freshDevice()

    /** Opens the menu by its button in the header, unless it is open. */
    private fun openMenu(home: HomeActivity) {
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        Chain.frame(home.window.decorView)
        // The tap is skipped when the drawer is already open. Calling openMenu twice in a row
        // therefore leaves the drawer open instead of depending on what a second tap on the
        // hamburger would do.
        if (!drawer.isDrawerOpen(Gravity.START)) Chain.tap(home.findViewById(R.id.iv_hamburger_lobby))
        // Fails here, at the point of opening, if the button did not open the drawer on the START
        // side, rather than at a later tap on a hidden row.
        assertTrue(drawer.isDrawerOpen(Gravity.START))
    }

    /**
     * Fetches the URL the WebView last loaded with java.net.URL, so the page must really exist on
     * the server and contain a title tag. Returns the URL with StandIn.url stripped: StandIn.url +
     * "/privacy-policy" gives "/privacy-policy". A URL on another host comes back whole and so
     * fails the path comparisons in the callers.
     */
    private fun openedPage(home: HomeActivity, row: Int): String {
        openMenu(home)
        Chain.tap(home.findViewById(row))
        // The cast fails if the row opened any screen other than a WebViewActivity.
        val web = Chain.nextScreen() as WebViewActivity
        // Robolectric's ShadowWebView records the URL given to the WebView instead of rendering
        // it.
        val url = shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
        // The stand-in serves the page there.
        assertTrue(URL(url).readText().contains("<title>"))
        return url.removePrefix(StandIn.url)
    }

    @Test
    fun menuOpensItsPagesSupportAndProfile() {
        val home = Chain.signIn("9800001401") as HomeActivity
        openMenu(home)
        // The subscriber-agreement row is not visible at once. The test waits for it before
        // tapping, because one of the rows tapped below is that row.
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.llSubscriberAgreement).visibility == View.VISIBLE })
        // Each openedPage call reopens the drawer through openMenu, so the rows can be tapped in
        // sequence whatever state the previous page left the drawer in.
        assertEquals("/terms-conditions", openedPage(home, R.id.ll_TC))
        assertEquals("/privacy-policy", openedPage(home, R.id.ll_pp))
        assertEquals("/how-to-play", openedPage(home, R.id.ll_howToPlay))
        assertEquals("/responsible-gaming", openedPage(home, R.id.llResponsibleGaming))
        assertEquals("/subscriber-agreement", openedPage(home, R.id.llSubscriberAgreement))
        assertEquals("/rng.html", openedPage(home, R.id.rng))
        // The menu's banner from the server: the offers page.
        val banner = home.findViewById<View>(R.id.side_nav).findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.banner_view).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. The children
        // checked here are the banner items, which exist only once the banner list has arrived.
        assertTrue(Chain.waitFor { banner.childCount > 0 })
        openMenu(home)
        Chain.tap(banner.getChildAt(0))
        val offers = Chain.nextScreen() as WebViewActivity
        // Unlike openedPage, this compares the full URL and does not fetch the page.
        assertEquals("${StandIn.url}/offers", shadowOf(offers.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        openMenu(home)
        Chain.tap(home.findViewById(R.id.ll_support))
        assertTrue(Chain.nextScreen() is OldSupportActivity)
        openMenu(home)
        Chain.tap(home.findViewById(R.id.openProfile))
        // The username is looked up in home's own views, not on a new screen. The expected name
        // carries the same last four digits as the number signed in. The safe calls let the wait
        // go on while the view or its text is still missing.
        assertTrue(Chain.waitFor { home.findViewById<TextView>(R.id.tv_username)?.text?.toString() == "Player1401" })
    }

    @Test
    fun linkFollowedInAPageGoesBackToIt() {
        val home = Chain.signIn("9800001404") as HomeActivity
        assertEquals("/terms-conditions", openedPage(home, R.id.ll_TC))
        // openedPage returns only the path, so the WebViewActivity it opened is taken back as the
        // last entry of Chain.screens.
        val web = Chain.screens.last().get() as WebViewActivity
        val page = web.findViewById<android.webkit.WebView>(R.id.webView)
        // The WebView's engine, as a phone's: each page it shows joins the history, and the screen's client hears of it.
        val engine = shadowOf(page)
        // The shadow WebView keeps no history by itself. The test pushes the loaded URL and
        // reports the page finished, as a real engine would, so the back key later has a page to
        // return to.
        engine.pushEntryToHistory(engine.lastLoadedUrl)
        engine.webViewClient.onPageFinished(page, page.url)
        // A link tapped in the page.
        val link = "${StandIn.url}/privacy-policy"
        // The screen's WebViewClient is asked about a tapped link. The assertion after it shows
        // that the client loaded the link in this same WebView.
        engine.webViewClient.shouldOverrideUrlLoading(page, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals(link, engine.lastLoadedUrl)
        engine.pushEntryToHistory(link)
        engine.webViewClient.onPageFinished(page, link)
        // Back returns to the terms; the screen stays.
        web.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        assertFalse(web.isFinishing)
        assertEquals("${StandIn.url}/terms-conditions", page.url)
    }

    @Test
    fun updateOfferDownloadsTheNewRelease() {
        // The newer release is posted before launch so that the splash offers it. The finally
        // block resets the version to empty, so later tests sharing the same StandIn process get
        // no offer even when this test fails.
        StandIn.post("_stub/release", """{"version":"2.38","features":"Faster tables"}""")
        try {
            offeredUpdateIsInstalled()
        } finally {
            StandIn.post("_stub/release", """{"version":""}""")
        }
    }

    private fun offeredUpdateIsInstalled() {
        Chain.launch()
        // The splash offers it first; later goes on to sign-in.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_updateLater).performClicked()
        val auth = Chain.nextScreen() as AuthenticationActivity
        // A user takes longer than the app's one-second guard between two taps.
        com.quareren.rummy.extensions.globalButtonClickTIme = 0L
        Chain.enterOtp(auth, "9800001402")
        val home = Chain.nextScreen() as HomeActivity
        openMenu(home)
        // The drawer's update button appears only after the release is known. It is waited for
        // rather than asserted at once.
        val update = home.findViewById<View>(R.id.btn_updateFromNav)
        assertTrue(Chain.waitFor { update.visibility == View.VISIBLE })
        Chain.tap(update)
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's message must be the features text posted before launch.
        assertEquals("Faster tables", sheet.findViewById<TextView>(R.id.tv_updateMsg).text.toString())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The user allows the download's storage permission when asked.
        app.grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        sheet.findViewById<View>(R.id.btn_update).performClicked()
        var install: Intent? = null
        // Robolectric's nextStartedActivity consumes each started intent it returns. Intents that
        // are not ACTION_INSTALL_PACKAGE are dropped while waiting.
        assertTrue(Chain.waitFor { install = app.nextStartedActivity?.takeIf { it.action == Intent.ACTION_INSTALL_PACKAGE }; install != null })
        // Reads the installed package back through the content resolver from the intent's data
        // URI. Its text must match the version posted for the release, which shows the download
        // used that release.
        val apk = RuntimeEnvironment.getApplication().contentResolver.openInputStream(install!!.data!!)!!.use { it.reader().readText() }
        assertEquals("rummy 2.38 package", apk)
    }

    @Test
    fun logoutReturnsToSignInWithTheSavedSignInCleared() {
        val home = Chain.signIn("9800001403") as HomeActivity
        openMenu(home)
        Chain.tap(home.findViewById(R.id.tv_logout))
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog asks its question, its buttons read Yes and No, and its close shows.
        val texts = listOf(R.id.logout_btn_yes, R.id.logout_btn_no).map { dialog.findViewById<TextView>(it).text.toString() }
        // The yes button is listed first, so the order of the texts is part of the check.
        assertEquals(listOf("Yes", "No"), texts)
        // The question is searched among the TextView siblings of the yes button, since it has no
        // id looked up here.
        assertTrue((dialog.findViewById<View>(R.id.logout_btn_yes).parent as android.view.ViewGroup).let { root ->
            (0 until root.childCount).any { (root.getChildAt(it) as? TextView)?.text == "Are you sure you want to logout?" }
        })
        assertTrue(dialog.findViewById<android.widget.ImageView>(R.id.logout_close_btn).drawable != null)
        dialog.findViewById<View>(R.id.logout_btn_yes).performClicked()
        assertTrue(Chain.nextScreen() is AuthenticationActivity)
        // isLoggedIn reads the saved sign-in state, which must be false after Yes.
        assertFalse(isLoggedIn())
        // A new launch must also land on sign-in. This shows the sign-in was cleared from what the
        // start chain reads, not only from the screen stack.
        Chain.launch()
        assertTrue(Chain.nextScreen() is AuthenticationActivity)
    }
}
