package com.quareren.rummy.game.ui.activity

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.data.Player
import com.quareren.rummy.game.data.SkillPointItem
import com.quareren.rummy.game.ui.adapter.EmotisAdapter
import com.quareren.rummy.game.ui.adapter.MemesAdapter
import com.quareren.rummy.game.ui.views.CardView
import com.quareren.rummy.game.ui.views.PlayerViews
import com.quareren.rummy.game.viewmodel.GameViewModel
import com.quareren.rummy.support.viewmodel.SupportViewModel
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {
    internal lateinit var binding: ActivityGameBinding

    val gameViewModel: GameViewModel by viewModels()

    private val supportViewModel: SupportViewModel by viewModels()

    private val playerList: MutableList<Player> = kotlin.collections.ArrayList()

    private var playerViews : PlayerViews? = null

    private val unit = dpToPx(5)

    private val unit2 = 2 * unit

    /**
     * Groups are spaced 2 * unit, which is 10dp.
     */
    private val groupDistance = unit2

    private var isUserOptedDrop = false

    private var isUserOptedShow = false

    private val cardsDistributionFragment by lazy { CardsDistributionFragment() }

    private var cardWidth: Int = 0

    private var cardHeight: Int = 0

    private var tableDetailsTimer: CountDownTimer? = null

    private val playerName: String = getUserString("USER_NAME")

    var cardDistance: Int = 0

    private var playWidth: Int = 0

    private var isRebuyEnabled: String = "false"

    private var isResetRebuyEnabled = false

    private val resultScreenFragment by lazy { ResultScreenFragment() }

    private val discardsHandler = Handler(Looper.getMainLooper())

    var runnable : Runnable? = null

    private var timerJob : Job? = null

    private var isOurDiscard = false

    private var isOpponentsShowDeclared = false

    private var countFlipJob : Job? = null

    var isCardDraggedToOpen = false

    private var groupList: List<String> = listOf(
            "Count 0-20",
            "Count 21-40",
            "Count 41-80"
    )

    private var childList: Map<String, List<SkillPointItem>> = mutableMapOf()

    private val memesAdapter by lazy { MemesAdapter(this) }

    private val emotisAdapter by lazy { EmotisAdapter(this) }

    private var leaderboardRightSheet: LeaderboardRightSheet = LeaderboardRightSheet()

    private var roundWiseSklPtsSheet: RoundWiseSkillPointsSheet = RoundWiseSkillPointsSheet()

    var currentCommunication: String = ""

    private var balloon : Balloon? = null

    /**
     * Removes empty groups from the caller's list, so outerIndex counts only non-empty groups.
     */
    private fun arrangeCards(cardsList: MutableList<List<String>>) {
        // Clearing both lists first keeps a re-arrangement from duplicating card views.
        gameViewModel.cardViews.clear()
        binding.rlCardsArea.removeAllViews()
        // Empty groups take no space on the table
        cardsList.removeAll { it.isEmpty() }
        // Width is one full card per group plus one overlap step per extra card, with gaps only
        // between groups. The example above totals 310. When this exceeds playWidth, xStart goes
        // negative and the cards spill past both edges.
        var totalWidth = 0
        cardsList.forEachIndexed { index, group ->
            totalWidth += cardWidth + (group.size - 1) * cardDistance
            if (index != cardsList.size - 1) {
                totalWidth += groupDistance
            }
        }
        // Centre all groups horizontally in the play area
        val xStart = (playWidth - totalWidth) / 2 + 10
        // Counts cards across all groups, not within one, so the overlap offset keeps growing from
        // group to group.
        var currentWidth = 0
        cardsList.forEachIndexed { outerIndex, group ->
            val xIncrement = (cardWidth + groupDistance - cardDistance) * outerIndex
            group.forEachIndexed { innerIndex, cardName ->
                val cardView = CardView(
                    binding.rlCardsArea,
                    cardName,
                    innerIndex,
                    outerIndex,
                    cardWidth,
                    cardHeight,
                    Pair(
                        xStart + xIncrement + (cardDistance * currentWidth).toFloat(),
                        GameDimens.height - cardHeight - dpToPx(5).toFloat()
                    ),
                    cardClickCallBack = { onCardClick(it) },
                    cardMovedCallback = { shadowView, v, f, f1 -> onCardMoved(outerIndex, shadowView, v, f, f1) }
                )
                gameViewModel.cardViews.add(cardView)
                binding.rlCardsArea.addView(cardView)
                currentWidth++
            }
        }
    }
}
