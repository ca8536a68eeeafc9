package com.quareren.rummy.game.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.dpToPxFloat
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.ui.views.CardView
import com.quareren.rummy.game.ui.views.PlayerViews

class GameActivity : Hilt_GameActivity() {

    private var cardHeight: Int = 0
    private var cardWidth: Int = 0
    private var playWidth: Int = 0
    private val groupDistance: Int get() = unit2
    private var cardDistance: Int = 0
    lateinit var binding: ActivityGameBinding

    private val unit: Int = dpToPx(5)
    private val unit2: Int = 2 * unit

    private lateinit var playerViews: PlayerViews

    private val cardsDistributionFragment: CardsDistributionFragment by lazy { CardsDistributionFragment() }

    private fun captureScreenshot(view: View): Bitmap {
        // Bitmap.createBitmap throws if the view has zero width or height, so this needs a
        // laid-out view.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    // Runs once the play area has been measured: sizes the cards and lays out the seat positions.
    private fun onDimensionsMeasured(view: View) {
        val dimens = GameDimens
        // GameDimens is filled only while its width is still 0, so later calls reuse the first
        // measurement instead of re-reading the views.
        if (dimens.width == 0) {
            // Max and min make width the long side and height the short side, whichever
            // orientation the views were measured in.
            dimens.deviceWidth = Math.max(binding.rootLayout.width, binding.rootLayout.height)
            dimens.deviceHeight = Math.min(binding.rootLayout.width, binding.rootLayout.height)
            dimens.width = Math.max(binding.rlPlayArea.width, binding.rlPlayArea.height)
            dimens.height = Math.min(binding.rlPlayArea.width, binding.rlPlayArea.height)
        }
        playWidth = dimens.width - 10.dpToPx()
        // Integer division by 14 runs before the 1.3 scale. For example, playWidth 1400 and unit2
        // and groupDistance 20 (density 2) give 1260 / 14 = 90, then 90 * 1.3 = 117, minus 8dp (16
        // at density 2), truncated to 101.
        val width = ((playWidth - unit2 * 2 - groupDistance * 5) / 14 * 1.3 - 8.dpToPx()).toInt()
        cardWidth = width
        // Adjacent cards overlap, spaced half a card width apart.
        cardDistance = width / 2
        // The height is 1.43 times the width, so 100 px wide gives 143 px tall.
        cardHeight = (width * 1.43).toInt()
        binding.rlDroppedWSView.widthHeightRaw(cardWidth, cardHeight)
        binding.ivCenterShowCard.widthHeightRaw(cardWidth * 2, cardHeight * 2)
        // The smaller ratio is used so that a scaled card fits the dummy show area in both width
        // and height.
        dimens.scaleTo = Math.min(
            binding.rlDummyShowArea.width.toDouble() / cardWidth,
            binding.rlDummyShowArea.height.toDouble() / cardHeight
        ).toFloat()

        val topOffset = 34.dpToPx() - 8.dpToPxFloat()
        val sideOffset = unit2.toFloat() + cardWidth / 2
        val playerWidth = binding.rlMyPlayer.root.width
        log("Game Activity", "player width: $playerWidth")
        log("Game Activity", "actual player width: ${binding.rlMyPlayer.rlPlayerRoot.width}")

        val bottomY = (dimens.height - cardHeight - 20.dpToPx()).toFloat()
        val channelHeight =
            bottomY - (binding.rlDummyShowArea.y + binding.rlDummyShowArea.height + 5.dpToPx())
        // This works out to the dummy show area's bottom plus 5dp, so the channel fills the space
        // between that point and bottomY.
        val channelY = bottomY - channelHeight
        binding.rlCommunicationChannel.y = channelY
        binding.rlCommunicationChannel.widthHeightRaw(height = channelHeight)
        binding.rlLeaderboardIcon.y = channelY
        binding.rlRoundInformation.y = channelY
        binding.rlRebuyNew.y = channelY

        val halfTopOffset = topOffset / 2.0f
        // The third value is only a label for the seat position.
        val centerTop = Triple((dimens.deviceWidth - playerWidth) / 2.0f, halfTopOffset, "centerTop")
        val rightMiddle = Triple(
            dimens.deviceWidth - (playerWidth + sideOffset),
            dimens.height / 2.0f - unit2 * 4,
            "rightMiddle"
        )
        val leftMiddle = Triple(sideOffset, dimens.height / 2.0f - unit2 * 4, "leftMiddle")
        val leftCenterX = 1.5f * sideOffset
        val centerY = topOffset * 3.0f
        val leftCenter2 = Triple(leftCenterX, centerY, "leftCenter2")
        val rightCenter2 = Triple(dimens.deviceWidth - (leftCenterX + playerWidth), centerY, "rightCenter2")
        val leftTop = Triple(0.8f * playerWidth + sideOffset - unit, halfTopOffset, "leftTop")
        val rightTop = Triple(
            dimens.deviceWidth - (1.85f * playerWidth + sideOffset) + unit2,
            halfTopOffset,
            "rightTop"
        )
        // The space between leftCenter2's right edge and rightCenter2's left edge, minus two
        // seats, is split into three equal gaps for the two top-centre seats.
        val topGap = (rightCenter2.first - (leftCenter2.first + playerWidth) - playerWidth * 2) / 3
        val leftTopCenter = Triple(leftCenter2.first + playerWidth + topGap, halfTopOffset, "leftTopCenter")
        // This is leftCenter2.x plus two seat widths and two gaps, the seat after leftTopCenter.
        val rightTopCenter = Triple((topGap + playerWidth) * 2 + leftCenter2.first, halfTopOffset, "rightTopCenter")
        val centerX = dimens.deviceWidth / 2.0f - playerWidth / 2.0f
        val bottomCenter = Triple(
            cardWidth / 2.0f + centerX,
            (dimens.height - cardHeight / 2.0).toFloat(),
            "bottomCenter"
        )

        // Seat positions keyed by the number of opponents at the table
        playerViews.setPlayerPositions(
            mapOf(
                0 to listOf(bottomCenter),
                1 to listOf(centerTop),
                2 to listOf(rightTop, leftTop),
                3 to listOf(rightTop, centerTop, leftTop),
                4 to listOf(rightCenter2, rightTopCenter, leftTopCenter, leftCenter2),
                5 to listOf(rightMiddle, rightTop, centerTop, leftTop, leftMiddle)
            )
        )
    }

    private fun collapseLayout() {
        binding.llSbBackground.visibility = View.INVISIBLE
        binding.ivSlabEndPoint.visibility = View.INVISIBLE

        // Both panels shrink in parallel over 300 ms, from their measured width to 0, and are
        // hidden once they finish.
        val slabAnimator = ValueAnimator.ofInt(binding.llSlabs.measuredWidth, 0)
        slabAnimator.addUpdateListener {
            collapseSlabsAnimation(it)
        }
        slabAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.llSlabs.visibility = View.INVISIBLE
            }
        })

        val skillPointsAnimator =
            ValueAnimator.ofInt(binding.llSkillPoints.measuredWidth, 0)
        skillPointsAnimator.addUpdateListener {
            collapseSkillPointsAnimation(it)
        }
        skillPointsAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.llSkillPoints.visibility = View.INVISIBLE
            }
        })

        slabAnimator.duration = 300
        slabAnimator.start()

        skillPointsAnimator.duration = 300
        skillPointsAnimator.start()

    }

    private fun collapseSlabsAnimation(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        val layoutParams = binding.llSlabs.layoutParams
        layoutParams.width = value
        // Reassigning layoutParams requests a new layout, and changing the width field alone would
        // not resize the view.
        binding.llSlabs.layoutParams = layoutParams
    }

    private fun collapseSkillPointsAnimation(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        val layoutParams = binding.llSkillPoints.layoutParams
        layoutParams.width = value
        binding.llSkillPoints.layoutParams = layoutParams
    }

    private fun disableButton(
        view: TextView, text: String,
        background: Int, textColor: Int = R.color.white
    ) {
        view.text = text
        view.isClickable = false
        // Turning off both clickable and enabled blocks taps, and alpha 0.5 dims the button.
        view.isEnabled = false
        view.alpha = 0.5f
        view.setTextColor(view.resources.getColor(textColor))
        view.background = view.resources.getDrawable(background)
    }

    private fun createCard(
        cardName: String,
        startPoint: Pair<Float, Float>,
        endPoint: Pair<Float, Float>,
        animationDuration: Long = 400,
        rotation: Float = 0f,
        midPoint1: Pair<Float, Float>? = null,
        midPoint2: Pair<Float, Float>? = null,
        forWhom: String = "ours",
        callback: (View) -> Unit
    ) {
        // "ours" selects the cards area, and any other value selects the animations area.
        val layout = if (forWhom == "ours") binding.rlCardsArea else binding.rlAnimationsArea
        val cardView = CardView(
            layout, cardName, 0, 0,
            this.cardWidth, this.cardHeight, startPoint, endPoint,
            midPoint1, midPoint2, animationDuration, rotation
        ) {
            // The card is removed from its layout before the callback runs, so the callback
            // receives a detached view.
            if (forWhom == "ours") binding.rlCardsArea.removeView(it) else binding.rlAnimationsArea.removeView(
                it
            )
            callback.invoke(it)
        }
        if (forWhom == "ours") binding.rlCardsArea.addView(cardView) else binding.rlAnimationsArea.addView(
            cardView
        )
    }

    private fun displayingControlButtons(visibility: Int) {
        binding.tvSortButton.visibility = visibility
        binding.tvShowButton.visibility = visibility
        binding.tvDropButton.visibility = visibility
        binding.tvDiscardButton.visibility = visibility
    }

}
