package com.quareren.rummy.ui.refer_earn

import android.content.Intent
import android.view.View
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui_new.ReferAndEarnActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile's Refer & Earn shows the referral link the server gives the user; Refer Now shares that link. */
@RunWith(RobolectricTestRunner::class)
class ReferEarnTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun showsServerReferralCodeAndSharesIt() {
        val home = Chain.signIn("9800000702") as HomeActivity
        home.findViewById<View>(R.id.nav4).performClicked()
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.refer_and_earn_cv)?.isShown == true })
        home.findViewById<View>(R.id.refer_and_earn_cv).performClicked()
        val refer = Chain.nextScreen() as ReferAndEarnActivity
        // The server makes the code from the user's name (a new user is Player + the last four digits).
        val link = "https://www.cardgame.example/refer/PLAYER0702"
        assertTrue(Chain.waitFor { refer.binding.referrerLink.text.toString() == link })
        refer.binding.referNowButton.performClicked()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val chooser = generateSequence { app.nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
