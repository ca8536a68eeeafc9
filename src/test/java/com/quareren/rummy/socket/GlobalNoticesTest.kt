package com.quareren.rummy.socket

import com.quareren.rummy.Chain
import com.quareren.rummy.StandIn
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notices the servers push to a signed-in app over the global socket (GlobalSocketViewModel). */
@RunWith(RobolectricTestRunner::class)
class GlobalNoticesTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun aReleasedBonusShowsOnHome() {
        val home = Chain.signIn("9800000011")!!
        // The app subscribes once home opens; the notice is pushed until a subscribed client gets it.
        assertTrue(Chain.waitFor {
            StandIn.notify("9800000011", "bonus_released", """{"success":true,"info":{"amount":"50"}}""") &&
                Chain.waitFor(2) { "Bonus of \u20B950 credited" in Chain.visibleTexts(home) }
        })
    }
}
