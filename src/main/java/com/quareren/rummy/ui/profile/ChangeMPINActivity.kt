/*
 * Builds the screen in onCreate and does all its work in the button's click handler. It reads the
 * three fields and checks them against the locally stored MPIN. Only when both checks pass does it
 * call the server. The stored MPIN changes only after the server reports success, so a rejected or
 * failed change leaves the old value in place.
 */
package com.quareren.rummy.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.loggedInMobile
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putPermanentString
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.showToast

/**
 * Changes the MPIN of the signed-in number (opened from ProfileFragment and SettingsActvity): the
 * current MPIN, the new one twice, then userService/changeMPIN. On success the new MPIN replaces
 * <mobile>_MPIN, the key the MPIN screens read.
 */
class ChangeMPINActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_mpin)
        // The layout's own title row stands in for the action bar.
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tv_tournysTitle).text = getString(R.string.change_mpin)
        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick { finish() }
        val tvError = findViewById<TextView>(R.id.tv_change_mpin_error)

        findViewById<Button>(R.id.btn_change_mpin).onOneClick {
            val oldMpin = findViewById<EditText>(R.id.et_old_mpin).text.toString()
            val newMpin = findViewById<EditText>(R.id.et_new_mpin).text.toString()
            val confirm = findViewById<EditText>(R.id.et_confirm_new_mpin).text.toString()
            // The saved MPIN is read at click time, so it reflects any value stored since the
            // screen opened.
            val saved = retrievePermanentString(loggedInMobile + "_MPIN")
            // The error view is shown first; only the branch that passes both checks hides it.
            tvError.visibility = View.VISIBLE
            when {
                // With nothing stored (empty string), the local current-MPIN check is skipped and
                // only the server judges the old MPIN.
                saved.isNotEmpty() && oldMpin != saved -> tvError.text = getString(R.string.wrong_current_mpin)
                // The new MPIN must be exactly 4 characters and match the confirmation. For
                // example, "12345", or "1234" against "1243", is rejected. Digits are not checked
                // here.
                newMpin.length != 4 || newMpin != confirm -> tvError.text = getString(R.string.mpin_mismatch)
                else -> {
                    tvError.visibility = View.GONE
                    apiServicesPlatform.changeMPIN(jsonObject("oldMpin" to oldMpin, "newMpin" to newMpin))
                        .execute(this, true) {
                            if (it.success) {
                                // The new MPIN is stored only after success, so the local value
                                // follows what the server accepted.
                                putPermanentString(loggedInMobile + "_MPIN", newMpin)
                                showToast(this, it.description)
                                finish()
                            } else {
                                tvError.visibility = View.VISIBLE
                                // The server's description is shown as the error, and the screen
                                // stays open for another try.
                                tvError.text = it.description
                            }
                        }
                }
            }
        }
    }
}
