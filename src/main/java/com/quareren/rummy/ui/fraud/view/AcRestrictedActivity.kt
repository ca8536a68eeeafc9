/*
 * Shows the activity_ac_restricted screen without an action bar, offering two exits: one button
 * opens FraudWarningActivity, the other closes this screen. Because the back key is swallowed,
 * these buttons are the only way out.
 */
package com.quareren.rummy.ui.fraud.view

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Button
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.view.MultiTableGameActivity

class AcRestrictedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView. Android throws if this call
        // comes after content has been added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setContentView(R.layout.activity_ac_restricted)
        supportActionBar?.hide()
        val knowMoreBtn = findViewById<Button>(R.id.btn_knowmore)
        knowMoreBtn.onOneClick {
            // Never stack a second MultiTableGameActivity on top of a running one
            if (FraudWarningActivity::class.java.simpleName != "MultiTableGameActivity" ||
                currentActivity == null || currentActivity !is MultiTableGameActivity) {
                log("\$\$\$ launchActivity", FraudWarningActivity::class.simpleName)
                val intent = Intent(this, FraudWarningActivity::class.java)
                // A negative request code means no result comes back to this activity, so this
                // acts like a plain startActivity.
                startActivityForResult(intent, -1, null)
            }
        }
        val okBtn = findViewById<Button>(R.id.btn_ok)
        // Closing is left to this button alone, since onBackPressed below does nothing.
        okBtn.onOneClick {
            finish()
        }
    }


    override fun onBackPressed() {
        // Disable back pressed, for this no need to call super()
    }

}
