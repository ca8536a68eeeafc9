/*
 * Renders one leaderboard row per player, filling in name, points, status tag, amount and ranks,
 * then laying out the player's card groups as overlapping card images. onBindViewHolder sets text
 * and visibility from the player's status and posts a Runnable that calls bindCardGroups.
 * submitList first recomputes validWin, which decides whether a winner's cards are shown face up.
 * Card sizes are derived from the first measured row width and kept in the adapter fields and the
 * shared cardGroupSize, so later rows reuse them.
 */
package com.quareren.rummy.ui.game.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import com.quareren.rummy.R
import com.quareren.rummy.databinding.LeadrboardItemBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.marginsRaw
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.getSelectedTheme
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

import kotlinx.android.synthetic.main.card_layout.view.cardIv

/**
 * Rows count as the same item when their _id values match.
 */
class LeaderboardAdapter(val context: Context) :
    EasyBindingAdapter<LeadrboardItemBinding, LeaderboardPlayer>(
        R.layout.leadrboard_item, diffChecker { oldVal, newVal ->
            oldVal._id == newVal._id
        }
    ) {
    // When set, this becomes the background of every row's card area on bind.
    var cardBg: Drawable? = null
    private val unit = 5.dpToPx()
    private val unit2 = unit * 2
    // cardDistance is the horizontal step between overlapping cards, half a card width. It is set
    // together with the other size fields on the first draw.
    private var cardDistance = 0
    private val groupDistance = unit
    // Read once when the adapter is created. The row whose userUniqueId equals it is drawn in
    // highlightColor.
    val userId = retrieveString("USER_ID")
    val highlightColor = Color.parseColor("#f7d000")
    // True when the last submitted list had at least one player who neither won nor dropped. When
    // it is false, a WINNER row shows closed cards.
    var validWin = false
    // Card height, play width and card width stay 0 until bindCardGroups fills them. They are not
    // recomputed while play width is nonzero.
    private var cardHeight = 0
    private var playWidth = 0
    private var cardWidth = 0
    // When true, the amount text gets no chip icon.
    var skipCoins = false

    // Draws each card group with its meld outline once the row width is known.
    private fun bindCardGroups(
        holder: Holder<LeadrboardItemBinding>,
        adapter: LeaderboardAdapter,
        cardGroups: List<List<Card>>, player: LeaderboardPlayer
    ) {
        // The width is cached in the shared top-level cardGroupSize. If the row is not measured
        // yet, it stays 0 and is read again on the next draw, and the size block below also runs
        // again.
        if (cardGroupSize == 0) {
            cardGroupSize = holder.binding.cardsViewHS.width
        }
        if (adapter.playWidth == 0) {
            adapter.playWidth = cardGroupSize
            // The width is the space left after the group gaps, divided by 13 in integer math,
            // times 1.5, minus 3. With a 1000 px row, 4 groups and a 15 px gap: (1000 - 60) / 13 =
            // 72, and 72 * 1.5 - 3 = 105.
            adapter.cardWidth =
                ((adapter.playWidth - cardGroups.size * adapter.groupDistance) / 13 * 1.5 - 3).toInt()
            // Caps the card at 40 dp. The 105 px example stays as it is when 40 dp is larger.
            adapter.cardWidth =
                if (adapter.cardWidth > 40.dpToPx()) 40.dpToPx() else adapter.cardWidth
            // Cards overlap by half a width, and height keeps a 1.43 ratio. So 105 gives a step of
            // 52 and a height of 150.
            adapter.cardDistance = adapter.cardWidth / 2
            adapter.cardHeight = (adapter.cardWidth * 1.43).toInt()
        }
        // Centres ten card widths in the row, with a minimum margin of 10 px. For (1000 - 1050) /
        // 2 the result -25 is raised to 10.
        var offSet = (cardGroupSize - adapter.cardWidth * 10) / 2
        offSet = if (offSet >= 10) offSet else 10
        // addedCardCount runs across all groups, so each card's left edge keeps stepping by
        // cardDistance from one group into the next.
        var addedCardCount = 0
        // Each later group is also pushed right by groupDistance + cardWidth - cardDistance, which
        // is 68 px in the example. This leaves a gap after the half-covered last card of the
        // previous group.
        cardGroups.forEachIndexed { cardGroupIndex, cardsGroup ->
            val groupOffset =
                cardGroupIndex * (adapter.groupDistance + adapter.cardWidth - adapter.cardDistance)
            var bgView: View
            // Dropped players get no meld outline.
            if (!player.status.contains("DROP")) {
                bgView = View(adapter.context)
                holder.binding.cardsView.addView(bgView)
                // The outline starts at the same left edge as the group's first card.
                bgView.marginsRaw(
                    left = groupOffset + offSet + adapter.cardDistance * addedCardCount
                )
                // A width of cardDistance * (size + 1) spans the overlapped cards. A 3-card group
                // is 208 px wide, against 2 * 52 + 105 = 209 px of cards.
                bgView.widthHeightRaw(
                    adapter.cardDistance * (cardsGroup.size + 1), adapter.cardHeight,
                )
                // The high Z keeps the outline drawn over the card views added after it.
                bgView.setZ(99f)
                // Groups whose index is in invalidMeldList get a red outline, and the rest get
                // green.
                if (player.invalidMeldList.contains(cardGroupIndex))
                    bgView.setBackgroundResource(R.drawable.stroke_corner_red)
                else
                    bgView.setBackgroundResource(R.drawable.stroke_corner_green_small)
            }
            cardsGroup.forEachIndexed { cardIndex, card ->
                val cardView = LayoutInflater.from(adapter.context).inflate(
                    R.layout.card_layout,
                    null
                )
                holder.binding.cardsView.addView(cardView)
                val cardFaceIV: ImageView = cardView.cardIv
                cardFaceIV.widthHeightRaw(adapter.cardWidth, adapter.cardHeight)
                // Faces are hidden for dropped players, and for the winner when validWin is false.
                if (player.status.contains("DROP") || (player.status == "WINNER" && !adapter.validWin)) {
                    cardFaceIV.setImageResource(R.drawable.closed_card)
                } else {
                    // The drawable is looked up by name. The name is the face value alone when the
                    // suit is empty, otherwise the suit, an underscore and the face value.
                    cardFaceIV.setImageResource(
                        cardFaceIV.resources.getIdentifier(
                            card.suite + if (card.suite.isEmpty()) {
                                card.faceValue
                            } else {
                                "_${card.faceValue}"
                            }, "drawable", cardFaceIV.context.packageName
                        )
                    )
                }
                (cardView.layoutParams as FrameLayout.LayoutParams).apply {
                    // The cast above relies on addView having given the inflated view the
                    // container's FrameLayout params, since inflating with a null parent leaves
                    // none. Bottom gravity lines the cards up along the bottom edge.
                    gravity = Gravity.BOTTOM
                    cardView.layoutParams = this
                }
                cardView.marginsRaw(
                    left = groupOffset + offSet + adapter.cardDistance * addedCardCount
                )
                cardView.widthHeightRaw(adapter.cardWidth, adapter.cardHeight)
                // Stores the card's index within its group, and the group index, on the view as
                // tags.
                cardView.setTag(R.id.cardIndex, cardIndex)
                cardView.setTag(R.id.groupIndex, cardGroupIndex)
                addedCardCount++
            }
        }
    }

    override fun onBindViewHolder(holder: Holder<LeadrboardItemBinding>, position: Int) {
        val player = getItem(position)
        val cardsGroups = player.cardsGroups
        // Clears old card views first, because a recycled holder still has the children of the
        // player it last showed.
        holder.binding.cardsView.removeAllViews()

        loadImage(holder.binding.dp, player.userProfilePic)
        holder.binding.userName.text = player.userName
        // HALF_COUNT players get an (H) suffix on their points.
        if (player.status == "HALF_COUNT") {
            holder.binding.points.text = "${player.totalPoints}(H)"
        } else {
            holder.binding.points.text = "${player.totalPoints}"
        }

        // The status picks which widgets show. Any status containing DROP shows the drop tag, and
        // ACTIVE shows only the awaiting-submission views. A status containing WINNER, or
        // VALID_SHOW, shows the won mark. Anything else shows the wrong-show or lost tag.
        if (player.status.contains("DROP")) {
            holder.binding.statusIV.visibility = View.VISIBLE
            holder.binding.wonIV.visibility = View.GONE
            holder.binding.statusIV.setImageResource(R.drawable.drop_tag)
            holder.binding.awaitingSubmission1.visibility = View.GONE
            holder.binding.awaitingSubmission2.visibility = View.GONE
            holder.binding.points.visibility = View.VISIBLE
            holder.binding.amount.visibility = View.VISIBLE
            holder.binding.cardsViewHS.visibility = View.VISIBLE
        } else if (player.status == "ACTIVE") {
            holder.binding.statusIV.visibility = View.GONE
            holder.binding.wonIV.visibility = View.GONE
            holder.binding.awaitingSubmission1.visibility = View.VISIBLE
            holder.binding.awaitingSubmission2.visibility = View.VISIBLE
            holder.binding.points.visibility = View.GONE
            holder.binding.amount.visibility = View.GONE
            holder.binding.cardsViewHS.visibility = View.GONE
        } else if (player.status.contains("WINNER") || player.status == "VALID_SHOW") {
            holder.binding.statusIV.visibility = View.GONE
            holder.binding.wonIV.visibility = View.VISIBLE
            holder.binding.awaitingSubmission1.visibility = View.GONE
            holder.binding.awaitingSubmission2.visibility = View.GONE
            holder.binding.points.visibility = View.VISIBLE
            holder.binding.amount.visibility = View.VISIBLE
            holder.binding.cardsViewHS.visibility = View.VISIBLE
        } else {
            holder.binding.statusIV.visibility = View.VISIBLE
            holder.binding.wonIV.visibility = View.GONE
            if (player.status == "INVALID_SHOW") {
                holder.binding.statusIV.setImageResource(R.drawable.wrong_show_tag)
            } else {
                holder.binding.statusIV.setImageResource(R.drawable.lost_tag)
            }
            holder.binding.awaitingSubmission1.visibility = View.GONE
            holder.binding.awaitingSubmission2.visibility = View.GONE
            holder.binding.points.visibility = View.VISIBLE
            holder.binding.amount.visibility = View.VISIBLE
            holder.binding.cardsViewHS.visibility = View.VISIBLE
        }



        // The current user's row uses highlightColor for its text and status tag. Other rows use
        // white, which also resets a recycled row.
        if (player.userUniqueId == userId) {
            holder.binding.userName.setTextColor(highlightColor)
            holder.binding.points.setTextColor(highlightColor)
            holder.binding.amount.setTextColor(highlightColor)
            holder.binding.statusIV.imageTintList = ColorStateList.valueOf(highlightColor)
        } else {
            holder.binding.userName.setTextColor(Color.WHITE)
            holder.binding.points.setTextColor(Color.WHITE)
            holder.binding.amount.setTextColor(Color.WHITE)
            holder.binding.statusIV.imageTintList = ColorStateList.valueOf(Color.WHITE)
        }
        cardBg?.let { holder.binding.cardBg.background = it }
        // With inPlayAmount, the row shows its amount and table rank. A tournament rank, tinted
        // from the selected theme, appears only when rank is above 0.
        if (player.inPlayAmount != null) {
            holder.binding.amount.text =
                player.inPlayAmount!!.inPlayAmount.toDecimalFormat().toString()
            if (!skipCoins) {
                holder.binding.amount.drawableLeft(R.drawable.ic_purple_chips)
            }
            holder.binding.rankTV.isVisible = true
            holder.binding.rankTV.text = "#" + player.inPlayAmount!!.tableRank
            if (player.inPlayAmount!!.rank > 0) {
                holder.binding.tournyrRnkTV.text = "#" + player.inPlayAmount!!.rank
                holder.binding.tournyrRnkTV.isVisible = true
                holder.binding.tournyrRnkTV.backgroundTintList =
                    ColorStateList.valueOf(getSelectedTheme()!!.leaderboard.header2)
            } else {
                holder.binding.tournyrRnkTV.isVisible = false
            }
        } else {
            holder.binding.rankTV.isVisible = false
            holder.binding.tournyrRnkTV.isVisible = false
            holder.binding.tableWinnings.isVisible = false
            // Without inPlayAmount, amount shows +winningAmount for a credit and -wonAmt
            // otherwise. When poolPoints is present, it shows poolPoints truncated to an integer
            // instead.
            if (player.poolPoints == null) {
                if (player.transactionType == "credit")
                    holder.binding.amount.text =
                        "+${player.winningAmount.toDecimalFormat()}"
                else
                    holder.binding.amount.text =
                        "-${player.wonAmt.toDecimalFormat()}"
            } else {
                holder.binding.amount.textAlignment = View.TEXT_ALIGNMENT_CENTER
                holder.binding.amount.text = player.poolPoints!!.toInt().toString()
            }
        }
        // The split amount is shown with the rupee sign only when splitAmount is set.
        if (player.splitAmount != null) {
            holder.binding.splitAmount.text = "Split: \u20b9${player.splitAmount}"
            holder.binding.splitAmount.backgroundTintList =
                ColorStateList.valueOf(getSelectedTheme()!!.light)
            holder.binding.splitAmount.isVisible = true
        } else
            holder.binding.splitAmount.isVisible = false
        // The row width is only measured after layout, so wait on the first bind.
        (holder.binding.cardsView.tag as? Runnable)?.let { holder.binding.cardsView.removeCallbacks(it) }
        // Cancelling the pending draw from an earlier bind of this holder stops it from adding
        // another player's cards to the recycled row.
        val drawCards = Runnable {
            bindCardGroups(
                holder, this,
                cardGroups = cardsGroups, player = player
            )
        }
        // The Runnable is kept in the tag so that the next bind can cancel it.
        holder.binding.cardsView.tag = drawCards
        // The 100 ms delay applies only while cardGroupSize is 0. Once it is cached, the draw is
        // posted with no delay.
        holder.binding.cardsView.postDelayed(drawCards, if (cardGroupSize == 0) 100 else 0)

    }

    // validWin is set before super.submitList so that rows bound from the new list see it. For
    // example, a list of one WINNER and two DROP players gives a count of 0, so validWin is false.
    override fun submitList(list: MutableList<LeaderboardPlayer>?) {
        validWin = (list?.count {
            it.status != "WINNER" && !it.status.contains("DROP")
        } ?: 0) > 0
        super.submitList(list)
    }

}
