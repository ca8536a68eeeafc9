package com.quareren.rummy

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.profile.ProfileFragment
import com.quareren.rummy.ui.subscription.view.ClubOffersFragment
import com.quareren.rummy.ui.wallet.view.WalletFragment
import com.quareren.rummy.ui_new.AuthenticationActivity
import com.quareren.rummy.ui_new.NewOffersFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A user's first walk at a phone's size, each step a finger's tap where its control shows: sign-in and OTP, home and each
 * tab of the bottom bar, the side menu by its button and back, the logout dialog's No. Each screen's shown controls have
 * a size and lie wholly in the window (unless they scroll); each tap's result is checked, so a covered control fails.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneWalkTest {

    private fun name(v: View) = v.javaClass.simpleName + " " +
        (if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else "(no id)")

    private fun scrolls(v: View) = generateSequence(v.parent) { it.parent }.any {
        it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView || it is android.widget.HorizontalScrollView ||
            it is androidx.recyclerview.widget.RecyclerView || it is androidx.viewpager.widget.ViewPager
    }

    /** Each shown control of [root]'s window, and each of [tapped], has a size and lies wholly in the window, unless it scrolls. */
    private fun checkControls(where: String, root: View, vararg tapped: View) {
        Chain.frame(root)
        val controls = tapped.toMutableList()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v.hasOnClickListeners()) controls += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        for (v in controls.filterNot { scrolls(it) }) {
            assertTrue("$where: ${name(v)} is ${v.width}x${v.height} px", v.width > 0 && v.height > 0)
            val seen = Rect()
            assertTrue("$where: ${name(v)} (${v.width}x${v.height}) is not wholly in the window (seen $seen)",
                v.getGlobalVisibleRect(seen) && seen.width() == v.width && seen.height() == v.height)
        }
    }

    /** The phone's back key. */
    private fun back(home: HomeActivity) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) home.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        Chain.frame(home.window.decorView)
    }

    /** Taps the bottom bar's item [nav]: the tab [screen] shows [tab], its item selected. */
    private fun tab(home: HomeActivity, nav: Int, screen: Int, tab: Class<out Fragment>) {
        Chain.tap(home.findViewById(nav))
        assertTrue("the bottom bar's ${home.resources.getResourceEntryName(nav)} shows its tab", Chain.waitFor(10) {
            val shown = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout)
            home.selectedScreen == screen && tab.isInstance(shown) && shown!!.view?.isShown == true
        })
        checkControls("tab ${tab.simpleName}", home.window.decorView)
    }

    @Test
    fun signInAndHomeByTouchesOnAPhone() {
        val mobile = "9800001451"
        Chain.freshDevice()
        Chain.launch()
        val auth = Chain.nextScreen() as AuthenticationActivity
        val b = auth.binding
        checkControls("sign-in", auth.window.decorView, b.cbAbove18, b.etPhonenumber, b.termsAndConditions, b.privacyPolicy, b.button)
        Chain.tap(b.cbAbove18)
        assertTrue("18+ ticked", b.cbAbove18.isChecked)
        Chain.tap(b.etPhonenumber)
        assertTrue("the number field has the keyboard", b.etPhonenumber.hasFocus())
        // The tenth digit sends the number at once; Change takes the user back to it, and Get OTP sends it again.
        b.etPhonenumber.setText(mobile)
        assertTrue("the OTP step opens", Chain.waitFor { b.otpLayout.isShown && b.button.text == "VERIFY OTP" })
        Chain.tap(b.tvChange)
        assertTrue("Change returns to the number", b.loginLayout.isShown && b.button.text == "Get OTP")
        Chain.tap(b.button)
        assertTrue("Get OTP opens the OTP step", Chain.waitFor { b.otpLayout.isShown && b.button.text == "VERIFY OTP" })
        checkControls("OTP", auth.window.decorView, b.otpEnterView, b.tvChange, b.button)
        Chain.tap(b.otpEnterView)
        assertTrue("the OTP field has the keyboard", b.otpEnterView.hasFocus())
        // The fourth digit verifies it.
        b.otpEnterView.setText(StandIn.otpFor(mobile))
        val home = Chain.nextScreen() as HomeActivity
        Chain.lobby(home)
        checkControls("home", home.window.decorView, home.findViewById(R.id.iv_hamburger_lobby), home.findViewById(R.id.ll_addCash))
        tab(home, R.id.nav0, 0, ClubOffersFragment::class.java)
        tab(home, R.id.nav1, 1, NewOffersFragment::class.java)
        tab(home, R.id.nav3, 3, WalletFragment::class.java)
        tab(home, R.id.nav4, 4, ProfileFragment::class.java)

        // The side menu by its button, and back closes it.
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        Chain.tap(home.findViewById(R.id.iv_hamburger_lobby))
        assertTrue("the menu button opens the side menu", drawer.isDrawerOpen(GravityCompat.START))
        checkControls("side menu", home.window.decorView)
        back(home)
        assertFalse("back closes the side menu", drawer.isDrawerOpen(GravityCompat.START))

        // Logout asks; No keeps the user signed in at home.
        Chain.tap(home.findViewById(R.id.iv_hamburger_lobby))
        Chain.tap(home.findViewById(R.id.tv_logout))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("logout asks", dialog?.isShowing == true)
        checkControls("logout dialog", dialog.window!!.decorView, dialog.findViewById(R.id.logout_btn_yes), dialog.findViewById(R.id.logout_btn_no))
        Chain.tap(dialog.findViewById(R.id.logout_btn_no))
        assertFalse("No closes the dialog", dialog.isShowing)
        assertTrue("still signed in at home", !home.isFinishing && com.quareren.rummy.extensions.isLoggedIn())
    }
}
