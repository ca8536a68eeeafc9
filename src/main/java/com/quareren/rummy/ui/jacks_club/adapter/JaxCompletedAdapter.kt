/*
 * Fills one list row per completed club entry: it shows the total winnings, the join count, the
 * remaining token balance, games played, the purchase start time and the entry price, and styles
 * the row by club type and by PLAY or REAL mode. Tapping the stats area asks the hosting
 * JaxClubCompletedActivity for a leaderboard. Tapping the row, or a round in the nested
 * CompletedJaxRoundAdapter, opens JaxClubDetailsActivity for the entry's config. Purchases are
 * paired with user ranks by index before they go to the nested adapter.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.JaxConfigJoinedBinding
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubCompletedModel
import com.quareren.rummy.ui.jacks_club.view.JaxClubCompletedActivity
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A category of "C1" prices the row with new_user_price1, and any other value, null included, uses
 * old_user_price1. The category is also the key looked up in discount_price.
 */
class JaxCompletedAdapter(private val context: Context, private val category: String?) : EasyBindingAdapter<JaxClubCompletedModel.CompletedInfo, JaxConfigJoinedBinding>(
    R.layout.jax_config_joined) {


    override fun onBindViewHolder(
        holder: EasyBindingAdapter.Holder<JaxConfigJoinedBinding>,
        position: Int
    ) {

        val jaxClubConfigInfo = getItem(position)
        val config = jaxClubConfigInfo.config
        // Adds up every rank's wonAmt, so winnings of 50.0 and 25.5 show 75.5, and no ranks shows
        // 0.0.
        var totalWon =  0.0
        jaxClubConfigInfo.userRanks.forEach {
            totalWon +=it.wonAmt
        }
        holder.binding.prize.text = toDecimalFormat(totalWon).toString()
        holder.binding.joinedUserTv.text =  toDecimalFormat(jaxClubConfigInfo.totalJoins) + " Joined"
        // Balance and expired tokens come from the last purchase in the list; last() throws
        // NoSuchElementException if purchases is empty.
        val tokens = jaxClubConfigInfo.purchases.last().tokens
        val expired_tokens = jaxClubConfigInfo.purchases.last().expired_tokens
        holder.binding.balance = "₹" + toDecimalFormat(tokens)
        val configtokens = config.tokens
        val gametokens= config.gameTokens
        holder.binding.jaxsConfig.setOnClickListener {
            if (context != null) {
                // The context is cast to Activity, which throws ClassCastException if the adapter
                // was built with any other kind of Context.
                if ((context as Activity) is JaxClubCompletedActivity) {
                    (context as JaxClubCompletedActivity).showLeaderBoardBottomSheet(jaxClubConfigInfo)
                }
            }
        }
        holder.binding.ivJaxType.loadImageNoPlaceHolder(config.jax_type_img)
        // Any jax_type other than "JAX10" or "JAX20" gets the JAX50 badge.
        if (config.jax_type == "JAX10"){
           holder.binding.typeImg.setBackgroundResource(R.drawable.ic_jax_playing)

        }
        else if (config.jax_type == "JAX20"){
            holder.binding.typeImg.setBackgroundResource(R.drawable.ic_playing_jax20)

        }
        else{
            holder.binding.typeImg.setBackgroundResource(R.drawable.ic_playing_jax50)

        }

        // Only "PLAY" shows the free-entry layout; every other value shows the cash-entry layout.
        if (jaxClubConfigInfo.jaxGamesType == "PLAY") {
            holder.binding.jaxStatsL.setBackgroundResource(R.drawable.jax_itemview_bg_custom_play)
            holder.binding.llCashEntry.visibility = View.GONE
            holder.binding.llFreeEntry.visibility = View.VISIBLE

        } else {
            holder. binding.jaxStatsL.setBackgroundResource(R.drawable.jax_itemview_bg_custom)
            holder.binding.llCashEntry.visibility = View.VISIBLE
            holder.binding.llFreeEntry.visibility = View.GONE
        }

        // Games played out of the total games the config's tokens allow
        val games_played = ((configtokens - tokens - expired_tokens) / gametokens).toString() + "/" + (configtokens / gametokens).toString()
        // For example, config tokens 100, game tokens 10, a remaining balance of 40 and 20 expired
        // give (100-40-20)/10 = 4 played out of 100/10 = 10.
        holder.binding.tvGamePlayed
            .text = games_played

        // The ENGLISH locale keeps the AM/PM marker in English whatever the device language is.
        // The view shows the config's purchase_start_time.
        val formatter: DateFormat = SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.ENGLISH)
        val date = config.purchase_start_time
        val formattedDate = formatter.format(date.getFormattedDate())
        holder.binding.purchaseEndTimeTv.text = formattedDate

        // Gives each purchase the rank at the same index, so purchases must have at least as many
        // entries as userRanks, or the indexing throws.
        jaxClubConfigInfo.userRanks.forEachIndexed { index, _ ->
            jaxClubConfigInfo.purchases[index].userRank = jaxClubConfigInfo.userRanks[index]
        }

        // The nested rounds list is hidden but still gets its adapter and data on every bind.
        holder.binding.roundsRV.visibility = View.GONE
        holder.binding.roundsRV.adapter = CompletedJaxRoundAdapter {
            with(holder.binding.root) {
                if (JaxClubDetailsActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                    "$$$ launchActivity".log(JaxClubDetailsActivity::class.simpleName)
                    // The details screen receives the config as JSON, its id, and fromCompleted =
                    // true.
                    val intent = Intent(context, JaxClubDetailsActivity::class.java).apply {
                        putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo.config)
                        putExtra("configId", jaxClubConfigInfo.config.id)
                        putExtra("fromCompleted", true)
                    }
                    context.startActivity(intent, null)
                }
            }
        }.apply {
            this.submitList(jaxClubConfigInfo.purchases, jaxClubConfigInfo.config.tokens, gametokens)
        }
        // A tap on the whole row builds the same details intent as a tap on a round.
        holder.binding.root.onOneClick { with(holder.binding.root) {
            if (JaxClubDetailsActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                "$$$ launchActivity".log(JaxClubDetailsActivity::class.simpleName)
                val intent = Intent(context, JaxClubDetailsActivity::class.java).apply {
                    putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo.config)
                    putExtra("configId", jaxClubConfigInfo.config.id)
                    putExtra("fromCompleted", true)
                }
                context.startActivity(intent, null)
            }
        } }

        // Both branches do the same steps: find this category's discount, show price minus
        // discount in the fee view for the mode, and show the undiscounted price struck through
        // only when a discount applies.
        if (category == "C1"){
            var price = 0
            if (config.discount_price != null){
                // Gson object keys are unique, so at most one key can equal the category. With
                // discount_price {"C1": 20} and new_user_price1 100, price becomes 20. asInt
                // throws if that value isn't numeric.
                config.discount_price!!.asJsonObject.keys().forEach {
                    if (category == it) {
                        price = config.discount_price!![it].asInt
                    }
                }
            }
            // REAL entries write the fee to tvEntryFee, and all other modes write it to
            // tvEntryFreeFee.
            if (jaxClubConfigInfo.jaxGamesType == "REAL") {
                holder.binding.tvEntryFee.text = toDecimalFormat(config.new_user_price1 - price)
            } else {
                holder.binding.tvEntryFreeFee.text = toDecimalFormat(config.new_user_price1 - price)
            }
            // This comparison holds only when price is 0, meaning no discount matched, and then
            // the struck-through price is hidden.
            if (config.new_user_price1 == config.new_user_price1 - price) {
                holder.binding.tvFakeEntryFee.visibility = View.GONE
            } else {
                // Only REAL entries get the rupee prefix on the original price.
                if (jaxClubConfigInfo.jaxGamesType == "REAL") {
                    holder.binding.tvFakeEntryFee.text =
                        context.resources.getString(R.string.ruppe) + toDecimalFormat(config.new_user_price1)
                } else {
                    holder.binding.tvFakeEntryFee.text =
                        toDecimalFormat(config.new_user_price1)
                }

                holder.binding.tvFakeEntryFee.visibility = View.VISIBLE
                // Assigning the flag replaces any other paint flags on the view with strikethrough
                // alone.
                holder.binding.tvFakeEntryFee.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        else{
            // Here old_user_price1 is the base price. A null category matches no discount key, so
            // the price stays at 0.
            var price = 0
            if (config.discount_price != null){
                config.discount_price!!.asJsonObject.keys().forEach {
                    if (category == it) {
                        price = config.discount_price!![it].asInt
                    }
                }
            }
            if (jaxClubConfigInfo.jaxGamesType == "REAL") {
                holder.binding.tvEntryFee.text = toDecimalFormat(config.old_user_price1 - price)
            } else {
                holder.binding.tvEntryFreeFee.text = toDecimalFormat(config.old_user_price1 - price)
            }
            // Continuing the example, with old_user_price1 100 and a discount of 20, the fee shows
            // 80 and a struck-through 100.
            if (config.old_user_price1 == config.old_user_price1 - price) {
                holder.binding.tvFakeEntryFee.visibility = View.GONE
            } else {
                if (jaxClubConfigInfo.jaxGamesType == "REAL") {
                    holder.binding.tvFakeEntryFee.text =
                        context.resources.getString(R.string.ruppe) + toDecimalFormat(config.old_user_price1)
                } else {
                    holder.binding.tvFakeEntryFee.text = toDecimalFormat(config.old_user_price1)
                }
                holder.binding.tvFakeEntryFee.visibility = View.VISIBLE
                holder.binding.tvFakeEntryFee.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

    }
}
