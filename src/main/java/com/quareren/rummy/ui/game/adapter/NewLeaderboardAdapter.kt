/*
 * Binds each LeaderboardPlayer into one leaderboard row: avatar, name, round count, the total
 * column, rank, skill points, rejoin or split mark, status mark and a nested horizontal list of
 * declared card groups. The hosting fragment configures the adapter through its setters and then
 * calls submitList. submitList also works out validWin for the whole list before the rows bind.
 * setPoolUsers, setRankVisible and setTitle redraw at once, while the other setters take effect
 * only on the next bind.
 */
package com.quareren.rummy.ui.game.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.databinding.LeaderboardItemNewBinding
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.model.LeaderboardGameInfo
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PoolUsers
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

/**
 * Rows of the in-table leaderboard (NewLeaderboardFragment, replay): player, status tag, the
 * declared card groups (LeaderBoardCardsAdapter), the round count and the total column whose
 * meaning the fragment sets through [setTitle] ("Total" points, "Amount" ...).
 */
class NewLeaderboardAdapter(
    private val gameInfo: LeaderboardGameInfo,
    private val showShieldLogo: Boolean = true
) : EasyBindingAdapter<LeaderboardPlayer, LeaderboardItemNewBinding>(R.layout.leaderboard_item_new) {

    /**
     * Read once when the adapter is built. A row whose player has this id is drawn in
     * highlightColor.
     */
    private val userId = retrieveString("USER_ID")
    private val highlightColor = Color.parseColor("#f7d000")

    private var theme: Theme? = null
    private var cardBg: Drawable? = null
    private var nestedCardBg: Int? = null
    private var poolUsers: List<PoolUsers>? = null
    private var isJaxClub = false
    private var rankVisible = false
    private var skipCoins = false
    private var title = ""
    private var systemCardInfo: Triple<String, Boolean, String> = Triple("", false, "")
    private var showReDrop = false
    private var winnerPresent = false

    /** True while some player is neither winner nor dropped: only then the winner's cards are shown. */
    private var validWin = false

    fun setTheme(theme: Theme?) {
        this.theme = theme
    }

    /** Redraws the rows with the current theme colours. */
    fun updateTheme() = notifyDataSetChanged()

    /**
     * Like the nested colour, this is applied on bind only when set. A null value leaves the row's
     * background untouched.
     */
    fun setCardBg(drawable: Drawable?) {
        cardBg = drawable
    }

    fun setNestedCardBg(color: Int) {
        nestedCardBg = color
    }

    fun setPoolUsers(poolUsers: List<PoolUsers>?) {
        this.poolUsers = poolUsers
        notifyDataSetChanged()
    }

    /**
     * Read only on bind, so a change after rows are shown needs a redraw, such as setPoolUsers
     * gives.
     */
    fun setJaxClub(isJaxClub: Boolean) {
        this.isJaxClub = isJaxClub
    }

    fun setRankVisible(visible: Boolean) {
        rankVisible = visible
        notifyDataSetChanged()
    }

    fun setSkipCoins(skip: Boolean) {
        skipCoins = skip
    }

    fun setTitle(title: String) {
        this.title = title
        notifyDataSetChanged()
    }

    /** (system card, shadowed, picked by) handed to each row's card groups. */
    fun setSystemCardInfo(info: Triple<String, Boolean, String>) {
        systemCardInfo = info
    }

    /**
     * The flags are stored before super.submitList, so rows bound from the new list see them.
     */
    fun submitList(list: List<LeaderboardPlayer>, showReDrop: Boolean = false, winnerPresent: Boolean = false) {
        this.showReDrop = showReDrop
        this.winnerPresent = winnerPresent
        // Example: statuses WINNER and FIRST_DROP give a count of 0, so false. WINNER and
        // INVALID_SHOW give 1, so true. Any status containing DROP counts as dropped.
        validWin = list.count { it.status != "WINNER" && !it.status.contains("DROP") } > 0
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: Holder<LeaderboardItemNewBinding>, position: Int) {
        val player = getItem(position)
        val binding = holder.binding
        // Placeholder rows (second table padded to three) carry no player.
        if (player.userUniqueId.isEmpty()) {
            // INVISIBLE keeps the row's space, so a padded table keeps its height.
            binding.root.visibility = View.INVISIBLE
            return
        }
        // A recycled placeholder view was hidden, so it is made visible again.
        binding.root.visibility = View.VISIBLE

        binding.dpLeaderboardnew.loadImage(player.userProfilePic, R.drawable.user_game)
        binding.userName.text = player.userName
        binding.splLbIconIV.isVisible = showShieldLogo && player.specialLBRank != null

        // Round count; a half count (middle drop in some formats) is marked with (H).
        binding.tvCount.text = if (player.status == "HALF_COUNT") "${player.totalPoints}(H)" else "${player.totalPoints}"
        binding.tvTotalCountTitle.text = title
        // The in-play amount wins first. Points games, or rows without pool points, show the money
        // signed by transaction type. Otherwise pool points are shown as a whole number, for
        // example "45.0" gives "45", and a non-numeric value is shown as it stands.
        binding.tvTotalCount.text = when {
            player.inPlayAmount != null -> player.inPlayAmount!!.inPlayAmount.toDecimalFormat()
            gameInfo.gameIs("Points") || player.poolPoints.isNullOrEmpty() ->
                if (player.transactionType == "credit") "+${player.winningAmount.toDecimalFormat()}"
                else "-${player.wonAmt.toDecimalFormat()}"
            else -> player.poolPoints!!.toDoubleOrNull()?.toInt()?.toString() ?: player.poolPoints
        }
        binding.ivChips.isVisible = !skipCoins && player.inPlayAmount != null

        // The rank shows only for in-play rows, and only when the fragment turned rank on.
        binding.llRank.isVisible = rankVisible && player.inPlayAmount != null
        player.inPlayAmount?.let { binding.tvRank.text = "#${it.tableRank}" }

        // Club games show the player's skill points from the pool users.
        val poolUser = poolUsers?.find { it.userUniqueId == player.userUniqueId }
        binding.tvSkillPointsScoreBoard.isVisible = isJaxClub && poolUser != null
        if (poolUser != null) binding.tvSkillPointsScoreBoard.text = poolUser.getFormattedSkillTotal()

        // Rejoin / split marks only when some player rejoined or split.
        binding.rejoinSplitLl.isVisible = showReDrop && (player.rejoinUser != null || player.splitUser != null)
        binding.splitStatusTV1.text = when {
            // A split wins over a rejoin when a player has both.
            player.splitUser != null -> "Split: \u20b9${player.splitAmount ?: ""}"
            player.rejoinUser != null -> "Rejoined"
            else -> ""
        }

        // The status mark, with its word on it.
        when {
            // The drop test runs first, so a status containing both DROP and WINNER counts as
            // dropped. Every unmatched status, INVALID_SHOW included, falls to the last branch.
            player.status.contains("DROP") -> {
                binding.statusIV.isVisible = true
                binding.statusIV.setImageResource(R.drawable.img_drop)
                binding.wonIV.isVisible = false
                binding.awaitingSubmission1.isVisible = false
                binding.ivKoStatus.setText(R.string.dropped)
            }
            player.status == "ACTIVE" -> {
                binding.statusIV.isVisible = false
                binding.wonIV.isVisible = false
                binding.awaitingSubmission1.isVisible = true
                binding.ivKoStatus.text = ""
            }
            player.status.contains("WINNER") || player.status == "VALID_SHOW" -> {
                binding.statusIV.isVisible = false
                binding.wonIV.isVisible = true
                binding.awaitingSubmission1.isVisible = false
                binding.ivKoStatus.setText(R.string.won)
            }
            else -> {
                binding.statusIV.isVisible = true
                // INVALID_SHOW gets the wrong-show image and text. Any other leftover status gets
                // the drop image with the lost text.
                binding.statusIV.setImageResource(if (player.status == "INVALID_SHOW") R.drawable.wrong_show else R.drawable.img_drop)
                binding.wonIV.isVisible = false
                binding.awaitingSubmission1.isVisible = false
                binding.ivKoStatus.setText(if (player.status == "INVALID_SHOW") R.string.wrong_show else R.string.lost)
            }
        }

        // Set on every bind, because recycled rows would otherwise keep another player's
        // highlight.
        val textColor = if (player.userUniqueId == userId) highlightColor else Color.WHITE
        binding.userName.setTextColor(textColor)
        binding.tvCount.setTextColor(textColor)
        binding.tvTotalCount.setTextColor(textColor)
        binding.statusIV.imageTintList = ColorStateList.valueOf(textColor)
        cardBg?.let { binding.flLeaderboardItem.background = it }
        nestedCardBg?.let { binding.flNestedCard.setBackgroundColor(it) }

        // Declared groups; an active player has not submitted yet, so no cards are shown.
        binding.rvCardsViewGroup.isVisible = player.status != "ACTIVE"
        // A fresh layout manager and card adapter are built on every bind, carrying the list-wide
        // validWin and system card info.
        binding.rvCardsViewGroup.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCardsViewGroup.adapter = LeaderBoardCardsAdapter(
            binding.root.context,
            player.status,
            player.invalidMeldList,
            player.getCardsGroups(),
            validWin,
            player.pickedCardList,
            systemCardInfo
        ).apply { submitList(player.getCardsGroups()) }
    }
}
