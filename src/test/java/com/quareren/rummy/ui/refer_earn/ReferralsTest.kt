/*
 * Drives the referral screens through Robolectric against StandIn by signing in, clicking views
 * and polling with Chain.waitFor until the expected text or screen appears. The first test signs
 * in three times with Chain.freshDevice(freshServers = false) in between, so device state is reset
 * while server state is kept. Its blocks must run in order: the owner sets a code, a second player
 * applies it, then the owner claims and reads the leaderboards. The second test registers
 * PhoneContacts and grants contact and SMS permissions before opening the referral screen. It then
 * checks the invite SMS intent and a closed period's prize-pool dialog. referralProgramme and
 * level are the entry path both tests share.
 */
package com.quareren.rummy.ui.refer_earn

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.BestOffersActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.refer_earn.view.ContactListActivity
import com.quareren.rummy.ui.refer_earn.view.ReferAndEarnActivityNew
import com.quareren.rummy.ui.refer_earn.view.ReferralLeaderBoard
import com.quareren.rummy.ui_new.ReferAndEarnActivity
import com.quareren.rummy.ui_new.ReferAndEarnLeaderboardActivity
import com.quareren.rummy.ui_new.ReferAndEarnPreviousLeaderboardActivity
import com.quareren.rummy.ui_new.ReferAndEarnReferralHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Referrals: a code one user applies earns its owner a level claim; the period's leaderboards; inviting contacts. */
@RunWith(RobolectricTestRunner::class)
class ReferralsTest {

    /**
     * Each test starts from Chain.freshDevice's default state; only the first test's later calls
     * pass freshServers = false, so server data survives those.
     */
    @Before
    fun freshDevice() = Chain.freshDevice()

