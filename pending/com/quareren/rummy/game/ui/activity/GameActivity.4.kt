package com.quareren.rummy.game.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.clearGameDialogs
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.data.StartResponse
import com.quareren.rummy.game.ui.adapter.EmotisAdapter
import com.quareren.rummy.game.ui.adapter.MemesAdapter
import com.quareren.rummy.game.viewmodel.GameViewModel
import com.quareren.rummy.support.viewmodel.SupportViewModel
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {
    private var cardHeight: Int = 0
    private var cardWidth: Int = 0
    private var cardDistance: Int = 0

    private var balloon: Balloon? = null
    internal lateinit var binding: ActivityGameBinding
    private val cardsDistributionFragment by lazy { CardsDistributionFragment() }
    private val emotisAdapter by lazy {
        EmotisAdapter(this) {
            binding.rlMemesWindow.performClicked()
            // The game id gets a "-0" suffix when it has no round part yet
            val gameId = if (binding.tvGameId.text.contains("-")) {
                binding.tvGameId.text
            } else {
                "${binding.tvGameId.text}-0"
            }
            // Builds "meme#<gameId>:<joinTable id>:<selected item>"; a null joinTable is
            // concatenated as the text "null", e.g. "meme#1234-0:null:<item>".
            gameViewModel.sendMessage("meme#" + gameId + ":" + gameViewModel.joinTable?.id + ":" + it)
        }
    }
    internal val gameViewModel by viewModels<GameViewModel>()
    private val memesAdapter by lazy { MemesAdapter(this, ::onMemeSelected) }
    private val resultScreenFragment by lazy { ResultScreenFragment() }
    private val supportViewModel by viewModels<SupportViewModel>()

    private val playerName: String get() = getUserString("USER_NAME")
    private lateinit var leaderboardRightSheet: LeaderboardRightSheet
    private lateinit var roundWiseSklPtsSheet: RoundWiseSkillPointsSheet

    private fun distributeCards(response: StartResponse, onAnimEnd: (() -> Unit)? = null) {

        // The play area stays hidden until the distribution animation's end callback restores it.
        binding.rlPlayArea.visibility = View.GONE
        binding.flCardDistribution.visibility = View.VISIBLE

        // Split on commas; an empty cards string gives a one-element list holding an empty string,
        // not an empty list.
        val distribution = response.cards.split(",")

        cardsDistributionFragment.startAnim(
            cardWidth, cardHeight, cardDistance, distribution, response.joker,
            response.openCard, onAnimEnd = {
                if (binding.flCardDistribution.visibility == View.VISIBLE) {
                    binding.rlPlayArea.visibility = View.VISIBLE
                    binding.flCardDistribution.visibility = View.GONE
                    onAnimEnd?.invoke()
                }
            }
        )
    }

    /**
     * bg and color are resource ids; the text color defaults to white.
     */
    private fun enableButton(tvMeld: TextView, name: String, bg: Int, color: Int = R.color.white) {
        tvMeld.text = name
        tvMeld.isClickable = true
        tvMeld.isEnabled = true
        tvMeld.alpha = 1f
        tvMeld.setTextColor(tvMeld.resources.getColor(color))
        tvMeld.background = tvMeld.resources.getDrawable(bg)
    }

    private fun expandLayout() {
        binding.llSlabs.visibility = View.VISIBLE
        // Measuring with UNSPECIFIED gives the natural width, which the animation below uses as
        // its end value.
        binding.llSlabs.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val endLeft = ValueAnimator.ofInt(
            0, binding.llSlabs.measuredWidth
        )
        endLeft.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = binding.llSlabs.layoutParams
            layoutParams.width = value
            binding.llSlabs.layoutParams = layoutParams
        }
        endLeft.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Once grown, the width is switched to MATCH_PARENT so it follows the parent
                // instead of the animated pixel value.
                binding.llSlabs.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        })

        binding.llSkillPoints.visibility = View.VISIBLE
        // This is read before the measure call below, so it holds the width from the last layout
        // pass, or 0 if the view was never laid out.
        val targetWidth = binding.llSkillPoints.measuredWidth
        binding.llSkillPoints.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val endRight = ValueAnimator.ofInt(
            0,
            targetWidth
        )
        endRight.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = binding.llSkillPoints.layoutParams
            layoutParams.width = value
            binding.llSkillPoints.layoutParams = layoutParams
        }
        endRight.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.llSkillPoints.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The background and end point appear only after the right slab has fully widened.
                binding.llSbBackground.visibility = View.VISIBLE
                binding.ivSlabEndPoint.visibility = View.VISIBLE
            }
        })

        // Both slabs animate at the same time over the same 300 ms.
        endLeft.duration = 300L
        endLeft.start()
        endRight.duration = 300L
        endRight.start()
    }

    private fun flipSkillPoints() {
        // The flip squeezes the view to zero width and back; the views are swapped at zero width
        // so the change is not seen.
        val flipTextDown = ObjectAnimator.ofFloat(binding.llCount, "scaleX", 1f, 0f)
        val flipBack = ObjectAnimator.ofFloat(binding.llCount, "scaleX", 0f, 1f)
        flipTextDown.interpolator = DecelerateInterpolator()
        flipBack.interpolator = AccelerateDecelerateInterpolator()
        flipTextDown.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.llCount.visibility = View.INVISIBLE
                binding.llSklPts.visibility = View.VISIBLE
                flipBack.start()
            }
        })
        flipTextDown.start()
        // Runs the flip again after 15 seconds
        15000L.timeOut {
            flipTextDown.interpolator = DecelerateInterpolator()
            flipBack.interpolator = AccelerateDecelerateInterpolator()
            flipTextDown.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Reverses the first swap, bringing the count back.
                    binding.llSklPts.visibility = View.INVISIBLE
                    binding.llCount.visibility = View.VISIBLE
                    flipBack.start()
                }
            })
            flipTextDown.start()
        }
    }

    /**
     * Every communication view is hidden first, then only the set for the action is shown; an
     * unknown action leaves all of them hidden.
     */
    private fun handleCommunicationViews(action: String) {
        with(binding) {
            tvCenterText.visibility = View.GONE
            rlDiscardedCards.visibility = View.GONE
            rlSlabProgress.visibility = View.GONE
            ivSlabEndPoint.visibility = View.GONE
            ivRtEndPoint.visibility = View.GONE
            rlRaceTrack.visibility = View.GONE
            ivWaterMark.visibility = View.GONE
            when (action) {
                "text" -> {
                    tvCenterText.visibility = View.VISIBLE
                    ivWaterMark.visibility = View.GONE
                }

                "slabs" -> {
                    rlSlabProgress.visibility = View.VISIBLE
                    ivWaterMark.visibility = View.GONE
                }

                "racetrack" -> {
                    rlRaceTrack.visibility = View.VISIBLE
                    ivRtEndPoint.visibility = View.VISIBLE
                    ivWaterMark.visibility = View.GONE
                }

                "discards" -> {
                    rlDiscardedCards.visibility = View.VISIBLE
                    ivWaterMark.visibility = View.GONE
                }

                else -> binding.ivWaterMark.visibility = View.GONE
            }
        }
    }

    private fun handleOurTurn() {
        // Acts only when the active turn belongs to this player.
        if (gameViewModel.getActiveTurnPlayer() == playerName) {
            clearGameDialogs()
            balloon?.y()
            binding.drawerLayout.closeDrawer(Gravity.START)
            binding.drawerLayout.closeDrawer(Gravity.END)
            // leaderboardRightSheet and roundWiseSklPtsSheet are lateinit, so they must be
            // assigned before this runs; each is dismissed only while it is added.
            if (leaderboardRightSheet.isAdded) {
                leaderboardRightSheet.dismiss()
            }
            if (roundWiseSklPtsSheet.isAdded) {
                roundWiseSklPtsSheet.dismiss()
            }
        }
    }

}
