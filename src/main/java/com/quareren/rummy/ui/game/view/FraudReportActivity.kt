/*
 * Lets the user report a fraud: the typed description, along with the intent's game and reference
 * extras, is sent through SupportViewModel.createChat. createChatResponse decides the outcome,
 * showing a success popup that closes the activity or a snackbar with the failure description. The
 * report button is enabled only while the query field holds text.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.support.viewModel.SupportViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class FraudReportActivity : BaseActivity() {
    /**
     * Read from the launching intent on first access; when the extra is absent it is null, and the
     * report handler sends an empty string instead.
     */
    val refTxnId: String? by lazy {
        intent.getStringExtras("refTxnId")
    }
    val game: String? by lazy {
        intent.getStringExtras("game")
    }

    val games: String? by lazy {
        intent.getStringExtras("games")
    }


    val supportViewModel: SupportViewModel by lazy {
        // args is always null, so NewInstanceFactory is chosen and ViewModelWithArgumentsFactory
        // never is.
        val args: JsonElement? = null
        ViewModelProvider(
            this,
            if (args == null) ViewModelProvider.NewInstanceFactory() else ViewModelWithArgumentsFactory(args)
        ).get(SupportViewModel::class.java).apply {
            activity = this@FraudReportActivity
            context = this@FraudReportActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_fraud_report)
        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            finish()
        }
        findViewById<TextView>(R.id.tv_tournysTitle).setText(R.string.report_a_fraud)


        // Empty text disables the button and greys its background; this runs only on edits, so the
        // layout sets the initial state.
        findViewById<EditText>(R.id.et_query).afterTextChanged {
            if (it.isEmpty()) {
                findViewById<Button>(R.id.btn_report).isEnabled = false
                findViewById<Button>(R.id.btn_report).setBackgroundResource(R.drawable.gray_button)
            } else {
                findViewById<Button>(R.id.btn_report).isEnabled = true
                findViewById<Button>(R.id.btn_report).setBackgroundResource(R.drawable.button_background)
            }
        }

        supportViewModel.createChatResponse.observe(this) {
            if (it.success) {
                // A success without info shows nothing and leaves the activity open.
                it.info?.let { info ->
                    showRaiseTicketSuccessPopup(
                        it.description, info
                    ){
                        finish()
                    }
                }

            } else {
                showSnack(it.description)
            }
        }

        findViewById<Button>(R.id.btn_report).onOneClick {
            // game becomes the subject and games the profile id; the remaining createChat fields
            // are empty or fixed.
            val query_subject_n = game ?: ""
            val desTypeId = true
            var desc = ""
            if(findViewById<EditText>(R.id.et_query).text.isNullOrEmpty().not()){
                desc = findViewById<EditText>(R.id.et_query).text.toString()
            }
            val profileId = games ?: ""

            supportViewModel.createChat("", emptyList(), query_subject_n, "", desTypeId, "", "", desc, refTxnId ?: "", profileId,
                "ReplaySupport"
            )
        }


    }
}
