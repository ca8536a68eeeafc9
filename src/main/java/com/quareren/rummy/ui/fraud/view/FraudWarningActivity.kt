/*
 * Shows the suspicious-activity warning screen and rebuilds its text and buttons from the user
 * profile in the inherited profileViewModel each time the screen comes to the front. onCreate sets
 * the layout, the title and the back arrow once. onResume picks the reason text by the stored
 * language, then configures the two bottom buttons and the fourth text view from fraud_status.
 * Levels 2 to 5 make that text view open the terms page in WebViewActivity, and levels 4 and 5 can
 * also open FraudReviewActivity. The class keeps no fields, so what it shows depends only on the
 * profile value present when the screen resumes.
 */
package com.quareren.rummy.ui.fraud.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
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

/**
 * Every screen started from here uses request code -1, so no result is delivered back to this
 * activity, and it picks up any change only through its next onResume.
 */
class FraudWarningActivity : BaseActivity() {

    /**
     * Only the parts that never depend on the profile are set here. The system action bar is
     * hidden and the layout's own title view and back arrow are used instead, and the arrow just
     * closes this screen.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_fraud_warning)
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.suspicious_activity_title)
        findViewById<ImageView>(R.id.iv_back).onOneClick {
            finish()
        }
    }

    /**
     * Runs on first display and again after returning from WebViewActivity or FraudReviewActivity,
     * so a profile value that changed in the meantime is shown without recreating the activity.
     */
    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.fraud_warning_tv1).text = getString(R.string.text_under_warning)
        // Reason
        if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") {
            // Only the exact stored code "hi" selects the Hindi bullet list, and any other or
            // missing language falls to English. If the profile value is null, the reason text
            // view is cleared in either case.
            findViewById<TextView>(R.id.fraud_warning_tv2).text = profileViewModel.userProfileInfo.value?.fraudReasonBulletedStringHindi
        } else {
            findViewById<TextView>(R.id.fraud_warning_tv2).text = profileViewModel.userProfileInfo.value?.fraudReasonBulletedStringEnglish
        }

        // A null profile or null status becomes an empty string, which matches no branch, like any
        // unrecognised value. The buttons then stay as the layout defines them, the same result as
        // LEVEL0.
        when (profileViewModel.userProfileInfo.value?.fraud_status ?: "") {
            "LEVEL0" -> {
                // Nothing to change for this level
            }
            "LEVEL1" -> {
                // Levels 1 to 3 replace the close button with the OK button, and OK just closes
                // this screen. Level 1 changes nothing else.
                findViewById<Button>(R.id.btn_close).visibility = View.GONE
                findViewById<Button>(R.id.btn_ok_review).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_ok_review).text = getString(R.string.ok)
                findViewById<Button>(R.id.btn_ok_review).onOneClick {
                    finish()
                }
            }
            "LEVEL2" -> {
                findViewById<Button>(R.id.btn_close).visibility = View.GONE
                findViewById<Button>(R.id.btn_ok_review).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_ok_review).text = getString(R.string.ok)
                findViewById<Button>(R.id.btn_ok_review).onOneClick {
                    finish()
                }
                // Tapping the restriction text opens the terms page in WebViewActivity on top of
                // this screen. The extras carry the page title and the address resolved below.
                findViewById<TextView>(R.id.fraud_warning_tv4).onOneClick {
                    // Not opened on top of the multi-table game screen
                    if (WebViewActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                        log("\$\$\$ launchActivity", WebViewActivity::class.simpleName)
                        val intent = Intent(this, WebViewActivity::class.java).apply {
                            putExtra("ACTIVITY_TITLE", getString(R.string.terms_and_conditions_txt))
                            // The address comes from a JSON string in shared preferences under
                            // REMOTE_CONFIG_WEB_URLS, which is parsed into WebPageUrlsInfo. If the
                            // key is absent or the parsed object has no terms_and_conditions_url,
                            // the built-in default is used. A stored string that is not valid JSON
                            // makes the parse throw at the moment of the tap.
                            putExtra("ACTIVITY_URL", MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)?.let { gson.fromJson<WebPageUrlsInfo>(it, object : TypeToken<WebPageUrlsInfo>() {}.type) }?.terms_and_conditions_url ?: "https://www.cardgame.example/terms-conditions")
                            putExtra("BANNER_RESOURCE_TITLE", "")
                            putExtra("BANNER_DOWNLOAD_URL", "")
                        }
                        startActivityForResult(intent, -1, null)
                    }
                }
                // The restriction wording is set after the click handler, and levels 2 and 3 share
                // the same wording.
                findViewById<TextView>(R.id.fraud_warning_tv4).text = getString(R.string.restrictions_text_level_2_3)
            }
            "LEVEL3" -> {
                // LEVEL3 repeats LEVEL2 line for line, so a change to one of these branches has to
                // be copied to the other to keep both levels alike.
                findViewById<Button>(R.id.btn_close).visibility = View.GONE
                findViewById<Button>(R.id.btn_ok_review).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_ok_review).text = getString(R.string.ok)
                findViewById<Button>(R.id.btn_ok_review).onOneClick {
                    finish()
                }
                findViewById<TextView>(R.id.fraud_warning_tv4).onOneClick {
                    if (WebViewActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                        log("\$\$\$ launchActivity", WebViewActivity::class.simpleName)
                        val intent = Intent(this, WebViewActivity::class.java).apply {
                            putExtra("ACTIVITY_TITLE", getString(R.string.terms_and_conditions_txt))
                            putExtra("ACTIVITY_URL", MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)?.let { gson.fromJson<WebPageUrlsInfo>(it, object : TypeToken<WebPageUrlsInfo>() {}.type) }?.terms_and_conditions_url ?: "https://www.cardgame.example/terms-conditions")
                            putExtra("BANNER_RESOURCE_TITLE", "")
                            putExtra("BANNER_DOWNLOAD_URL", "")
                        }
                        startActivityForResult(intent, -1, null)
                    }
                }
                findViewById<TextView>(R.id.fraud_warning_tv4).text = getString(R.string.restrictions_text_level_2_3)
            }
            "LEVEL4" -> {
                // Levels 4 and 5 show both buttons. Close finishes the screen, and the text and
                // action of the second button depend on canReview.
                findViewById<Button>(R.id.btn_close).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_close).text = getString(R.string.close)
                findViewById<Button>(R.id.btn_close).onOneClick {
                    finish()
                }
                // This is the same terms-page link as the lower levels, but the text below it uses
                // the level 4 restriction string.
                findViewById<TextView>(R.id.fraud_warning_tv4).onOneClick {
                    if (WebViewActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                        log("\$\$\$ launchActivity", WebViewActivity::class.simpleName)
                        val intent = Intent(this, WebViewActivity::class.java).apply {
                            putExtra("ACTIVITY_TITLE", getString(R.string.terms_and_conditions_txt))
                            putExtra("ACTIVITY_URL", MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)?.let { gson.fromJson<WebPageUrlsInfo>(it, object : TypeToken<WebPageUrlsInfo>() {}.type) }?.terms_and_conditions_url ?: "https://www.cardgame.example/terms-conditions")
                            putExtra("BANNER_RESOURCE_TITLE", "")
                            putExtra("BANNER_DOWNLOAD_URL", "")
                        }
                        startActivityForResult(intent, -1, null)
                    }
                }
                findViewById<TextView>(R.id.fraud_warning_tv4).text = getString(R.string.restrictions_text_level_4)

                // Both outcomes of canReview need the second button visible, so it is shown before
                // the branch.
                findViewById<Button>(R.id.btn_ok_review).visibility = View.VISIBLE
                // If canReview is true then Review
                // If canReview is false then show "Under Review"
                if (profileViewModel.userProfileInfo.value?.canReview == true) {
                    // When a review is allowed, close turns gray and Review turns green, which
                    // makes review the highlighted action. Tapping Review opens
                    // FraudReviewActivity over this screen.
                    findViewById<Button>(R.id.btn_close).background = ContextCompat.getDrawable(this, R.drawable.gray_button)
                    findViewById<Button>(R.id.btn_ok_review).text = getString(R.string.review)
                    findViewById<Button>(R.id.btn_ok_review).background = ContextCompat.getDrawable(this, R.drawable.green_button)
                    findViewById<Button>(R.id.btn_ok_review).onOneClick {
                        if (FraudReviewActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                            log("\$\$\$ launchActivity", FraudReviewActivity::class.simpleName)
                            val intent = Intent(this, FraudReviewActivity::class.java)
                            startActivityForResult(intent, -1, null)
                        }
                    }
                } else {
                    // When canReview is false or null, the colours swap and the second button
                    // reads Under Review. Tapping it only shows a toast, so the review screen
                    // cannot be reached from here in this state.
                    findViewById<Button>(R.id.btn_close).background = ContextCompat.getDrawable(this, R.drawable.green_button)
                    findViewById<Button>(R.id.btn_ok_review).text = getString(R.string.under_review)
                    findViewById<Button>(R.id.btn_ok_review).background = ContextCompat.getDrawable(this, R.drawable.gray_button)
                    findViewById<Button>(R.id.btn_ok_review).onOneClick {
                        this.showToast(getString(R.string.already_submitted_for_review))
                    }
                }
            }
            "LEVEL5" -> {
                // LEVEL5 repeats LEVEL4 exactly, including the terms link, the level 4 restriction
                // text and the canReview handling. Both branches must be edited together.
                findViewById<Button>(R.id.btn_close).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_close).text = getString(R.string.close)
                findViewById<Button>(R.id.btn_close).onOneClick {
                    finish()
                }
                findViewById<TextView>(R.id.fraud_warning_tv4).onOneClick {
                    if (WebViewActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                        log("\$\$\$ launchActivity", WebViewActivity::class.simpleName)
                        val intent = Intent(this, WebViewActivity::class.java).apply {
                            putExtra("ACTIVITY_TITLE", getString(R.string.terms_and_conditions_txt))
                            putExtra("ACTIVITY_URL", MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)?.let { gson.fromJson<WebPageUrlsInfo>(it, object : TypeToken<WebPageUrlsInfo>() {}.type) }?.terms_and_conditions_url ?: "https://www.cardgame.example/terms-conditions")
                            putExtra("BANNER_RESOURCE_TITLE", "")
                            putExtra("BANNER_DOWNLOAD_URL", "")
                        }
                        startActivityForResult(intent, -1, null)
                    }
                }
                findViewById<TextView>(R.id.fraud_warning_tv4).text = getString(R.string.restrictions_text_level_4)

                // As in LEVEL4, the second button is made visible before its text and action are
                // chosen.
                findViewById<Button>(R.id.btn_ok_review).visibility = View.VISIBLE
                // If canReview is true then Review
                // If canReview is false then show "Under Review"
                if (profileViewModel.userProfileInfo.value?.canReview == true) {
                    // A review is allowed here: Review gets the green background and close gets
                    // the gray one.
                    findViewById<Button>(R.id.btn_close).background = ContextCompat.getDrawable(this, R.drawable.gray_button)
                    findViewById<Button>(R.id.btn_ok_review).text = getString(R.string.review)
                    findViewById<Button>(R.id.btn_ok_review).background = ContextCompat.getDrawable(this, R.drawable.green_button)
                    findViewById<Button>(R.id.btn_ok_review).onOneClick {
                        if (FraudReviewActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                            log("\$\$\$ launchActivity", FraudReviewActivity::class.simpleName)
                            val intent = Intent(this, FraudReviewActivity::class.java)
                            startActivityForResult(intent, -1, null)
                        }
                    }
                } else {
                    // No review is allowed here: close is highlighted, and the second button only
                    // repeats the already-submitted message as a toast.
                    findViewById<Button>(R.id.btn_close).background = ContextCompat.getDrawable(this, R.drawable.green_button)
                    findViewById<Button>(R.id.btn_ok_review).text = getString(R.string.under_review)
                    findViewById<Button>(R.id.btn_ok_review).background = ContextCompat.getDrawable(this, R.drawable.gray_button)
                    findViewById<Button>(R.id.btn_ok_review).onOneClick {
                        this.showToast(getString(R.string.already_submitted_for_review))
                    }
                }
            }
        }
    }
}
