/*
 * Binds each leaderboard entry into a special_tourney_leaderboard_item row. It shows a medal badge
 * for the top ranks, an arrow when the rank improved, winnings with a rupee sign and total points,
 * and it tints the current user's row. Items are diffed by _id. A click opens the opponent-profile
 * screen through contextAdapter and splTourneyId, which callers must set first. When
 * fromSPLLBLeftSheetFrag is true, a click instead passes the row to onItemClicked.
 */
package com.quareren.rummy.ui.special_leaderboard.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.SpecialTourneyLeaderboardItemBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.drawableRight
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.CustomFragActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers
import com.quareren.rummy.utils.EasyBindingAdapter

class SpecialTourneyLeaderboardAdapter(
    val onPrizeItemClicked : (tourneyId : Int, prizeDistId : Int, prizeType : String, prizeIndex : Int) -> Unit,
    val onItemClicked: (leaderboardUser : MultiTourneyLeaderboardPlayers.Info) -> Unit
) : EasyBindingAdapter<MultiTourneyLeaderboardPlayers.Info, SpecialTourneyLeaderboardItemBinding>(R.layout.special_tourney_leaderboard_item,
    diffChecker { old, new ->
        old._id == new._id
    }, {
        // Predicate on each item's isLoading flag, handed to EasyBindingAdapter alongside the diff
        // checker.
        it.isLoading
    })
{

    // While this is null, tapping a row in the default mode does nothing.
    var contextAdapter: Context? = null
    // When true, row clicks go to onItemClicked instead of starting an activity.
    var fromSPLLBLeftSheetFrag = false

    val userId: String = "USER_ID".retrieveString()
    // Background for the row whose userUniqueId matches userId; othersColor fills every other row.
    val userColor = Color.parseColor("#3e5233")
    val othersColor = Color.parseColor("#272727")
    var refIdListInAdapter: ArrayList<String> = ArrayList()



    // Sent as the splTourneyId extra on each profile launch, and stays empty until a caller sets
    // it.
    var splTourneyId = ""


    override fun onBindViewHolder(holder: Holder<SpecialTourneyLeaderboardItemBinding>, position: Int) {
        val model = getItem(position)
        holder.binding.data = model
        // The arrow shows only when the rank improved: previousRank 5 with rank 2 shows it, while
        // an equal or worse rank hides it.
        holder.binding.arrowIconIv.visibility = if(model.previousRank > model.rank) View.VISIBLE else View.GONE
        holder.binding.winningsTv.drawableRight(0)
        holder.binding.winningsTv.text = "${'\u20B9'}${model.getTournamentWinningsFormatted()}"

        // Ranks 1 to 3 show their medal's badge beside the rank number.
        if(model.rank <= 3){
            holder.binding.rankTv.visibility = View.VISIBLE
            holder.binding.jaxProIv.visibility = View.VISIBLE
            // Rank 1 and rank 2 get their own badges, and any other value reaching here, such as 3
            // or 0, gets third_rank.
            holder.binding.jaxProIv.setImageResource(when (model.rank) { 1 -> R.drawable.first_rank; 2 -> R.drawable.second_rank; else -> R.drawable.third_rank })
        }else{
            holder.binding.rankTv.visibility = View.VISIBLE
            holder.binding.jaxProIv.visibility = View.GONE
        }

        holder.binding.roundTV.visibility = View.GONE
        holder.binding.pointsTV.visibility = View.VISIBLE
        // totalPoints must be non-null or the !! throws, and toInt drops any fraction.
        holder.binding.pointsTV.text = model.totalPoints!!.toInt().toString()

        holder.binding.root.setBackgroundColor(if(model.userUniqueId == userId)userColor else othersColor)

        holder.binding.root.onOneClick {
            if(!fromSPLLBLeftSheetFrag){
                contextAdapter?.apply {
                    // Skip launching when the target is the multi-table game screen and it is already in front
                    if (CustomFragActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity !is MultiTableGameActivity){
                        log("$$$ launchActivity", CustomFragActivity::class.simpleName)
                        // The "type" extra selects the opponent profile, keyed by this row's
                        // userUniqueId.
                        val intent = Intent(this, CustomFragActivity::class.java).apply {
                            putExtra("type", "opponentProfile")
                            putExtra("opponentUserUniqueId", model.userUniqueId)
                            putExtra("splTourneyId", splTourneyId)
                        }
                        startActivity(intent, null)
                    }

                }
            }else{
                onItemClicked(model)
            }
        }

    }

}
