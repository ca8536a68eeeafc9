/*
 * Drives the Profile tab's own screens under Robolectric. Each test signs a distinct mobile in,
 * opens the tab with profileTab and follows the screens Chain.nextScreen hands back. Results are
 * read from what the app stores (USER_PIC, the mobile's MPIN, isUserBlocked) and from views,
 * dialogs and toasts. Two tests also start the app again with Chain.launch. Picked images are real
 * PNG files in the cache dir, returned as FileProvider content URIs through receiveResult. Each
 * receiveResult answers the request that screen made just before, so the steps must keep their
 * order.
 */
package com.quareren.rummy.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.numberCalculation
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.profile.ui.ImageProcessActivity
import com.quareren.rummy.ui.login.view.EnterMpinOrTouchIdActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.wallet.view.WalletFragment
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The Profile tab's own screens: the picture, cash limits, settings, and a self-suspension. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    /**
     * Runs through Chain.freshDevice before every test. Each test then signs in its own mobile,
     * from 9800001411 to 9800001415.
     */
    @Before
    fun freshDevice() = Chain.freshDevice()

    private fun profileTab(home: HomeActivity) {
        home.findViewById<View>(R.id.nav4).performClicked()
        // The tab counts as open once iv_profile is shown. The safe call with == true keeps the
        // wait going while that view does not exist yet.
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.iv_profile)?.isShown == true })
    }

    @Test
    fun avatarThenGalleryPictureStayAfterRestart() {
        val home = Chain.signIn("9800001411") as HomeActivity
        profileTab(home)
        home.findViewById<View>(R.id.iv_profile).performClicked()
        // Waits for more than one avatar row, because the row at index 1 is picked next and
        // childCount counts only rows laid out.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_avatars)?.childCount ?: 0 > 1 })
        val sheet = ShadowDialog.getLatestDialog()
        // Index 1 is the second avatar, which is why the stored URL checked below ends in
        // avatar/2.png.
        sheet.findViewById<RecyclerView>(R.id.rv_avatars).getChildAt(1).performClicked()
        sheet.findViewById<View>(R.id.btn_select_avatar).performClicked()
        assertTrue(Chain.waitFor { retrieveString("USER_PIC") == "${StandIn.url}/_stub/avatar/2.png" })

        // The picture is tapped again. This time the sheet's gallery option is taken instead of an
        // avatar.
        home.findViewById<View>(R.id.iv_profile).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_choose_from_gallery)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_choose_from_gallery).performClicked()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 1, it.adapter.getItemId(1)) }
        // The second item of the chooser dialog's list, clicked just above, opens
        // ImageProcessActivity.
        val picker = Chain.nextScreen() as ImageProcessActivity
        // The picker may start more than one activity for a result, so requests are drained until
        // the ACTION_CHOOSER one. If the sequence runs out first, first throws.
        val gallery = generateSequence { shadowOf(picker).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }
        // A 400×400 PNG filled with one color is written to the picker's cache dir, so the
        // gallery's answer points to a real file.
        val photo = File(picker.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFAA5522.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Shared through FileProvider under the com.quareren.rummy.provider authority, this gives
        // a content URI in place of a gallery pick.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(picker, "com.quareren.rummy.provider", photo)))
        val crop = Chain.nextScreen()!!
        // Results travel back in the reverse of the order screens were started. The crop screen's
        // answer goes to the picker, then the picker's goes to home, each with the code and intent
        // that screen set.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        shadowOf(home).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The next start shows the picture the server keeps, which it serves.
        Chain.waitFor(2) { false }
        Chain.launch()
        profileTab(Chain.nextScreen() as HomeActivity)
        assertTrue(Chain.waitFor { retrieveString("USER_PIC").startsWith("${StandIn.url}/_stub/files/") })
        // The URL must point under _stub/files/ and return bytes when read. The server has
        // therefore both kept the picture and serves it.
        assertTrue(URL(retrieveString("USER_PIC")).readBytes().isNotEmpty())
    }

    @Test
    fun cashLimitIsSetReadBackAndHoldsAtAddCash() {
        val home = Chain.signIn("9800001412") as HomeActivity
        home.onLocationChanged(12.97, 77.59)
        profileTab(home)
        home.findViewById<View>(R.id.cash_limit_cv).performClicked()
        val limits = Chain.nextScreen() as CashLimitsActvity
        val limit = limits.findViewById<TextView>(R.id.tv_limit)
        // numberCalculation formats 20000 as the app does, so the starting limit is compared in
        // the screen's own format. endsWith allows any label before it.
        assertTrue(Chain.waitFor { limit.text.endsWith(numberCalculation(20000.0)) })
        // "Change Limits" opens the choice of a lower or a higher limit.
        limits.findViewById<View>(R.id.change_limit_cl).performClick()
        assertTrue(limits.findViewById<View>(R.id.rb_decrease).isShown)
        limits.findViewById<View>(R.id.rb_decrease).performClick()
        // Untouched, the decrease side reads the amount its button sends: the minimum limit.
        assertEquals(numberCalculation(1000.0), limits.findViewById<TextView>(R.id.tv_decreaseLimit).text.toString())
        // With progress at 5000, the button sends 5000. That is the limit the reopened screen must
        // show below.
        limits.findViewById<SeekBar>(R.id.seekbar_decrease).progress = 5000
        limits.findViewById<View>(R.id.btn_decreaseLimits).performClicked()
        assertTrue(Chain.waitFor { limits.isFinishing })

        // Cash limits is opened again from home, so the new limit is read back from a fresh screen
        // and not from the one that set it.
        home.findViewById<View>(R.id.cash_limit_cv).performClicked()
        val again = Chain.nextScreen() as CashLimitsActvity
        assertTrue(Chain.waitFor { again.findViewById<TextView>(R.id.tv_limit).text.endsWith(numberCalculation(5000.0)) })

        // A deposit past the month's limit is refused.
        home.findViewById<View>(R.id.ll_addCash).performClicked()
        // Add Cash here goes through home's WalletFragment. Its newUpiUiFragment must have a view
        // before btn_add_cash can be found in it.
        assertTrue(Chain.waitFor { (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? WalletFragment)?.newUpiUiFragment?.view != null })
        (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as WalletFragment)
            .newUpiUiFragment.requireView().findViewById<View>(R.id.btn_add_cash).performClicked()
        val addCash = Chain.nextScreen() as NewAddBalanceActivity
        // 6000 is over the 5000 limit just set. With no deposit made by this account in the test,
        // the message says all 5000 can still be added.
        addCash.binding.etAddMoney.setText("6000")
        addCash.binding.btnPayNow.performClicked()
        assertTrue(Chain.waitFor { addCash.binding.amountErrorView.isShown })
        assertEquals("This deposit exceeds your monthly cash limit. You can add up to \u20B95000 more this month.",
            addCash.binding.amountErrorView.text.toString())
    }

    @Test
    fun settingsSetAndChangeMpinAndUploadAMeme() {
        val mobile = "9800001413"
        val home = Chain.signIn(mobile) as HomeActivity
        profileTab(home)
        home.findViewById<View>(R.id.settings_cv).performClicked()
        val settings = Chain.nextScreen() as SettingsActvity
        // Turning the switch on opens the set-MPIN popup, which is taken as ShadowDialog's latest
        // dialog.
        settings.findViewById<SwitchCompat>(R.id.set_mpin_switch).performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.set_mpin).setText("2468")
        popup.findViewById<EditText>(R.id.confirm_mpin).setText("2468")
        popup.findViewById<View>(R.id.btn_done).performClicked()
        // The MPIN just set can be changed: its row shows.
        assertTrue(settings.findViewById<View>(R.id.tv_changeMPIN).isShown)
        // Change MPIN needs the old MPIN, 2468, and the new one, 1357, typed twice.
        settings.findViewById<View>(R.id.tv_changeMPIN).performClicked()
        val change = Chain.nextScreen() as ChangeMPINActivity
        change.findViewById<EditText>(R.id.et_old_mpin).setText("2468")
        change.findViewById<EditText>(R.id.et_new_mpin).setText("1357")
        change.findViewById<EditText>(R.id.et_confirm_new_mpin).setText("1357")
        change.findViewById<View>(R.id.btn_change_mpin).performClicked()
        assertTrue(Chain.waitFor { change.isFinishing })
        // Read from the permanent store under a key built from the mobile, here 9800001413_MPIN.
        assertEquals("1357", retrievePermanentString("${mobile}_MPIN"))

        // A meme picked from the gallery is compressed and uploaded.
        settings.findViewById<View>(R.id.btn_uploadmeme).performClicked()
        // Upload Meme starts an ACTION_GET_CONTENT request for a result. It is answered below with
        // a content URI for a 300×300 PNG.
        val gallery = shadowOf(settings).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        val meme = File(settings.cacheDir, "meme.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2255AA.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(settings, "com.quareren.rummy.provider", meme)))
        // The wait ends when the latest toast reads exactly this text.
        assertTrue(Chain.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Your meme is uploaded" })

        // The next start asks for the changed MPIN.
        Chain.launch()
        // The new MPIN 1357 is entered, not the first one set, 2468, and verifying it leads to
        // HomeActivity.
        val unlock = Chain.nextScreen() as EnterMpinOrTouchIdActivity
        unlock.findViewById<EditText>(R.id.et_mpin).setText("1357")
        unlock.findViewById<View>(R.id.btn_verify_mpin).performClicked()
        assertTrue(Chain.nextScreen() is HomeActivity)
    }

    @Test
    fun hindiChosenInSettingsShowsOnHomeAndTheWallet() {
        val home = Chain.signIn("9800001415") as HomeActivity
        profileTab(home)
        home.findViewById<View>(R.id.settings_cv).performClicked()
        (Chain.nextScreen() as SettingsActvity).findViewById<View>(R.id.hindi_btn).performClicked()
        // Settings opens again in the new language; its back goes home.
        (Chain.nextScreen() as SettingsActvity).findViewById<View>(R.id.iv_backTournys).performClicked()
        val hindiHome = Chain.nextScreen() as HomeActivity
        // Tab 0 reading कैश shows the new home is in Hindi. The other labels are then read without
        // waiting.
        assertTrue(Chain.waitFor { hindiHome.findViewById<TabLayout>(R.id.tlCashOrTourney)?.getTabAt(0)?.text == "कैश" })
        // The lobby's row of game tabs, and the bottom bar's lobby.
        assertEquals(listOf("कैश", "डील्स", "पूल्स", "पॉइंट्स", "फ़न"), listOf(R.id.jax_cash, R.id.jax_deals, R.id.jax_pools, R.id.jax_points, R.id.jax_fun)
            .map { hindiHome.findViewById<TextView>(it).text.toString() })
        assertEquals("लॉबी", hindiHome.findViewById<TextView>(R.id.nav2_title).text.toString())
        // The wallet tab is reached through WalletTest's helper. Its withdraw button must be in
        // Hindi too.
        val wallet = com.quareren.rummy.ui.wallet.WalletTest.walletTab(hindiHome).requireView()
        assertEquals("निकासी करें", wallet.findViewById<TextView>(R.id.btn_withdrawWinnings).text.toString())
    }

    @Test
    fun suspendedAccountSignsInAgainFromGuestLobbyAndIsKeptOut() {
        val mobile = "9800001414"
        // The device's own id, which the app sends as its device id.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Chain.signIn(mobile)
        // Responsible gaming (a screen the app opens from nowhere else) leads to the suspension.
        val gaming = Chain.start(Intent(RuntimeEnvironment.getApplication(), ResponsibleGamingActvity::class.java))
        gaming.findViewById<View>(R.id.btn_suspendAccount).performClicked()
        val suspend = Chain.nextScreen() as SuspendAccountDialog
        suspend.findViewById<View>(R.id.rb_1week).performClick()
        suspend.findViewById<View>(R.id.btn_suspendAccount).performClicked()
        // Confirming a one-week suspension signs the user out to GuestUserActivity.
        val guest = Chain.nextScreen() as GuestUserActivity

        // The guest lobby knows the device's last user: welcome back, continue with an OTP.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_mobileNumber)?.text?.toString() == mobile })
        // RECEIVE_SMS is granted before Continue is pressed, the step that leads to the OTP sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECEIVE_SMS)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_continue).performClicked()
        assertTrue(Chain.waitFor { guest.otpBottomSheetDialog?.isShowing == true })
        // Typing the OTP that StandIn issued for this mobile into otp_view reaches HomeActivity,
        // with no verify button pressed.
        guest.otpBottomSheetDialog!!.findViewById<EditText>(R.id.otp_view)!!.setText(StandIn.otpFor(mobile))
        val home = Chain.nextScreen() as HomeActivity

        // Home lets the suspended account in, but not to its wallet: the popup tells when it unblocks.
        home.onLocationChanged(12.97, 77.59)
        // Waits for isUserBlocked to be stored as true after home is given a location. Only then
        // is Add Cash tapped.
        assertTrue(Chain.waitFor { com.quareren.rummy.extensions.retrieveBoolean("isUserBlocked") })
        home.findViewById<View>(R.id.ll_addCash).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.contains("unblocks") == true })
        // The wallet fragment must not be in fragmentLayout, because Add Cash was refused for the
        // blocked account.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) !is WalletFragment)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClicked()
        // The popup's positive button leads to OldSupportActivity.
        assertTrue(Chain.nextScreen() is OldSupportActivity)
    }
}
