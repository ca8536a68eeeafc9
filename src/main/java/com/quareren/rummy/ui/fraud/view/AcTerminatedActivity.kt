/*
 * Shows a blocking screen whose only exits are its two buttons, because the back key is swallowed.
 * One button clears the stored user data and then opens the guest user screen. The other asks the
 * system to uninstall this app.
 */
package com.quareren.rummy.ui.fraud.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.widget.Button
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.logoutAndRemoveData
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.openGuestUserScreen
import com.quareren.rummy.utils.Constants

class AcTerminatedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setContentView(R.layout.activity_ac_terminated)
        supportActionBar?.hide()
        val logoutBtn = findViewById<Button>(R.id.btn_logout)
        logoutBtn.onOneClick {
            // Data is removed first, so it is already cleared by the time the guest screen is
            // opened.
            logoutAndRemoveData(this)
            openGuestUserScreen(this)
        }

        val uninstallBtn = findViewById<Button>(R.id.btn_uninstall)
        uninstallBtn.onOneClick {
            // Only an exact match on the debug package name targets the debug build. Any other
            // running package name, for example "com.quareren.rummy", maps to the release package.
            val myPackage = if (packageName == "com.quareren.rummy.debug"){
                "com.quareren.rummy.debug"
            }else {
                "com.quareren.rummy"
            }

                // The "package:" scheme together with ACTION_DELETE makes the system show its own
                // uninstall confirmation for that package. The app does not remove itself
                // directly.
                val packageUri = Uri.parse("package:$myPackage")
                val uninstallIntent = Intent(Intent.ACTION_DELETE, packageUri)
                startActivity(uninstallIntent)


        }
    }

    override fun onBackPressed() {
        // Disable back pressed, for this no need to call super()
    }


}
