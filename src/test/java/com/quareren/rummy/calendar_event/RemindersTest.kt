/*
 * Robolectric tests of tournament reminders. A registration from the lobby's tournaments tab
 * writes an event and a 10-minute reminder to the phone's calendar, and a refused registration
 * writes none. A tourney alarm posts a notification whose tap opens home. PhoneCalendar is
 * registered under CalendarContract.AUTHORITY and records what the app writes and which alerts it
 * looks up, so the assertions read its lists. ReminderReceiver and
 * TourneyRemainderPushNotificationReceiver are called directly with the intents the calendar or
 * the alarm would deliver.
 */
package com.quareren.rummy.calendar_event

import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.widget.Button
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.TourneyRemainderPushNotificationReceiver
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyTournamentsFragment
import com.quareren.rummy.ui.tournys.view.TournysDetailsActivity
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

/** Tournament reminders: the calendar entry a registration leaves, the calendar's alert, and the local reminder. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun registrationLeavesACalendarEntryWhoseAlertReachesTheApp() {
        // The provider is set up and the calendar permissions are granted before sign-in, so every
        // calendar call the app makes during the test reaches PhoneCalendar.
        val calendar = Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        val home = Chain.signIn("9800001471") as HomeActivity
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        // Tab index 1 is the tournaments tab, whose fragment sits in flTourney.
        lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        assertTrue(Chain.waitFor { (tab.binding.rvTournaments.adapter?.itemCount ?: 0) > 0 })
        // The first listed tourney is the one joined. Its startTime and _id are compared below
        // with what the registration left.
        val listed = tab.tourneysViewModel.activeTournaments.value!!.info!!.first()
        val details = Chain.start(Intent(home, TournysDetailsActivity::class.java).putExtra("TOURNYS_PLAN_DETAILS", listed))
        // Join opens a dialog, and the dialog's own button confirms the registration.
        details.findViewById<Button>(R.id.btn_joinTournys).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_join_tournament).performClicked()

        // The entry starts with the tourney and alerts 10 minutes before it.
        assertTrue(Chain.waitFor { calendar.events.isNotEmpty() })
        // single() also fails if the registration wrote more than one event or reminder.
        assertEquals(listed.startTime, calendar.events.single().getAsLong(CalendarContract.Events.DTSTART))
        // The event must carry the id PhoneCalendar returned for its one calendar.
        assertEquals(PhoneCalendar.CALENDAR_ID, calendar.events.single().getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals(10, calendar.reminders.single().getAsInteger(CalendarContract.Reminders.MINUTES))
        // The registration also keeps the tourney's start reminder.
        assertTrue(Chain.waitFor { com.quareren.rummy.db.TourneyInfoDao().tourneyExists(listed._id) })

        // The calendar's alert for it reaches the app's receiver, which looks the alert up.
        val alarmTime = (listed.startTime - 10 * 60_000L).toString()
        ReminderReceiver().onReceive(RuntimeEnvironment.getApplication(),
            Intent(CalendarContract.ACTION_EVENT_REMINDER, Uri.parse("content://com.android.calendar/$alarmTime")))
        // PhoneCalendar records the selection arguments of each lookup on CalendarAlerts by
        // instance. The receiver must look the alert up with exactly this alarm time, and only
        // once.
        assertEquals(listOf(alarmTime), calendar.alertLookups)
    }

    @Test
    fun aRefusedRegistrationLeavesNoCalendarEntry() {
        val calendar = Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        val home = Chain.signIn("9800001473") as HomeActivity
        // The user is given winnings, so the refusal below comes from the full tourney and not
        // from a lack of funds.
        StandIn.wallet("9800001473", winnings = 100.0)
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        // The list is waited on until it holds the named tourney, because first() below would
        // throw if it were absent.
        assertTrue(Chain.waitFor { tab.tourneysViewModel.activeTournaments.value?.info?.any { it.tournamentName == "Heads-up Deals" } == true })
        val listed = tab.tourneysViewModel.activeTournaments.value!!.info!!.first { it.tournamentName == "Heads-up Deals" }
        val details = Chain.start(Intent(home, TournysDetailsActivity::class.java).putExtra("TOURNYS_PLAN_DETAILS", listed)) as TournysDetailsActivity
        // Both seats go while the user reads the details: the server refuses the registration.
        for (mobile in listOf("9800001474", "9800001475"))
            StandIn.post("_stub/registerTournament", """{"name":"Heads-up Deals","mobile":"$mobile"}""")
        details.findViewById<Button>(R.id.btn_joinTournys).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_join_tournament).performClicked()
        // The refusal's description must reach the details view model before the calendar is
        // checked.
        assertTrue(Chain.waitFor { details.viewModel.joinTournament.value?.description == "This tournament is full" })
        // No calendar entry for a tournament the user did not join.
        Chain.waitFor(2) { false }
        // The wait before this check gives any late calendar write time to land, so an empty list
        // means none was made.
        assertTrue(calendar.events.isEmpty())
    }

    @Test
    fun tourneyReminderAlarmShowsANotificationThatOpensHome() {
        Chain.signIn("9800001472")
        val app = RuntimeEnvironment.getApplication()
        // The alarm NewTourneyFragment sets for a tourney goes off.
        TourneyRemainderPushNotificationReceiver().onReceive(app, Intent(app, TourneyRemainderPushNotificationReceiver::class.java)
            .putExtra("title", "deals Tourney").putExtra("description", "Tournament starts in 10 Mins").putExtra("notificationId", 77))
        // The notification is found under 77, the notificationId extra, so the receiver must post
        // it with that id.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)!!).getNotification(77)
        assertEquals("deals Tourney", shadowOf(notification).contentTitle.toString())
        assertEquals("Tournament starts in 10 Mins", shadowOf(notification).bigText.toString())
        // Sends the content intent as a tap would. The next screen must then be HomeActivity.
        notification.contentIntent.send()
        assertTrue(Chain.nextScreen() is HomeActivity)
    }

    /** The phone's calendar: one calendar; it keeps the events and reminders written to it and the alert lookups. */
    class PhoneCalendar : ContentProvider() {
        /**
         * The id the Calendars query returns. The app must copy it into the event's CALENDAR_ID.
         */
        companion object { const val CALENDAR_ID = 7L }
        /**
         * Each written row is kept in insertion order, and the tests read these lists as the app's
         * writes.
         */
        val events = mutableListOf<ContentValues>()
        val reminders = mutableListOf<ContentValues>()
        val alertLookups = mutableListOf<String>()

        override fun onCreate() = true
        /**
         * Every query gets a cursor with the requested columns. Only the Calendars URI gets a row,
         * an id and an account name, and the rest come back empty. Lookups on CalendarAlerts by
         * instance also record their arguments.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            if (uri.toString().startsWith(CalendarContract.CalendarAlerts.CONTENT_URI_BY_INSTANCE.toString())) alertLookups += args.orEmpty()
            return MatrixCursor(projection).apply {
                if (uri == CalendarContract.Calendars.CONTENT_URI) addRow(arrayOf<Any>(CALENDAR_ID, "me@gmail.com"))
            }
        }
        /**
         * Rows for the Reminders URI go to reminders and every other URI to events. The returned
         * URI ends in the list's new size, so the first event gets id 1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val list = if (uri == CalendarContract.Reminders.CONTENT_URI) reminders else events
            list += values!!
            return ContentUris.withAppendedId(uri, list.size.toLong())
        }
        override fun getType(uri: Uri): String? = null
        /**
         * Deletes and updates change nothing and report 0 rows, and no type is given for any URI.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