    /** Home's offers, whose last row is the referral banner, open the referral programme. */
    private fun referralProgramme(home: HomeActivity): ReferAndEarnActivityNew {
        // The offers icon is expected to start BestOffersActivity, and the cast fails the test if
        // Chain.nextScreen returns anything else.
        home.findViewById<View>(R.id.ivOffers).performClicked()
        val offers = Chain.nextScreen() as BestOffersActivity
        val list = offers.findViewById<RecyclerView>(R.id.rv_best_offers)
        // The offers come first (the wallet desk's): the banner row is scrolled to.
        assertTrue(Chain.waitFor { list.adapter!!.itemCount > 0 && list.scrollToPosition(list.adapter!!.itemCount - 1).let { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView?.findViewById<View>(R.id.refer_bonus_ll)?.isShown == true } })
        // The last row's holder is looked up again here; the !! relies on the wait above having
        // returned true.
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.refer_bonus_ll).performClicked()
        return Chain.nextScreen() as ReferAndEarnActivityNew
    }

    /**
     * Each call re-reads child 0 of levels_rv after waiting for at least one child, so callers
     * always get the row currently attached rather than a view kept from before a reload.
     */
    private fun level(refer: ReferAndEarnActivityNew): View {
        val levels = refer.findViewById<RecyclerView>(R.id.levels_rv)
        assertTrue(Chain.waitFor { levels.childCount > 0 })
        return levels.getChildAt(0)
    }

    @Test
    fun appliedReferralCodeEarnsItsOwnerALevelClaimAndTheLeaderboard() {
        // The first user closes the apply-code dialog with logout_close_btn instead of applying a
        // code, because this user is the code's owner.
        var refer = referralProgramme(Chain.signIn("9800001451") as HomeActivity)
        // Not referred yet, so the app offers to apply a code; the owner of a code passes it by.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_applyCode) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logout_close_btn).performClicked()
        // The owner's initial code must be shown before the row is clicked to edit it.
        assertTrue(Chain.waitFor { level(refer).findViewById<TextView>(R.id.refer_code_tv).text.toString() == "PLAYER1451" })
        level(refer).findViewById<View>(R.id.refer_code_cl).performClicked()
        val edit = ShadowDialog.getLatestDialog()
        // The code is typed in lower case, and the wait below expects it shown as "ACES1451",
        // which is the form the second user types.
        edit.findViewById<EditText>(R.id.refer_code_et).setText("aces1451")
        edit.findViewById<View>(R.id.btn_proceed).performClicked()
        assertTrue(Chain.waitFor { level(refer).findViewById<TextView>(R.id.refer_code_tv).text.toString() == "ACES1451" })

        // Another player, on another phone, applies that code.
        Chain.freshDevice(freshServers = false)
        // Because freshServers was false, the owner's new code is still on the server when the
        // second user signs in.
        refer = referralProgramme(Chain.signIn("9800001452") as HomeActivity)
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_applyCode) != null })
        val apply = ShadowDialog.getLatestDialog()
        apply.findViewById<EditText>(R.id.et_referralCode).setText("ACES1451")
        apply.findViewById<View>(R.id.btn_applyCode).performClicked()
        // The apply dialog closing is the only sign of success this step checks.
        assertTrue(Chain.waitFor { !apply.isShowing })

        // The code's owner now has the referral's points and claims the level's amount.
        Chain.freshDevice(freshServers = false)
        // The owner signs in again on a reset device, so the referral screen reloads the owner's
        // score from the server.
        refer = referralProgramme(Chain.signIn("9800001451") as HomeActivity)
        // Only the leading "100" is checked, so whatever follows it in the score text does not
        // affect the test.
        assertTrue(Chain.waitFor { level(refer).findViewById<TextView>(R.id.your_score_value_tv).text.startsWith("100") })
        level(refer).findViewById<View>(R.id.btn_claim_now).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.referral_winnings_info)?.isShown == true })
        assertEquals("\u20B950.0 is added to your bonus", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.referral_winnings_info).text.toString())

        // Profile's Refer & Earn: the period's leaderboard has the owner on top, the referral among its referrals.
        val home = Chain.start(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)) as HomeActivity
        home.findViewById<View>(R.id.nav4).performClicked()
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.refer_and_earn_cv)?.isShown == true })
        home.findViewById<View>(R.id.refer_and_earn_cv).performClicked()
        val earn = Chain.nextScreen() as ReferAndEarnActivity
        earn.binding.leaderboardButton.performClicked()
        val board = Chain.nextScreen() as ReferAndEarnLeaderboardActivity
        assertTrue(Chain.waitFor { board.findViewById<TextView>(R.id.rank_1_name)?.text?.toString() == "Player1451" })
        val pager = board.findViewById<ViewPager>(R.id.refer_and_earn_view_pager)
        // Page 1 holds rv_referrals and page 2 holds rv_prizes, as the next two waits read them.
        pager.currentItem = 1
        assertTrue(Chain.waitFor { texts(board.findViewById(R.id.rv_referrals)).contains("Player1452") })
        pager.currentItem = 2
        assertTrue(Chain.waitFor { texts(board.findViewById(R.id.rv_prizes)).contains("\u20B91000") })

        // The period ends: its ranking is in the history, and opens as the previous leaderboard.
        StandIn.post("_stub/closeReferralPeriod")
        pager.currentItem = 0
        board.findViewById<View>(R.id.referral_history).performClicked()
        val history = Chain.nextScreen() as ReferAndEarnReferralHistoryActivity
        val months = history.findViewById<RecyclerView>(R.id.rv_referral_history)
        assertTrue(Chain.waitFor { months.childCount > 0 && texts(months).contains("\u20B91000") })
        // The first history row is expected to open the previous leaderboard for that period.
        months.getChildAt(0).performClicked()
        val previous = Chain.nextScreen() as ReferAndEarnPreviousLeaderboardActivity
        assertTrue(Chain.waitFor { texts(previous.findViewById(R.id.rv_previous_leaderboard)).contains("Player1451") })
    }

    /** The texts the list's rows show. */
    private fun texts(list: RecyclerView): List<String> = (0 until list.childCount).flatMap { i ->
        val row = list.getChildAt(i)
        // Every row is searched for all six ids, and ids a row lacks are dropped by mapNotNull.
        // This lets one helper serve the referrals, prizes, history and previous-leaderboard
        // lists. Only attached children are read, so rows not laid out give nothing.
        listOf(R.id.username, R.id.prizes, R.id.rank, R.id.month, R.id.referrals, R.id.status)
            .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
    }

    @Test
    fun contactsAreInvitedAndAPeriodsPrizePoolShows() {
        // PhoneContacts is registered under ContactsContract.AUTHORITY, so contact queries made by
        // the app get its three rows.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.SEND_SMS)
        val refer = referralProgramme(Chain.signIn("9800001454") as HomeActivity)
        // The wait only requires a dialog with a close button; that dialog is then closed before
        // the level row is used.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.logout_close_btn) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logout_close_btn).performClicked()
        level(refer).findViewById<View>(R.id.invite_contacts_iv).performClicked()
        val contacts = Chain.nextScreen() as ContactListActivity
        val list = contacts.findViewById<RecyclerView>(R.id.rv_contactList)
        // The provider gives three rows but only two contact_ids, and the list is expected to hold
        // two entries, so rows sharing a contact_id must show as one.
        assertTrue(Chain.waitFor { list.childCount == 2 })
        assertEquals("Asha", list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        list.getChildAt(1).performClicked()
        // generateSequence pulls started intents until one has ACTION_SENDTO. If the queue runs
        // out first, the sequence ends on null and first() throws, failing the test.
        val sms = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.action == Intent.ACTION_SENDTO }
        // The recipient is the second contact's number with no spaces or dashes; both of that
        // contact's rows reduce to the same digits.
        assertEquals("smsto:9800011222", sms.data.toString())
        assertEquals(contacts.getString(R.string.referral_invite_text), sms.getStringExtra("sms_body"))

        // A closed period's leaderboard screen shows its prize pool.
        val period = StandIn.post("_stub/closeReferralPeriod").getAsJsonObject("info").get("id").asInt
        val board = Chain.start(Intent(RuntimeEnvironment.getApplication(), ReferralLeaderBoard::class.java).putExtra("ref_id", "$period"))
        board.findViewById<View>(R.id.ll_overall_leaderboard).performClicked()
        // Elvis binds tighter than ==, so a missing dialog or list counts as 0 and the wait keeps
        // polling until the prize pool shows three rows.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_referral_prize_pool_data)?.childCount ?: 0 == 3 })
    }

    /** The phone's contacts app: two people, one with two numbers formatted two ways. */
    class PhoneContacts : ContentProvider() {
        /**
         * The map keys are ContactsContract data column names, so any requested projection can be
         * filled from them.
         */
        private val rows = listOf(
            mapOf("contact_id" to "1", "display_name" to "Asha", "data1" to "98000-11111", "account_type" to "google"),
            mapOf("contact_id" to "2", "display_name" to "Ravi", "data1" to "98000 11 222", "account_type" to "google"),
            mapOf("contact_id" to "2", "display_name" to "Ravi", "data1" to "9800011222", "account_type" to "whatsapp"),
        )

        override fun onCreate() = true
        /**
         * The uri, selection, arguments and sort order are ignored, so every query returns all
         * rows in this order. Each row is projected onto the requested columns, and a column
         * missing from a row's map becomes null. A null projection fails at projection!!.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        /**
         * The type and write methods change nothing and report no rows affected.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
