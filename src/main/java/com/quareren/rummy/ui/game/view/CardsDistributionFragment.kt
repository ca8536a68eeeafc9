/*
 * Plays a card-dealing animation on an overlay above the game screen. startAnim inflates a content
 * layout into the cardsDistributionArea frame and waits for it to render; startAnimNow then deals
 * each user card from the open deck into a row, flips an open card, slides the deck aside to
 * reveal the joker, and finally removes the overlay and invokes the caller's callback. The dealing
 * loop runs on a background thread that sleeps between steps and posts every view change through
 * runOnMain. A shared Ref.BooleanRef lets either the render callback or a 1000 ms timeout take
 * over, so the callback fires on one path only. stopAnimation hides the area and clears all its
 * children.
 */
package com.quareren.rummy.ui.game.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.sharedViewModel
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.getCardImageName
import com.quareren.rummy.extensions.isActivityRunning
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.dpToPxFloat
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GamePreferencesViewModel
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.MultiGamePreferencesViewModel
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.loadImage
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

class CardsDistributionFragment : BaseFragment() {


        /**
         * Pixel size of the play_area_padding dimension, resolved on first access, when resources
         * are available.
         */
        private val playAreaPadding by lazy {
            resources.getDimensionPixelSize(R.dimen.play_area_padding)
        }

        private val gamePreferencesViewModel by sharedViewModel<GamePreferencesViewModel>(fullActivity = false)
    /**
     * Its playSound flag decides whether every sound effect in the animation is played.
     */
    private val multiGamePreferencesViewModel by sharedViewModel<MultiGamePreferencesViewModel>(fullActivity = true)
        /**
         * The cast runs on first access, so it fails only if the parent container is read while it
         * is not a GameFragment.
         */
        private val gameFragment by lazy {
            parentContainerFragment as GameFragment<GameViewModel>
        }
        private val themesViewModel by sharedViewModel<ThemesViewModel>(fullActivity = true)

