/*
 * Shows a form for requesting a review. Its explanation text comes from the profile already held
 * in profileViewModel, in Hindi or English. Two checkboxes act as a mutually exclusive pair, and a
 * third must be ticked before submitting. On submit, profileViewModel.requestFraudReview sends the
 * pair's choice and the typed text. A success clears canReview on the cached profile and closes
 * the screen, while a failure only shows the server's description. Tapping the terms line opens
 * WebViewActivity with a URL read from stored remote config JSON.
 */
package com.quareren.rummy.ui.fraud.view

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.WebViewActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo

class FraudReviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fraud_review)
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.request_for_review)

        findViewById<ImageView>(R.id.iv_back).onOneClick {
            finish()
        }

        // Only the stored value "hi" selects Hindi; any other value, or none, selects English. If
        // no profile is loaded yet, the text is set to null and shows empty.
        findViewById<TextView>(R.id.fraud_review_tv1).text =
            if (retrievePermanentString("SELECTED_LANGUAGE")=="hi"){
                profileViewModel.userProfileInfo.value?.fraudReasonBulletedStringHindi
            }else{
                profileViewModel.userProfileInfo.value?.fraudReasonBulletedStringEnglish
            }

        findViewById<Button>(R.id.btn_submit_review).onOneClick {
            // The third checkbox acts as the terms gate. Without it ticked, nothing is sent and a
            // toast is shown instead.
            if (findViewById<CheckBox>(R.id.cb3_fraud_review).isChecked){
                // Only the first checkbox's state is sent. After any tap, the listeners below keep
                // the second checkbox as its opposite.
                profileViewModel.requestFraudReview(findViewById<CheckBox>(R.id.cb1_fraud_review).isChecked, findViewById<EditText>(R.id.fraud_review_et1).text.toString()) {
                    if (it.success){
                        // Changes the cached profile object in place, without fetching it again.
                        profileViewModel.userProfileInfo.value?.canReview = false
                        showToast(this, it.description)
                        finish()
                    }else{
                        showToast(this, it.description)
                    }
                }
            }else showToast(this, "Please accept T & C to continue.")
        }

        findViewById<TextView>(R.id.fraud_review_tv8).text = getString(R.string.i_have_read_tc)
        findViewById<TextView>(R.id.fraud_review_tv8).onOneClick {
            // Never stack a second MultiTableGameActivity on top of a running one
            if (WebViewActivity::class.java.simpleName != "MultiTableGameActivity" ||
                currentActivity == null || currentActivity !is MultiTableGameActivity) {
                log("\$\$\$ launchActivity", WebViewActivity::class.simpleName)
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("ACTIVITY_TITLE", getString(R.string.terms_and_conditions_txt))
                // Reads the stored web URL set as JSON. If the key is absent, the result is null
                // and the fallback below is used.
                val webPageUrlSet =
                    MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)?.let { json ->
                        val model: WebPageUrlsInfo =
                            gson.fromJson(json, object : TypeToken<WebPageUrlsInfo>() {}.type)
                        model
                    }

                // The fixed URL is used whenever the stored set or its terms_and_conditions_url is
                // null.
                intent.putExtra("ACTIVITY_URL", webPageUrlSet?.terms_and_conditions_url ?: "https://www.cardgame.example/terms-conditions")
                intent.putExtra("BANNER_RESOURCE_TITLE", "")
                intent.putExtra("BANNER_DOWNLOAD_URL", "")
                // The negative request code means no result is delivered back.
                startActivityForResult(intent, -1, null)
            }
        }

        // Example: ticking the first checkbox sets the second to false. The second's listener then
        // sets the first to true, which it already is, so no further change event fires and there
        // is no loop.
        findViewById<CheckBox>(R.id.cb1_fraud_review).setOnCheckedChangeListener{ button, isChecked ->
            findViewById<CheckBox>(R.id.cb2_fraud_review).isChecked = !isChecked
        }

        // Mirror of the listener above, so tapping either box of the pair leaves exactly one of
        // the two checked.
        findViewById<CheckBox>(R.id.cb2_fraud_review).setOnCheckedChangeListener{ button, isChecked ->
            findViewById<CheckBox>(R.id.cb1_fraud_review).isChecked = !isChecked
        }
    }
}
