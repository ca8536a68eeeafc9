/*
 * Lets the user choose English or Hindi on a blurred panel that slides up, with English chosen by
 * default, and keeps the choice in selectedLang as "en" or "hi". The two select methods swap the
 * tick icons and text colours so that only one option is highlighted at a time. The proceed button
 * applies the chosen locale, sends an analytics event with the code, saves a permanent flag that
 * selection is done, opens HomeActivity and then closes this screen.
 */
package com.quareren.rummy.ui.login.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putPermanentBoolean
import com.quareren.rummy.extensions.setBackgroundBlur
import com.quareren.rummy.extensions.setStatusBarColor
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.utils.Constants
import eightbitlab.com.blurview.BlurView

class LanguageSelectionActivity : BaseActivity() {
    /**
     * Starts empty, but initUi sets it to "en" before any click can happen, so proceed never sends
     * the empty value.
     */
    var selectedLang = ""

    /**
     * Must run after setContentView because every view lookup here needs the inflated layout; it
     * ends by making English the default choice.
     */
    private fun initUi() {

        findViewById<LinearLayout>(R.id.ll_lang_selection)
            .startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up))

        supportActionBar?.hide()

        setStatusBarColor(R.color.black)

        val blurView: BlurView = findViewById(R.id.lang_selection_blur_view)
        setBackgroundBlur(blurView)
        selectEnglishLanguage()

    }

    /**
     * Clears the Hindi highlight only when its tick is showing, then marks English, so calling it
     * again leaves the screen unchanged.
     */
    private fun selectEnglishLanguage() {
        if (findViewById<ImageView>(R.id.iv_hindi_lang_selected_tick).isVisible) {
            findViewById<ImageView>(R.id.iv_hindi_lang_selected_tick).isVisible = false
            findViewById<TextView>(R.id.tv_hin_lang)
                .setTextColor(Color.WHITE)
        }
        findViewById<ImageView>(R.id.iv_eng_lang_selected_tick).isVisible = true
        findViewById<TextView>(R.id.tv_english_lang)
            .setTextColor(Color.parseColor("#d19121"))
        selectedLang = "en"

    }

    /**
     * Works like selectEnglishLanguage with the roles swapped: it clears the English highlight if
     * shown, then highlights Hindi and stores "hi".
     */
    private fun selectHindiLang() {
        if (findViewById<ImageView>(R.id.iv_eng_lang_selected_tick).isVisible) {
            findViewById<ImageView>(R.id.iv_eng_lang_selected_tick).isVisible = false
            findViewById<TextView>(R.id.tv_english_lang)
                .setTextColor(Color.WHITE)
        }
        selectedLang = "hi"

        findViewById<ImageView>(R.id.iv_hindi_lang_selected_tick).isVisible = true
        findViewById<TextView>(R.id.tv_hin_lang)
            .setTextColor(Color.parseColor("#d19121"))


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)

        initUi()
        val flSelectEngLan = findViewById<FrameLayout>(R.id.fl_select_eng_lan)

        flSelectEngLan.onOneClick {
            selectEnglishLanguage()
        }
        val flSelectHindLan = findViewById<FrameLayout>(R.id.fl_select_hindi_lan)

        flSelectHindLan.onOneClick {
            selectHindiLang()
        }

        val btnProceedLangSel = findViewById<Button>(R.id.btn_proceed_lang_sel)
        btnProceedLangSel.onOneClick {
            // The locale is applied first, and the same code is then sent as the Selected_Language
            // event parameter.
            changeLocaleLang(selectedLang)
            val event = Constants.FirebaseCustomEvents.Set_Language.event
            val params = Bundle()
            params.putString(
                "Selected_Language",
                selectedLang
            )

            triggerCustomFirebaseEvent(
                event,
                params
            )
            // Saved under this exact key, so any code that reads the flag must use the same
            // string.
            putPermanentBoolean("IS_LANGUAGE_SELECTION_DONE", true)

            // Skip opening the home screen when a multi-table game is already in front
            if (HomeActivity::class.java.simpleName == "MultiTableGameActivity" && currentActivity != null && currentActivity is MultiTableGameActivity
            ) {
            } else {
                log(
                    "$$$ launchActivity",
                    HomeActivity::class.simpleName
                )
                val intent = Intent(this, HomeActivity::class.java)
                    .apply {
                        this.putExtra("IS_FROM_SPLASH", false)
                    }
                // A negative request code means no result comes back, so this acts like a plain
                // startActivity.
                startActivityForResult(intent, -1, null)
            }
            // Runs on both branches and finishes this activity and those below it with the same
            // affinity, so pressing back does not return to language selection.
            finishAffinity()
        }

    }

}
