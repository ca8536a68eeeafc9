/*
 * Checks the preference helpers under Robolectric's plain Application. A stored model reads back
 * equal and switches isLoggedIn on and off, and permanent values are kept apart from
 * rummyPreferences, so clearing that store leaves them in place. start sets
 * ProviderFailure.instance before every test, ahead of any helper call.
 */
package com.quareren.rummy.extensions

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import provider.ProviderFailure

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    data class LoginInfo(val token: String, val mobile: String)

    @Before
    fun start() {
        // What MyApplication.onCreate records first.
        ProviderFailure.instance = ProviderFailure(RuntimeEnvironment.getApplication())
    }

    @Test
    fun modelRoundTripsAndSignsTheUserIn() {
        // The test expects no login on a fresh device, before any "loginInfo" model has been
        // stored.
        assertFalse(isLoggedIn())

        putModel("loginInfo", LoginInfo("t-1", "9800000001"))

        assertEquals(LoginInfo("t-1", "9800000001"), retrieveModel<LoginInfo>("loginInfo"))
        // isLoggedIn follows the presence of the "loginInfo" model: true once it is stored, false
        // again after remove, when retrieveModel also yields null.
        assertTrue(isLoggedIn())
        remove("loginInfo")
        assertNull(retrieveModel<LoginInfo>("loginInfo"))
        assertFalse(isLoggedIn())
    }

    @Test
    fun permanentValuesOutliveClearingTheUsersPreferences() {
        putString("MOBILE", "9800000001")
        putPermanentString("SPLASH_SCREEN_IMAGE", "gif")
        putPermanentInt("launches", 3)

        // commit() writes synchronously, so the reads below already see the cleared store.
        rummyPreferences.edit().clear().commit()

        // A cleared key reads back through loggedInMobile as an empty string, not null.
        assertEquals("", loggedInMobile)
        assertEquals("gif", retrievePermanentString("SPLASH_SCREEN_IMAGE"))
        assertEquals(3, retrievePermanentInt("launches"))
        removePermanent("launches")
        // A removed permanent int reads as 0, the same as one that was never written.
        assertEquals(0, retrievePermanentInt("launches"))
    }
}
