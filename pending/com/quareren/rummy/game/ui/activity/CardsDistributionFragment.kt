/*
 * Plays a card-dealing animation over a full-area overlay, then hides the overlay and reports
 * completion. startAnim inflates a content layout holding the deck image and waits for layout
 * before measuring. A background thread then queues one CardView per user card, spaced 100 ms
 * apart. It hands off to distributeRemainingCards, which chains three animation end actions: flip
 * the open card, slide the deck aside, and raise the joker. Every path, whether success, exception
 * or timeout, ends in cleanUpView, which removes the content view and invokes the caller's
 * callback.
 */
package com.quareren.rummy.game.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.quareren.rummy.R
import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.dpToPxFloat
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.databinding.FragmentCardsDistributionBinding
import com.quareren.rummy.game.ui.views.CardView

class CardsDistributionFragment : Fragment() {

    /**
     * Set in onCreateView and read by every later method, so startAnim must only be called after
     * the view has been created.
     */
    private lateinit var binding: FragmentCardsDistributionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardsDistributionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // consume clicks on the distribution area
        binding.cardsDistributionArea.setOnClickListener { }
    }

    /**
     * Sizes are in pixels; delayBetweenCards is the horizontal step between dealt cards, not a
     * time. Card strings are used as drawable resource names when a card is flipped, and
     * onAnimEndCallback is invoked once cleanup finishes.
     */
    fun startAnim(
        cardWidth: Int,
        cardHeight: Int,
        delayBetweenCards: Int,
        userCards: List<String>,
        jokerCard: String,
        openCard: String,
        onAnimEndCallback: (() -> Unit)? = null
    ) {
        val cardsDistributionFragmentContentBinding =
            LayoutInflater.from(context)
                .inflate(R.layout.fragment_cards_distribution_content, null)
        val contentView =
            cardsDistributionFragmentContentBinding as ViewGroup

        // Each call adds a fresh content view, so overlapping calls stack their own deck and cards
        // inside the same area.
        binding.cardsDistributionArea.addView(contentView)

        val ivOpenDeck =
            contentView.findViewById<AppCompatImageView>(R.id.ivOpenDeck)
        ivOpenDeck!!.widthHeightRaw(cardWidth, cardHeight)

        playAudio(R.raw.deck_appear)

        binding.cardsDistributionArea.visibility = View.VISIBLE

        // Shared between the post block and the timeout block; whichever of them runs first
        // decides whether the animation proceeds or the view is cleaned up.
        var isAnimStarted = false

        // Posting defers measurement until the added content view and the area have been laid out,
        // so their widths and heights are non-zero.
        contentView.post {
            if (isAnimStarted) {
                cleanUpView(contentView)
                return@post
            }
            val ivLastShowDown = ivOpenDeck

            isAnimStarted = true
            // Keeps the deck drawn above the joker card, which is given z of 1 later.
            val zAxis = 7f
            ivLastShowDown.z = zAxis
            // The bottom row sits 5 dp above the area's bottom edge, for example an area height of
            // 1200 with cardHeight 150 and 5 dp equal to 15 px gives 1035.
            val toY = (binding.cardsDistributionArea.height - cardHeight - 5.dpToPx()).toFloat()
            // Centres a row treated as 6.5 cards wide, for example contentView width 1000 and
            // cardWidth 100 give (1000 − 650) / 2 = 175.
            val initialX =
                ((contentView.width - (cardWidth * 6.5)) / 2).toInt()

            // run in a separate thread to avoid blocking the main UI
            Thread {
                playAudio(R.raw.cards_distribution)
                // deal the user's cards one by one into a row
                userCards.forEachIndexed { index, card ->
                    runOnMain {
                        // Each card travels from the deck's position to x = index ×
                        // delayBetweenCards + initialX, so index 3 with step 50 and initialX 175
                        // lands at 325; its tag is set to the card name when it arrives.
                        contentView.addView(
                            CardView(
                                contentView, card, 0, 0, cardWidth, cardHeight,
                                ivLastShowDown.x to ivLastShowDown.y,
                                (index.toFloat() * delayBetweenCards + initialX) to toY,
                                onClick = { },
                                onDrop = { shadowView, v, _, _ -> },
                                onAnimEnd = { it.tag = card }
                            )
                        )
                    }
                    // Staggers the deal; the sleep runs on the background thread, so the UI stays
                    // responsive.
                    Thread.sleep(100)
                }
                // Pause after the last card is queued before the remaining steps begin.
                Thread.sleep(550)
                runOnMain {
                    try {
                        // Any exception thrown while starting the remaining steps is routed to
                        // cleanup, so the callback still fires.
                        distributeRemainingCards(
                            contentView,
                            ivLastShowDown,
                            cardWidth,
                            cardHeight,
                            delayBetweenCards,
                            openCard,
                            jokerCard,
                            onAnimEndCallback
                        )
                    } catch (e: Exception) {
                        handleAnimationError(e, contentView, onAnimEndCallback)
                    }
                }
            }.start()
        }
        // this is to make sure, even if animation does not start, it will be cleaned up
        // and onAnimEnd will be called
        timeOut(1000L) {
            if (!isAnimStarted) {
                cleanUpView(
                    contentView,
                    onAnimEndCallback
                )
            }
        }
    }

    /**
     * The callback is optional, so the post block can remove a duplicate view without notifying
     * the caller.
     */
    private fun cleanUpView(
        contentView: ViewGroup,
        onAnimEndCallback: (() -> Unit)? = null
    ) {
        binding.cardsDistributionArea.removeView(contentView)
        binding.cardsDistributionArea.visibility = View.GONE
        onAnimEndCallback?.invoke()
    }

    /**
     * Each stage starts from the previous stage's end action, so the order is fixed: flip, then
     * slide, then joker, then cleanup.
     */
    private fun distributeRemainingCards(
        contentView: ViewGroup,
        openDeck: View,
        cardWidth: Int,
        cardHeight: Int,
        delayBetweenCards: Int,
        openCard: String,
        jokerCard: String,
        onAnimEndCallback: (() -> Unit)?
    ) {
        // flip one card
        playAudio(R.raw.open_card_remove)
        CardView(
            contentView, "deck_close_card", 0, 0, cardWidth, cardHeight,
            openDeck.x to openDeck.y,
            onClick = { },
            onDrop = { shadowView, v, _, _ -> },
            onAnimEnd = {
                flip(
                    it,
                    (cardWidth + delayBetweenCards).toFloat(), 50f,
                    openCard
                ) {
                    // slide and rotate the deck aside
                    playAudio(R.raw.slide_before_joker)
                    // Moves the deck two card widths left and 10 dp down while turning it a
                    // quarter turn, leaving room for the joker underneath.
                    openDeck.animate().xBy(cardWidth * -2f).yBy(10.dpToPxFloat()).rotationBy(-90f)
                        .withEndActionSafe {
                            // this will take joker card out of deck
                            playAudio(R.raw.joker_coming_out)
                            // Created at the deck's new position after the slide, because
                            // openDeck.x and openDeck.y are read inside the end action.
                            CardView(
                                contentView, jokerCard, 0, 0, cardWidth, cardHeight,
                                openDeck.x to openDeck.y,
                                onClick = { },
                                onDrop = { shadowView, v, _, _ -> },
                                onAnimEnd = {
                                    it.rotation = -90f
                                    it.z = 1f
                                    it.animate().yBy(-(10.dpToPxFloat())).rotationBy(90f)
                                        .withEndActionSafe {
                                            cleanUpView(
                                                contentView,
                                                onAnimEndCallback
                                            )
                                        }
                                }
                            )
                        }
                }
            }
        )
    }

    /**
     * Splits a card flip into two halves so the face image can be swapped while the card is
     * edge-on.
     */
    private fun flip(
        v: View,
        animationAreaWidth: Float,
        heightDecrementOnTranslate: Float,
        card: String,
        doNext: (() -> Unit)? = null
    ) {
        // The first half turns the card to 70° while moving half the width right and rising. With
        // cardWidth 100 and step 50 the width is 150, so each half moves 75 and the total shift is
        // 150.
        v.animate().withLayer().rotationY(70f).xBy(animationAreaWidth / 2)
            .yBy(-heightDecrementOnTranslate).setDuration(200)
            .withEndActionSafe {
                // Looks up the drawable whose name equals the card string.
                v.findViewById<AppCompatImageView>(R.id.ivCardImage)
                    .setImageResource(
                        resources.getIdentifier(
                            card, "drawable",
                            RummyApplication.appContext!!.packageName
                        )
                    )

                // Jumps to the mirrored angle so the second half turns back to face-on without
                // showing the card's reverse.
                v.rotationY = -70f
                // Undoes the rise, so the card ends at its starting height, shifted only
                // horizontally.
                v.animate().withLayer().rotationY(0f).xBy(animationAreaWidth / 2)
                    .yBy(heightDecrementOnTranslate).setDuration(400)
                    .withEndActionSafe {
                        doNext?.invoke()
                    }.start()
            }.start()
    }

    /**
     * Logs the exception and still performs the normal cleanup, so the caller's callback is never
     * skipped on failure.
     */
    private fun handleAnimationError(
        e: Exception,
        contentView: ViewGroup,
        onAnimEndCallback: (() -> Unit)?
    ) {
        e.printStackTrace()
        cleanUpView(contentView, onAnimEndCallback)
    }
}
