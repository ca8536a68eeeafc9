package com.quareren.rummy.game.ui.activity

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.ui.views.PlayerViews
import com.quareren.rummy.profile.data.MemesResponse
import com.quareren.rummy.profile.data.SkillPointItem
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    lateinit var binding: ActivityGameBinding
    private var playerViews: PlayerViews? = null
    /**
     * Stays 0 until it is set, and while it is 0 both drop hit tests compare the card's y alone.
     */
    private var cardHeight = 0
    private fun hideNavigationListener(decorView: View, visibility: Int, flags: Int) {
        // The saved visibility is reapplied only when the fullscreen flag has been cleared.
        if ((flags and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.systemUiVisibility = visibility
        }
    }

    private fun hideSystemUI() {
        // With sticky immersive, swiping shows the bars only briefly and they hide again on their
        // own.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun initUi() {

        // Both joinTable and its gameType must be set before initUi runs, or the !! throws.
        val gameType = gameViewModel.joinTable?.gameType!!
        playerViews = PlayerViews(binding, gameType)

        binding.rlMyPlayer.tvUserName.text = getUserString("USER_NAME")
        calculateDimensions()
        replaceFragment(cardsDistributionFragment, R.id.flCardDistribution)
        replaceFragment(resultScreenFragment, R.id.flResultScreen)
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        gameViewModel.getMemes(initUiMemesHandler)

        // Observed with the activity as lifecycle owner, so updates stop when it is destroyed. A
        // null emission throws at the !!.
        gameViewModel.skillPointsLiveData.observe(this) {
            initUiSkillPointsHandler(it!!)
        }
    }

    /**
     * The meme icon shows only when the response has items. Only "MEME" and "EMOTE" content types
     * reach an adapter, and other types are dropped.
     */
    private val initUiMemesHandler: (MemesResponse) -> Unit = {
        if (it.memes.isNotEmpty()) {
            binding.ivMemeIcon.visibility = View.VISIBLE
        } else {
            binding.ivMemeIcon.visibility = View.GONE
        }
        binding.rvMemes.adapter = memesAdapter
        binding.rvEmotis.adapter = emotisAdapter
        memesAdapter.updateItems(it.memes.filter { meme -> meme.content_type == "MEME" })
        emotisAdapter.updateItems(it.memes.filter { meme -> meme.content_type == "EMOTE" })
    }

    private fun initUiSkillPointsHandler(list: List<SkillPointItem>) {
        processAndSetData(list)
    }

    private fun leftMenuListeners() {
        binding.ivBack.onOneClick { leftMenuDrawerListener(this@GameActivity)() }
        binding.btSkillPoints.onOneClick { leftMenuSkillPointsListener(this@GameActivity)() }
        binding.btBoosters.onOneClick { leftMenuBoostersListener(this@GameActivity)() }
        // Runs after the Skill Points listener is attached, so the drawer opens on the Skill
        // Points tab.
        binding.btSkillPoints.performClicked()
        binding.rlSection1Header.onOneClick { leftMenuSectionListener(this@GameActivity)() }
        binding.rlSection2Header.onOneClick {
            toggleSection(
                binding.rlSection2Content, binding.tvSection2Plus,
                binding.rlSection1Content to binding.tvSection1Plus,
                binding.rlSection3Content to binding.tvSection3Plus
            )
        }
        binding.rlSection3Header.onOneClick {
            toggleSection(
                binding.rlSection3Content, binding.tvSection3Plus,
                binding.rlSection1Content to binding.tvSection1Plus,
                binding.rlSection2Content to binding.tvSection2Plus
            )
        }
        binding.rlBoostersSection1Header.onOneClick { toggleBoostersSection(0) }
        binding.rlBoostersSection2Header.onOneClick { toggleBoostersSection(1) }
        binding.rlBoostersSection3Header.onOneClick { toggleBoostersSection(2) }
        binding.rlBoostersSection4Header.onOneClick { toggleBoostersSection(3) }
        binding.rlBoostersSection5Header.onOneClick { toggleBoostersSection(4) }
    }

    // Expands the section if it is collapsed (or collapses it if expanded) and collapses the given other sections.
    private fun toggleSection(content: View, plus: TextView, vararg others: Pair<View, TextView>) {
        if (content.visibility == View.VISIBLE) {
            plus.text = "+"
            content.visibility = View.GONE
        } else {
            plus.text = "-"
            content.visibility = View.VISIBLE
        }
        // The others are always collapsed whatever happened to the target, which keeps the group
        // to one open section.
        for ((otherContent, otherPlus) in others) {
            otherContent.visibility = View.GONE
            otherPlus.text = "+"
        }
    }

    private fun toggleBoostersSection(index: Int) {
        val sections = listOf(
            binding.rlBoostersSection1Content to binding.tvBoostersSection1Plus,
            binding.rlBoostersSection2Content to binding.tvBoostersSection2Plus,
            binding.rlBoostersSection3Content to binding.tvBoostersSection3Plus,
            binding.rlBoostersSection4Content to binding.tvBoostersSection4Plus,
            binding.rlBoostersSection5Content to binding.tvBoostersSection5Plus
        )
        // The index must be 0..4, or this throws IndexOutOfBoundsException.
        val (content, plus) = sections[index]
        // Every other boosters section is collapsed, so at most one of the five stays open.
        toggleSection(content, plus, *sections.filterIndexed { i, _ -> i != index }.toTypedArray())
    }

    /**
     * Toggles section 1 and always collapses sections 2 and 3, matching toggleSection.
     */
    private fun leftMenuSectionListener(activity: GameActivity): () -> Unit = {
        if (activity.binding.rlSection1Content.visibility == View.VISIBLE) {
            activity.binding.tvSection1Plus.text = "+"
            activity.binding.rlSection1Content.visibility = View.GONE
        } else {
            activity.binding.tvSection1Plus.text = "-"
            activity.binding.rlSection1Content.visibility = View.VISIBLE
        }
        activity.binding.rlSection2Content.visibility = View.GONE
        activity.binding.tvSection2Plus.text = "+"
        activity.binding.rlSection3Content.visibility = View.GONE
        activity.binding.tvSection3Plus.text = "+"
    }

    private fun leftMenuDrawerListener(activity: GameActivity): () -> Unit = {
        if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            activity.binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Every tap on this tab refetches skill points from the API before the tab styles are swapped.
     */
    private fun leftMenuSkillPointsListener(activity: GameActivity): () -> Unit = {
        activity.gameViewModel.getSkillpointsByApi()
        activity.binding.btSkillPoints
            .setBackground(
                activity.resources
                    .getDrawable(R.drawable.lobby_filter_tab_selected)
            )
        activity.binding.btSkillPoints
            .setTextColor(activity.resources.getColor(R.color.white))
        activity.binding.btBoosters
            .setBackground(
                activity.resources
                    .getDrawable(R.drawable.lobby_filter_tab_unselected)
            )
        activity.binding.btBoosters
            .setTextColor(activity.resources.getColor(R.color.black))
        activity.binding.rlNavSkillPoints.visibility = View.VISIBLE
        activity.binding.rlNavBoosters.visibility = View.GONE
    }

    private fun leftMenuBoostersListener(activity: GameActivity): () -> Unit = {
        activity.binding.btBoosters
            .setBackground(
                activity.resources
                    .getDrawable(R.drawable.lobby_filter_tab_selected)
            )
        activity.binding.btBoosters
            .setTextColor(activity.resources.getColor(R.color.white))
        activity.binding.btSkillPoints
            .setBackground(
                activity.resources
                    .getDrawable(R.drawable.lobby_filter_tab_unselected)
            )
        activity.binding.btSkillPoints
            .setTextColor(activity.resources.getColor(R.color.black))
        activity.binding.rlNavSkillPoints.visibility = View.GONE
        activity.binding.rlNavBoosters.visibility = View.VISIBLE
    }

    /**
     * Hit test for the open deck, with the card's x shifted right by 40dp and its vertical
     * midpoint (y + cardHeight / 2, integer division) checked against the deck's bounds. At
     * density 1 with deck x = 100 and width = 200, a card at x = 80 tests 120, which is inside
     * 100..300.
     */
    private fun isDropPositionAtOpenDeck(positionX: Float, positionY: Float): Boolean {
        return (positionX + dpToPx(40) >= binding.rlOpenDeck.x) &&
                (positionX + dpToPx(40) <= binding.rlOpenDeck.x + binding.rlOpenDeck.width) &&
                (positionY + cardHeight / 2 >= binding.rlOpenDeck.y) &&
                (positionY + (cardHeight / 2) <= binding.rlOpenDeck.y + binding.rlOpenDeck.height)

    }

    /**
     * Hit test for the show area, with a 20dp allowance only on the left edge. Vertically the
     * card's bottom (y + cardHeight) must reach the area's top and its top y must not pass the
     * area's bottom.
     */
    private fun isDropPositionAtShowArea(positionX: Float, positionY: Float): Boolean {
        return (positionX + dpToPx(20) >= binding.rlShowArea.x) &&
                (positionX <= binding.rlShowArea.x + binding.rlShowArea.width) &&
                (positionY + cardHeight >= binding.rlShowArea.y) &&
                (positionY <= binding.rlShowArea.y + binding.rlShowArea.height)

    }
}
