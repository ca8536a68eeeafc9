/*
 * Shows the KYC pending screen, whose bottom button depends on the launch intent: with a
 * CashGamesPlans extra it keeps the plan and offers to continue into that game, otherwise it
 * requests the KYC status and the button only closes the screen. Profile details are requested in
 * both cases.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class KycPendingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kyc_pending)
        supportActionBar?.hide()

        val ivBackTournys = findViewById<AppCompatImageView>(R.id.iv_backTournys)
        ivBackTournys.onOneClick {
            finish()
        }
        val tvTournysTitle = findViewById<TextView>(R.id.tv_tournysTitle)
        tvTournysTitle.text=getString(R.string.kyc_verification)

        if (intent.hasExtra("cashGamesPlans")) {

            cashGamesPlans = intent.getSerializableExtra("cashGamesPlans") as CashGamesPlans

            val btnLobby = findViewById<Button>(R.id.btnLobby)
            btnLobby.text = getString(R.string.continue_to_game)
            btnLobby.setOnClickListener {
                cashGamesPlans?.let { it1 -> joinFreeTicketPoolPlan(it1) }
            }
        }else{
            profileViewModel.getKycStatus(true)

            val btnLobby = findViewById<Button>(R.id.btnLobby)
            btnLobby.text = getString(R.string.lobby)
            btnLobby.onOneClick { finish() }
        }
        profileViewModel.getUserProfileDetailsInfo(true)


    }

    /**
     * Holds the plan taken from the intent, and stays null when no extra was passed, so the
     * continue action joins a plan only once this is set.
     */
    var cashGamesPlans: CashGamesPlans?=null
}
