/*
 * Shows one club configuration's purchase details together with the user's token history for it.
 * The configuration arrives as a JSON string extra and is parsed lazily into JaxClubConfig.Info.
 * onCreate reads that parsed object into the header, prize and entry-fee views, and applies a
 * category-based discount to the price. It then runs the purchase-window countdown and finally
 * requests the history from WalletViewModel, which fills the list or shows the empty screen.
 * configId and fromCompleted must be read from the intent before the countdown and the history
 * request use them.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.JaxClubTokensHistoryActivityBinding
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.jacks_club.adapter.JaxUserTokenHistoryAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import kotlinx.android.synthetic.main.jax_club_tokens_history_activity.*

class JaxClubTokensHistoryActivity : BaseActivity() {
    private val walletViewModel: WalletViewModel by store()
    lateinit var dataBinding: JaxClubTokensHistoryActivityBinding
    lateinit var configId: String
    // Stays false when the extra is absent; when true, the countdown is skipped and the window is
    // shown as closed.
    var fromCompleted = false
    private val jaxStatus: JaxClubConfig.Info by lazy {
        // The extra is required, because the non-null assertion throws when it is missing.
        val json = intent.getStringExtra("jaxClubConfigInfo")!!.toJsonTree()
        try {
            // A config passed as a JSON string is parsed once more before mapping
            gson.fromJson<JaxClubConfig.Info>(
                if (!json.isJsonObject && !json.isJsonArray) json.string.toJsonTree() else json
            )
        } catch (e: Exception) {
            // If the second parse or the mapping throws, the tree as first parsed is mapped
            // directly instead.
            gson.fromJson<JaxClubConfig.Info>(json)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide();
        dataBinding =
            DataBindingUtil.setContentView(this, R.layout.jax_club_tokens_history_activity)
        configId = intent.getStringExtras("configId")
        if (intent.hasExtra("fromCompleted"))
            fromCompleted = intent.getBooleanExtra("fromCompleted", false)
        tv_tournysTitle.text = getString(R.string.games_history)
        iv_backTournys.setOnClickListener {
            finish()
        }
        // Reading the lazy property here forces the parse once, so any parse failure happens
        // before any view is filled.
        val jaxStatus = jaxStatus
        tv_tournysTitle.text= "JAX ${jaxStatus.jaxClubCount}"
        tvheader.text= "Play ${jaxStatus.jaxClubCount} Games. Win Big!"
        val url= jaxStatus.jax_type_img
        logo.loadURL(url , R.drawable.jax_20)
        dataBinding.jaxConfig = jaxStatus
        dataBinding.canBuy = jaxStatus.canBuyAgain
        winnings.text = getString(R.string.ruppe) + jaxStatus.prizepool.toDecimalFormat()
        prize.text = getString(R.string.ruppe) + jaxStatus.first_prize.toDecimalFormat()
        val userInfo = profileViewModel.getUserProfileInfo().value
        // Category "C1" prices from new_user_price1, and every other category, including a null
        // profile, prices from old_user_price1.
        val isC1 = userInfo?.category == "C1"
        // Stays 0 when there is no discount_price map or no key in it equals the user's category.
        var discountPrice = 0
        if(isC1){
            if (jaxStatus.discount_price != null) {

                // Keys of a JSON object are unique, so at most one entry matches. For example,
                // with {"C1":50} and new_user_price1 500, the price becomes 450.
                for (cat in jaxStatus.discount_price!!.asJsonObject.keys()) {
                    if (profileViewModel.getUserProfileInfo().value?.category == cat)
                        discountPrice = jaxStatus.discount_price!!.get(cat).asInt
                }

            }
            val price = (jaxStatus.new_user_price1 - discountPrice)
            tv_entryFee.text = "${price.toDecimalFormat()}"
            // Equality means no discount was applied, so the struck-through original price is
            // hidden; with the 450 example, 500 is shown struck through.
            val condition = (price == jaxStatus.new_user_price1)
            if (!condition) {
                tv_fake_entryFee.visibility = View.VISIBLE
                tv_fake_entryFee.text =
                    getString(R.string.ruppe) + "${jaxStatus.new_user_price1.toDecimalFormat()}"
                tv_fake_entryFee.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                tv_fake_entryFee.visibility = View.GONE

            }
        }
        else{
            if (jaxStatus.discount_price != null) {

                for (cat in jaxStatus.discount_price!!.asJsonObject.keys()) {
                    if (profileViewModel.getUserProfileInfo().value?.category == cat)
                        discountPrice = jaxStatus.discount_price!!.get(cat).asInt
                }

            }
            // Same calculation as the C1 branch, but based on old_user_price1.
            val price = (jaxStatus.old_user_price1 - discountPrice)
            tv_entryFee.text = "${price.toDecimalFormat()}"
            val condition = (price == jaxStatus.old_user_price1)
            if (!condition) {
                tv_fake_entryFee.visibility = View.VISIBLE
                tv_fake_entryFee.text =
                    getString(R.string.ruppe) + "${jaxStatus.old_user_price1.toDecimalFormat()}"
                tv_fake_entryFee.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                tv_fake_entryFee.visibility = View.GONE

            }
        }
        if (!fromCompleted) {
            // Compares the purchase end time in milliseconds against the device clock adjusted by
            // timeDiffWithServer.
            if (jaxStatus.purchase_end_time.getFormattedDate() > System.currentTimeMillis() - timeDiffWithServer) {
                dataBinding.canBuy = true
            } else {
                jax_status_label.text = getString(R.string.closed)
                dataBinding.canBuy = false
                startIn.visibility = View.GONE
            }
            jax_status_label.setText(R.string.starts_in)
            starts_in_time_tv.visibility = View.VISIBLE
            // The timers are chained. The first counts down to the purchase start; when it ends,
            // the label switches to ends_in and a second timer counts down to the purchase end,
            // which then hides startIn.
            starts_in_time_tv.setHrsCountDownTimer(jaxStatus.purchase_start_time.getFormattedDate(), timerEndCallback = {
                jax_status_label.setText(R.string.ends_in)
                starts_in_time_tv.setHrsCountDownTimer(jaxStatus.purchase_end_time.getFormattedDate(), timerEndCallback = {
                    startIn.visibility = View.GONE

                })
            })
        } else {
            jax_status_label.text = getString(R.string.closed)
            startIn.visibility = View.GONE

        }
        iv_tokens_history.visibility=View.GONE
        //api call
        walletViewModel.getJaxTokensHistory(configId){
            if(it.success){
                if (it.info.isNotEmpty()) {
                    dataBinding.tokenHistoryRV.adapter =
                        JaxUserTokenHistoryAdapter().also { adapter ->
                            adapter.totalEntries = it.info.size
                            // The adapter is given the total entry count plus the config's token
                            // totals, and then receives the list.
                            adapter.totalTokens = jaxStatus.tokens
                            adapter.gameTokens = jaxStatus.gameTokens
                            adapter.submitList(it.info)
                        }
                }
                else{
                    // An empty history replaces the main layout with the empty-state view.
                    dataBinding.mainLayoutTokensHistAct.visibility=View.GONE
                    dataBinding.negativeScreenCl3.visibility=View.VISIBLE
                }
            }
        }

    }

}
