/*
 * Shows the status of the user's submitted address document. On creation it fills the address
 * field from an optional STATE extra. It then fetches the document details and, on success, styles
 * the screen by status code. A pending or any other non-rejected status dims the form and locks
 * the button. A rejected status offers a resubmit that opens AddressVerificationActivity with the
 * current address and the document id. Status text goes through getAddressVerificationStatus,
 * which swaps a known English message for its Hindi form, and the file type decides which image
 * layout stays visible.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import classnames.nameMatches

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.utils.Constants

class AddressVerificationStatusActivity : BaseActivity() {

    /**
     * Known status messages to look for in server comments. Each entry's Hindi counterpart must
     * sit at the same index in hindiVerificationStatus, because lookups pair the two lists by
     * position.
     */
    val englishVerificationStatus = arrayListOf(
        "Your Address Document has been submitted for verification. It usually takes 24-48 hours for verification, sit back and relax!"
    )

    val hindiVerificationStatus = arrayListOf(
        "वेरिफिकेशन के लिए आपका पता प्रमाण प्रस्तुत किया गया है। आमतौर पर वेरिफिकेशन के लिए 24-48 घंटे लगते हैं। बैठो और आराम करो।"
    )
    /**
     * Within this class it is assigned only when a match is found. It starts empty and keeps the
     * previous match until a new one replaces it.
     */
    var addressVerificationStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_verification_status)
        findViewById<ImageView>(R.id.iv_back).onOneClick {
            finish()
        }
        supportActionBar?.f()
        // Fills the field from the launching screen; a successful fetch overwrites it with the
        // server's address a few steps later.
        if (intent.hasExtra("STATE")) {
            val gotState = intent.getStringExtras("STATE")
            findViewById<EditText>(R.id.et_user_pincode).setText(gotState)
        }
        // All rendering happens inside the success branch; an unsuccessful response leaves only
        // the prefilled text and the default layout.
        apiServicesPlatform.getUserDocumentDetails().execute(this, true) {
            if (it.success) {
                findViewById<TextView>(R.id.tv_document_type).text = it.info.fileType
                findViewById<EditText>(R.id.et_user_pincode).setText(it.info.address)
                // Only the pending and rejected codes are matched explicitly; any other code is
                // shown as accepted.
                when (it.info.status) {
                    Constants.DocumentErrorCodes.USER_DETAILS_PENDING.code -> {
                        findViewById<RelativeLayout>(R.id.rl_tool_bar).alpha = 0.5F
                        findViewById<LinearLayout>(R.id.ll_address).alpha = 0.5F
                        findViewById<Button>(R.id.btn_submit_address)
                            .setBackgroundColor(Color.parseColor("#656565"))
                        findViewById<Button>(R.id.btn_submit_address)
                            .text = getString(R.string.submitted)
                        // Comments that contain a known English message become the localized text;
                        // otherwise the raw server comments are shown unchanged.
                        findViewById<TextView>(R.id.tv_address_verification_status).text =
                            getAddressVerificationStatus(it.info.comments).ifEmpty { it.info.comments }
                    }

                    Constants.DocumentErrorCodes.USER_DETAILS_REJECTED.code -> {
                        findViewById<TextView>(R.id.tv_address_verification_status).setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.rejected_icon,
                            0,
                            0,
                            0
                        )
                        findViewById<TextView>(R.id.tv_address_verification_status).text =
                            getAddressVerificationStatus(it.info.comments).ifEmpty { it.info.comments }
                        findViewById<Button>(R.id.btn_submit_address).text =
                            getString(R.string.re_submit)
                        findViewById<Button>(R.id.btn_submit_address).onOneClick {
                            // The launch is skipped only when nameMatches returns true and the
                            // current activity is a MultiTableGameActivity; in every other case
                            // the resubmit screen opens.
                            if (!nameMatches(AddressVerificationActivity::class.java, "MultiTableGameActivity")
                                || currentActivity == null
                                || currentActivity !is MultiTableGameActivity
                            ) {
                                log("$$$ launchActivity", AddressVerificationActivity::class.simpleName)
                                val launchIntent = Intent(this, AddressVerificationActivity::class.java)
                                launchIntent.putExtra(
                                    "STATE",
                                    findViewById<EditText>(R.id.et_user_pincode).text.toString()
                                )
                                // Carries the rejected document's id alongside the address text
                                // taken from the field.
                                launchIntent.putExtra("docId", it.info.document_id)
                                // A negative request code tells the platform not to deliver a
                                // result, so this acts like a plain start.
                                startActivityForResult(launchIntent, -1, null)
                            }
                            // Closes this screen whether or not the resubmit screen was launched.
                            finish()
                        }
                    }

                    else -> {
                        // Any other status: the form is dimmed, the button is hidden and a green
                        // tick marks the status text.
                        findViewById<RelativeLayout>(R.id.rl_tool_bar).alpha = 0.5F
                        findViewById<LinearLayout>(R.id.ll_address).alpha = 0.5F
                        findViewById<Button>(R.id.btn_submit_address).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.tv_address_verification_status).text =
                            getAddressVerificationStatus(it.info.comments).ifEmpty { it.info.comments }
                        findViewById<TextView>(R.id.tv_address_verification_status).setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.green_tick_20dp,
                            0,
                            0,
                            0
                        )
                    }
                }
                // AADHARCARD and DRIVINGLICENSE keep the front/back layout and hide the single
                // one, BANK and PASSPORT do the reverse, and any other type leaves both layouts
                // visible and only shows a toast.
                if (it.info.fileType == "AADHARCARD" || it.info.fileType == "DRIVINGLICENSE") {
                    findViewById<LinearLayout>(R.id.ll_single_document).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_document_front).loadURL(it.info.file1)
                    findViewById<ImageView>(R.id.iv_document_back).loadURL(it.info.file2)
                } else if (it.info.fileType == "BANK" || it.info.fileType == "PASSPORT") {
                    findViewById<LinearLayout>(R.id.ll_dual_document).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_upload_bank_statement).loadURL(it.info.file1)
                } else {
                    this.showToast(getString(R.string.no_record))
                }
            }
        }
    }

    /**
     * Loops over every entry without stopping, so when several entries match, the last one wins.
     * Matching is case-insensitive containment. For example, comments that hold the English
     * sentence plus extra text return the Hindi entry at index 0 when SELECTED_LANGUAGE is "hi",
     * and the English sentence otherwise. Comments such as "Blurry photo" match nothing, so the
     * field's current value is returned, which is empty unless an earlier call matched.
     */
    private fun getAddressVerificationStatus(addressStatusArgument: String): String {
        englishVerificationStatus.forEachIndexed { index, searchString ->
            if (addressStatusArgument.contains(searchString, true)) {
                addressVerificationStatus = if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") {
                    hindiVerificationStatus[index]
                } else {
                    searchString
                }
            }
        }
        return addressVerificationStatus
    }
}
