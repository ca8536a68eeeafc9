/*
 * Binds each player row of a tournament table summary by setting the row's TableUsers on the
 * binding and then adjusting the badge, coin icon, trophy and rank views. Those adjustments depend
 * on the two constructor strings, and rows are passed to diffChecker keyed on userUniqueId.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.annotation.SuppressLint
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TournamentTableItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.ui.tournys.models.TableUsers
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.EasyBindingAdapter

class TournamentsTableSummaryAdapter(
    val format: String = "",
    val winnerUserName: String = ""
) : EasyBindingAdapter<TableUsers, TournamentTableItemsBinding>(R.layout.tournament_table_items,
    diffChecker { t, t2 -> t.userUniqueId == t2.userUniqueId }) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<TournamentTableItemsBinding>, position: Int) {
        getItemAt(position).apply {
            holder.binding.data = this

            // The eliminated badge shows only for the pools, ko and points formats when status
            // equals ELIMINATED ignoring case; otherwise it is set to GONE so a reused row does
            // not keep an old badge.
            if ((format == "pools" || format == "ko" || format == "points")
                && status.equals(Constants.PoolsTourneyGameStatus.ELIMINATED.name, true)) {
                holder.binding.llEliminatedBadge.visibility = View.VISIBLE
            } else {
                holder.binding.llEliminatedBadge.visibility = View.GONE
            }

            // The coin drawable is added to the points text only for the 6p-deals format.
            if (format == "6p-deals") {
                holder.binding.tvUserPoints.drawableLeft(R.drawable.ic_coins_icon_tourney_12dp)
            }

            // The trophy is made INVISIBLE rather than GONE, so non-winner rows keep its space.
            if (userName == winnerUserName) {
                holder.binding.aivTrophy.visibility = View.VISIBLE
            } else {
                holder.binding.aivTrophy.visibility = View.INVISIBLE
            }

            // Rank comes from list order, not from a field, so position 0 shows "#1".
            holder.binding.tvRankNumber.text = "#${position + 1}"
        }
    }
}
