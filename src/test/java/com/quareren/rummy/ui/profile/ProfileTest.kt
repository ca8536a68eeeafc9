package com.quareren.rummy.ui.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.fraud.view.UpdateNameProfilePicActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Home's Profile tab shows the server's profile; a name the server converted is renamed through the app's own screen (one
 *  outside the app's rule refused with its reason). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun renamedUserShowsOnProfileTab() {
        val mobile = "9800000402"
        // The server converted this user's name, so the app asks for a new one after sign-in.
        (URL("${StandIn.url}/_stub/convertName").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"mobile":"$mobile"}""".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        val home = Chain.signIn(mobile) as HomeActivity
        val update = Chain.nextScreen() as UpdateNameProfilePicActivity
        val avatars = update.findViewById<RecyclerView>(R.id.rv_avatars)
        assertTrue(Chain.waitFor { avatars.childCount > 0 })
        avatars.getChildAt(0).performClicked()
        val name = update.findViewById<EditText>(R.id.et_updateName)
        name.requestFocus()
        // A name outside the app's rule (a space, 9 characters) is refused with the server's reason.
        name.setText("Meera Ace")
        name.rootView.requestLayout()
        assertTrue(Chain.waitFor { update.findViewById<View>(R.id.tv_errorMessage).visibility == View.VISIBLE })
        assertEquals("Username must be 4 to 8 letters, digits or underscores, starting with a letter", update.findViewById<TextView>(R.id.tv_errorMessage).text.toString())
        name.requestFocus()
        name.setText("Ace0402")
        // The name is checked when the keyboard closes, at the next layout with the field focused.
        name.rootView.requestLayout()
        assertTrue(Chain.waitFor { update.findViewById<View>(R.id.iv_nameStatus).visibility == View.VISIBLE })
        update.findViewById<View>(R.id.above_18).performClick()
        update.findViewById<View>(R.id.btn_proceed).performClick()
        assertTrue(Chain.waitFor { update.isFinishing })

        home.findViewById<View>(R.id.nav4).performClicked()
        assertTrue(Chain.waitFor { home.findViewById<TextView>(R.id.tv_username)?.text?.toString() == "Ace0402" })
        assertEquals(mobile, home.findViewById<TextView>(R.id.tv_user_phone_number).text.toString())
        // The avatar picked on the rename screen is the profile's picture.
        assertTrue(Chain.waitFor { com.quareren.rummy.extensions.retrieveString("USER_PIC") == "${StandIn.url}/_stub/avatar/1.png" })
    }
}