        /**
         * Turns a card over in two stages, so its face can change while it is edge-on. The net
         * movement is cardX to the right and nothing vertically: each stage moves cardX / 2
         * across, the first rises by cardY and the second comes back down by cardY. With
         * cardDistance 40 and cardWidth 100 the open card moves 70 px, then another 70 px, for 140
         * px in all.
         */
        internal fun flip(
            v: View, cardX: Float, cardY: Float, card: Card,
            callback: (() -> Unit)? = null
        ) {
            // The first stage turns the card to 70 degrees in 200 ms, close to edge-on, so the
            // image swap that follows is barely visible.
            v.animate().withLayer().rotationY(70f)
                .xBy(cardX / 2)
                .yBy(-cardY)
                .setDuration(200)
                .withEndActionSafe {
                    // Nothing is touched after the activity has gone; in that case the second
                    // stage and the callback are both skipped.
                    if (isActivityRunning) {
                        // The drawable name is the face value alone when the suite is empty, or
                        // else the suite followed by the name that getCardImageName builds with
                        // '_'.
                        v.findViewById<ImageView>(R.id.cardIv)
                            .setImageResource(
                                resources.getIdentifier(
                                    if (card.suite.isEmpty()) card.faceValue
                                    else card.suite + card.getCardImageName('_'), "drawable", MyApplication.appContext!!.packageName
                                )
                            )
                        // Jumping to -70 degrees makes the card keep turning in the same direction
                        // as it rotates back to 0 over 400 ms, so it shows its new face.
                        v.rotationY = -70f
                        v.animate().withLayer().rotationY(0f).xBy(cardX / 2).yBy(cardY)
                            .setDuration(400)
                            .withEndActionSafe {
                                if (isActivityRunning) {
                                    callback?.invoke()
                                }
                            }
                            .start()
                    }
                }
                .start()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_cards_distribution, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // An empty listener still makes the overlay clickable, so taps are consumed there and
            // do not reach the game views underneath while the deal plays.
            requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).setOnClickListener { }
        }



        /**
         * The flag is set before anything else, so that a render callback or timeout arriving
         * later does not start or tear down a second time. The z values order the layers: the deck
         * at 7 sits above the show area at 6, dealt cards get 5, the placeholder open card 7, and
         * the joker ends at 1, beneath the deck.
         */
        private fun startAnimNow(
            isAnimStarted: Ref.BooleanRef,
            containerView: ViewGroup,
            cardWidth: Int,
            cardHeight: Int,
            cardDistance: Int, userCards: MutableList<Card>, cards: MutableList<View>,
            opencard: Card, jokercard: Card, callback: (() -> Unit)?
        ) {
            isAnimStarted.element = true
            containerView.findViewById<ImageView>(R.id.openDeck).z = 7f
            containerView.findViewById<FrameLayout>(R.id.showArea).z = 6f
            containerView.findViewById<ImageView>(R.id.openDeck).widthHeightRaw(cardWidth, cardHeight)
            containerView.findViewById<FrameLayout>(R.id.showArea).widthHeightRaw(cardWidth, cardHeight)
            // Top of the dealt row: the area height minus one card height minus a 60 dp margin.
            // With an area 1000 px tall, cards 150 px tall and a density of 2 (60 dp = 120 px), y
            // is 730.
            val y = (requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).height - cardHeight - (dpToPx(
                60
            ))).toFloat()
            // Left margin that centres a span of 6.5 card widths in the container. With a width of
            // 1080 and cards 120 px wide, 6.5 cards take 780 px, which leaves (1080 - 780) / 2 =
            // 150.
            val initialMargin =
                ((containerView.width.toDouble() - cardWidth * 6.5) / 2).toInt()

            val action = {
                try {
                    if (requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility == View.VISIBLE) {
                        if (multiGamePreferencesViewModel.playSound) {
                            playAudio(R.raw.cards_distribution)
                        }
                        // Each card is created on the main thread, while this background thread
                        // sleeps 100 ms between cards, so the cards leave the deck one after
                        // another.
                        userCards.forEachIndexed { i, card ->
                            runOnMain {
                                val startPos =
                                    (containerView.findViewById<ImageView>(R.id.openDeck).x to containerView.findViewById<ImageView>(
                                        R.id.openDeck
                                    ).y)
                                // Cards are placed cardDistance apart from the margin; with a
                                // distance of 50 and a margin of 150, the card at index 3 lands at
                                // x = 300.
                                val endPos = (i * cardDistance + initialMargin).toFloat() to y
                                cards.add(
                                    containerView.createCard(
                                        card,
                                        cardWidth,
                                        cardHeight,
                                        startPos,
                                        endPos,
                                        5f
                                    ) {
                                        it.tag = card
                                    })
                            }
                            Thread.sleep(100)
                        }

                        // After the last card is posted, a 550 ms pause passes before the
                        // open-card stage begins.
                        Thread.sleep(550)
                        runOnMain {
                            // A table closed while its cards were dealt has no view to deal onto.
                            if (view == null) return@runOnMain
                            try {
                                if (requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility == View.VISIBLE) {
                                    if (multiGamePreferencesViewModel.playSound) {
                                        playAudio(R.raw.open_card_remove)
                                    }
                                    // A face-down placeholder is created at the deck and flipped
                                    // to show opencard, moving one card width plus one
                                    // cardDistance to the right.
                                    val oCard = Card("closed_card", "")
                                    val startPos =
                                        (containerView.findViewById<ImageView>(R.id.openDeck).x to containerView.findViewById<ImageView>(
                                            R.id.openDeck
                                        ).y)
                                    containerView.createCard(
                                        oCard,
                                        cardWidth,
                                        cardHeight,
                                        startPos,
                                        null,
                                        7f
                                    ) { it1 ->
                                        flip(
                                            it1,
                                            (cardDistance + cardWidth).toFloat(),
                                            50f,
                                            opencard
                                        ) {

                                            if (requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility == View.VISIBLE) {
                                                if (multiGamePreferencesViewModel.playSound) {
                                                    playAudio(R.raw.slide_before_joker)
                                                }
                                                // After the flip, the deck slides two card widths
                                                // left and 10 dp down while it turns -90 degrees,
                                                // which makes room for the joker.
                                                containerView.findViewById<ImageView>(R.id.openDeck).animate()
                                                    .xBy(cardWidth * -2f)
                                                    .yBy(dpToPxFloat(10))
                                                    .rotationBy(-90f)
                                                    .withEndActionSafe {
                                                        if (isActivityRunning && requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility == View.VISIBLE) {
                                                            if (multiGamePreferencesViewModel.playSound) {
                                                                playAudio(R.raw.joker_coming_out)
                                                            }
                                                            val startPos2 =
                                                                (containerView.findViewById<ImageView>(
                                                                    R.id.openDeck
                                                                ).x to containerView.findViewById<ImageView>(
                                                                    R.id.openDeck
                                                                ).y)
                                                            // The joker starts at the deck's new position with
                                                            // the same -90 degree turn and z 1, below the deck.
                                                            // It then rises 10 dp and turns back upright, so it
                                                            // appears to come out from under the deck.
                                                            containerView.createCard(
                                                                jokercard,
                                                                cardWidth,
                                                                cardHeight,
                                                                startPos2,
                                                                null,
                                                                5f
                                                            ) { it2 ->
                                                                it2.rotation = -90f
                                                                it2.z = 1f
                                                                it2.animate()
                                                                    .yBy(-dpToPxFloat(10))
                                                                    .rotationBy(90f)
                                                                    .withEndActionSafe {
                                                                        // Final teardown: the overlay content is removed and
                                                                        // the area is hidden before the caller continues
                                                                        // through the callback.
                                                                        if (isActivityRunning) {
                                                                            requireView().findViewById<FrameLayout>(
                                                                                R.id.cardsDistributionArea
                                                                            )
                                                                                .removeView(
                                                                                    containerView
                                                                                )
                                                                            requireView().findViewById<FrameLayout>(
                                                                                R.id.cardsDistributionArea
                                                                            ).visibility = View.GONE
                                                                            callback?.invoke()
                                                                        }
                                                                    }
                                                            }

                                                        }
                                                    }

                                            }
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                                // If anything fails in the main-thread stage, the same teardown
                                // runs, so the caller's callback still fires.
                                printTrace(ex)
                                requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).removeView(
                                    containerView
                                )
                                requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility = View.GONE
                                callback?.invoke()
                            }
                        }
                    }
                }catch (e:Exception){
                    throw e
                }
            }
            // The dealing runs off the main thread because it blocks in Thread.sleep between
            // steps.
            animationThread = thread { action.invoke() }

        }

        /**
         * Holds the thread started by the latest startAnimNow; each new deal replaces it.
         */
        private var animationThread:Thread ?=null
        /**
         * Entry point for a deal. When the parent's "uid" intent extra is not the game selected in
         * lobbyViewModel, no animation plays and the callback runs after 1500 ms. Otherwise the
         * content view is added, and the animation starts once that view has rendered.
         */
        fun startAnim(
            cardWidth: Int, cardHeight: Int, cardDistance: Int,
            tableHeight: Int, tableWidth: Int,
            userCards: MutableList<Card>, jokercard: Card,opencard: Card, callback: (() -> Unit)? = null){
            if (parentContainerFragment!=null && lobbyViewModel.selectedGame != (parentContainerFragment as GameFragment<*>).intent["uid"].string){
                timeOut(1500){
                    callback?.invoke()
                }
                return
            }
            // The layout is inflated with no parent, then added to the area by hand, so a later
            // removeView of this container takes out the whole deal.
            val containerView: ViewGroup = (LayoutInflater.from(context).inflate(
                R.layout.fragment_cards_distribution_content,
                null
            ) as ViewGroup)
            requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).addView(containerView)

            // Uses the selected theme's table image, or falls back to the black_table drawable
            // when no theme is selected.
            selectedTheme?.apply {
                containerView.findViewById<ImageView>(R.id.table).loadImage(table)
            } ?: containerView.findViewById<ImageView>(R.id.table).setImageResource(R.drawable.black_table)

            if (requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility == View.VISIBLE) {
               if(multiGamePreferencesViewModel.playSound)
                playAudio(R.raw.deck_appear)
            }

            val mergedIds: MutableList<View> = mutableListOf()
            // The area must be visible before the content can render; every later step checks that
            // it is still visible before going on.
            requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility = View.VISIBLE
            val isAnimStarted = Ref.BooleanRef()
            // If the timeout has already set the flag, the render came too late, so the overlay is
            // torn down instead of being animated.
            containerView.onRendered {
                if(isAnimStarted.element){
                    requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).removeView(containerView)
                }else {
                    startAnimNow(
                        isAnimStarted,
                        containerView,
                        cardWidth,
                        cardHeight,
                        cardDistance,
                        userCards,
                        mergedIds,
                        opencard,
                        jokercard,
                        callback
                    )
                }

            }
            // Fallback when the content view has not been rendered in time
            timeOut(1000) {
                // Setting the flag here means a render that arrives after this point only removes
                // the view and never starts the deal.
                if (!isAnimStarted.element) {
                    isAnimStarted.element = true
                    requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).removeView(containerView)
                    // The callback runs without any animation, so the game goes on even when the
                    // overlay never rendered.
                    callback?.invoke()
                    try {
                        log("Rootlayout", "invalidate")
                        // Records the missed render as a GAME_UI_ISSUE custom event.
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.GAME_UI_ISSUE.event)
                        val action: ((Intent) -> Unit) = {}
                        activity?.let {
                          // The launch is skipped only when TestActivity's simple name equals the
                          // literal "MultiTableGameActivity" and the current activity is a
                          // MultiTableGameActivity. A request code of -1 means no result is
                          // delivered back.
                          if(TestActivity::class.simpleName!= "MultiTableGameActivity" || currentActivity ==null || currentActivity !is MultiTableGameActivity){
                              log("$$$ launchActivity",TestActivity::class.simpleName)
                                startActivityForResult(Intent(it, TestActivity::class.java).apply { action.invoke(this) }, -1, null)
                            }
                        }
                    }catch (e:java.lang.Exception){
                        printTrace(e)
                    }
                }
            }


        }
        /**
         * Hides the overlay and removes every child of the area, including any deal still in
         * progress. Each later step of that deal checks that the area is visible, so none of them
         * will run.
         */
        fun stopAnimation(){
            requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.cardsDistributionArea).removeAllViews()
        }

}
