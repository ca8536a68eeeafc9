/*
 * Shows the responsible-gaming screen with a title, a back arrow and a suspend-account button that
 * opens SuspendAccountDialog unless the guard built on StringBuilders.matchesClassName and
 * currentActivity holds it back.
 */
package com.quareren.rummy.ui.profile

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import util.StringBuilders
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.view.MultiTableGameActivity

class ResponsibleGamingActvity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_responsible_gaming_actvity)
        supportActionBar?.hide()

        val tv_text:TextView = findViewById(R.id.tv_toolbarTitle)
        tv_text.setText(getString(R.string.responsible_gaming))
        findViewById<ImageView>(R.id.iv_back).onOneClick {
            onBackPressed()
        }
        findViewById<AppCompatButton>(R.id.btn_suspendAccount).onOneClick {
            val intentSetup: Intent.() -> Unit = {}
            // The tap is ignored only when matchesClassName returns true and currentActivity is a
            // MultiTableGameActivity; in any other case the dialog is launched.
            if (!StringBuilders.matchesClassName(SuspendAccountDialog::class.java, "MultiTableGameActivity")
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity) {
                log("\$\$\$ launchActivity", SuspendAccountDialog::class.simpleName)
                val intent = Intent(this, SuspendAccountDialog::class.java)
                intent.intentSetup()
                // intentSetup adds nothing to the intent, and a negative request code means no
                // result comes back to this screen.
                startActivityForResult(intent, -1, null)
            }
        }
    }
}
