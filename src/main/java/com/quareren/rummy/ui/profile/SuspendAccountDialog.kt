/*
 * Lets the user choose a suspension length and type, sends the choice through
 * profileViewModel.blockMe, and on a successful reply moves to GuestUserActivity and clears the
 * session. blockType is the state shared by the radio listener and the submit button, while the
 * observer registered in onCreate reacts to bloclMeResponse.
 */
package com.quareren.rummy.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import util.StringBuilders
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.clearUserSavedData
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity

class SuspendAccountDialog : BaseActivity() {

    /**
     * Starts as DAY to match rb_24hr, which onCreate checks by default, and becomes WEEK when
     * rb_1week is chosen.
     */
    var blockType:String = "DAY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, or it throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setContentView(R.layout.activity_suspend_account_dialog)
        supportActionBar?.hide()

        findViewById<RadioButton>(R.id.rb_24hr).isChecked = true
        findViewById<ImageView>(R.id.btn_closeDialog).onOneClick {
            onBackPressed()
        }
        // Ignores checkedId and reads both buttons directly, so blockType follows whichever of the
        // two is checked.
        findViewById<RadioGroup>(R.id.rg_suspend).setOnCheckedChangeListener { group, checkedId ->

            if (findViewById<RadioButton>(R.id.rb_24hr).isChecked) {
                blockType = "DAY"
            }
            if (findViewById<RadioButton>(R.id.rb_1week).isChecked) {
                blockType = "WEEK"
            }
        }
        findViewById<AppCompatButton>(R.id.btn_suspendAccount).onOneClick {
            // A ticked cb_condition sends Permanent, otherwise Temporary, together with the
            // current blockType; for example, unticked with rb_1week sends Temporary and WEEK.
            profileViewModel.blockMe(if (findViewById<CheckBox>(R.id.cb_condition).isChecked)
                "Permanent" else "Temporary",blockType)
        }
        profileViewModel.bloclMeResponse.observe(this, { response: BaseModel ->
            if (response.success){
                val intentSetup: Intent.() -> Unit = {}
                if (!StringBuilders.matchesClassName(GuestUserActivity::class.java, "MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity) {
                    log("\$\$\$ launchActivity", GuestUserActivity::class.simpleName)
                    val intent = Intent(this, GuestUserActivity::class.java)
                    intent.intentSetup()
                    startActivityForResult(intent, -1, null)
                }
                // The guest screen is launched first, then finishAffinity closes this screen and
                // those below it, and only then is saved user data cleared and remote config
                // reloaded.
                finishAffinity()
                clearUserSavedData()
                initRemoteConfig()
            }
        })
    }
}
