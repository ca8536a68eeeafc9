/*
 * Shows a rummy game's leaderboard inside a game fragment. The owner assigns properties, and each
 * setter pushes its value into the views or into two NewLeaderboardAdapter instances. Assigning
 * leaderboardPlayers sorts players by seat, rotates the current user to the front and attaches
 * picked cards from playerAllCardDetailsMain. It then sizes the layout for the player count and
 * splits the players between two RecyclerViews: the first three in one, the rest in the other.
 * Assigning roundList fills a DiscreteScrollView of past rounds; moving to a round asks the parent
 * game fragment for that round's leaderboard, gated by itemChangeListenerFlag. totalTvText, reset
 * and roundList call requireView() without a guard, so they throw if assigned while the fragment
 * has no view.
 */
package com.quareren.rummy.ui.game.view

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.densityDpi
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.sharedViewModel
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.isActive
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.ui.game.adapter.LastHandRoundListAdapter
import com.quareren.rummy.ui.game.adapter.NewLeaderboardAdapter
import com.quareren.rummy.ui.game.model.LastHandRoundItem
import com.quareren.rummy.ui.game.model.LeaderboardGameInfo
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.ui.game.viewModel.cardFaceShortForm
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import java.util.ArrayList
import java.util.Collections
import kotlin.Triple

/**
 * Reaches its parent game fragment through parentContainerFragment, so it must be hosted inside a
 * GameFragment. Otherwise the first use of gameFragment, gameInfo, either adapter or gameViewModel
 * throws.
 */
class NewLeaderboardFragment2 : BaseFragment() {

    /**
     * Built once on first use. The game type passed in is the parent fragment's class name without
     * its GameFragment suffix, so PoolsGameFragment gives Pools. For a TournamentsGameFragment
     * parent, getConfigDetails() is also called once at that moment.
     */
    val gameInfo by lazy {
        LeaderboardGameInfo(
            gameFragment.javaClass.simpleName.removeSuffix("GameFragment"),
            activity as BaseActivity
        ).also {
            if (gameFragment is TournamentsGameFragment) {
                (gameFragment as TournamentsGameFragment).getConfigDetails()
            }
        }
    }

    /**
     * Both adapters share gameInfo and receive every setting the setters below forward. adapter1
     * shows the first three players of list, and adapter2 shows the rest.
     */
    private val adapter1 by lazy { NewLeaderboardAdapter(gameInfo,true) }
    private val adapter2 by lazy { NewLeaderboardAdapter(gameInfo,true) }


    /**
     * Gates the round listener built in the roundList setter: while false, item-changed callbacks
     * do nothing. It starts false and becomes true only when the timeOut(500L) started by
     * resetItemChangeListenerFlag or by a roundList assignment runs.
     */
    var itemChangeListenerFlag = false
    /**
     * currentDeal, turnCount and prizePool reach the header only on the next leaderboardPlayers
     * assignment, read inside its timeOut block. prizePool is shown with a leading space.
     */
    var currentDeal =0
    var prizePool = ""
    var totalTvText = ""
        set(value){
            field = value
            // Only the exact string "Amount" hides the round title and value; any other value
            // shows them. The adapters skip coins only for "Total". requireView() is not guarded
            // here, so assigning with no view throws.
            if (value == "Amount"){
                requireView().findViewById<TextView>(R.id.tv_roundTitle).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_round).visibility = View.GONE

            }else{
                requireView().findViewById<TextView>(R.id.tv_roundTitle).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_round).visibility = View.VISIBLE

            }
            adapter1.setSkipCoins(value == "Total")
            adapter2.setSkipCoins(value == "Total")
            adapter1.setTitle(value)
            adapter2.setTitle(value)
        }
    var turnCount = 0
    var hideChat = false
    var closeLastHands: (() -> Unit)?= null
    var exitClicked: (() -> Unit)?= null

    /**
     * The triple is forwarded unchanged to both adapters and is not read anywhere else in this
     * fragment.
     */
    var systemCardInfo = Triple("", false, "")
        set(value) {
            field = value
            adapter1.setSystemCardInfo(value)
            adapter2.setSystemCardInfo(value)
        }

    var leaderboardMsgText:String? = null
        set(value) {
            field = value
            // A null value throws at value!! and the catch swallows it, as it does a missing view.
            // In both cases the text keeps its old content while the field still takes the new
            // value.
            try {
                requireView().findViewById<TextView>(R.id.leaderboardMsgtext).text = value!!
            }catch (e:Exception){

            }
        }

    var leaderboardMsgAlpha:Float? = null
        set(value) {
            field = value
            // Same rule as leaderboardMsgText: a null value or a missing view leaves the alpha
            // unchanged.
            try {
                requireView().findViewById<TextView>(R.id.leaderboardMsgtext).alpha = value!!
            }catch (e:Exception){

            }
        }
    var anteText:String? = null
        set(value) {
        field = value
        // The ante title and value are made visible before the text is set, so a null value still
        // shows both views with their previous text. Nothing in this fragment hides them again.
        try {
            requireView().findViewById<TextView>(R.id.tv_title_ante).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_ante).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_ante).text = value!!
        }catch (e:Exception){

        }
        }


    var leaderboardMsgVisibility:Int? = null
        set(value) {
        field = value
        try {
            // Expects a View visibility constant such as View.GONE. A null value leaves the
            // message frame as it is.
            requireView().findViewById<FrameLayout>(R.id.leaderboardMsg).visibility = value!!
        }catch (e:Exception){

        }
        }
    /**
     * Only cancelled here, in both onStop and onDestroy.
     */
    var newGameTimer: CountDownTimer? = null
    var rankVisibility = View.GONE
    /**
     * Forwarded to both adapters without touching any view, so it can be assigned before the view
     * exists.
     */
    var isRankVisible: Boolean = false
        set(value) {
            field = value
            adapter1.setRankVisible(value)
            adapter2.setRankVisible(value)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Item animators are removed from both lists, so each submitList redraws rows in place
        // without change animations.
        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).adapter = adapter1
        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).adapter = adapter2
        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).itemAnimator = null

        // Observed with viewLifecycleOwner, so theme updates stop when the view is destroyed. An
        // already selected theme is applied as soon as the new view starts, and a null theme is
        // ignored.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner, Observer { theme: Theme? ->
            if(theme != null){
                requireView().findViewById<FrameLayout>(R.id.timerFL).background = theme.leaderboard.timerDrawable
                requireView().findViewById<RelativeLayout>(R.id.root).setBackgroundResource(theme.bg)
                adapter1.setCardBg(theme.bgDrawable)
                adapter2.setCardBg(theme.bgDrawable)
                adapter1.setNestedCardBg(theme.leaderboard.background)
                adapter2.setNestedCardBg(theme.leaderboard.background)
                adapter1.setTheme(theme)
                adapter2.setTheme(theme)
                adapter1.updateTheme()
                adapter2.updateTheme()
            }
        })

        // Both callbacks are optional; if the owner has not set one, its click does nothing.
        requireView().findViewById<TextView>(R.id.exit).onOneClick {
            log("customlog5","exitclicked")
            exitClicked?.invoke()
        }
        requireView().findViewById<AppCompatImageView>(R.id.closeButton).onOneClick { closeLastHands?.invoke() }
        // Swallow clicks so they don't reach the views underneath
        requireView().findViewById<RelativeLayout>(R.id.root).setOnClickListener { }
    }
    var anim:ObjectAnimator?=null
    /**
     * Assigning any value also cancels anim, if one is set.
     */
    var nextGameStartsIn = 0L
        set(value) {
            field = value
            anim?.cancel()
        }


    var leaderboardPlayers: List<LeaderboardPlayer>? = null
        set(value) {
            field = value
            try {
                // With no active fragment or no view, the value is stored but nothing is redrawn,
                // and list keeps its previous contents.
                if (!isActive() || view == null)
                    return
                // The header block reads currentDeal, jokerCard, turnCount and prizePool when it
                // runs, not when this setter is called.
                timeOut(200L) {
                    requireView().findViewById<TextView>(R.id.tv_round).text =
                        currentDeal.toString()
                    // The joker face is shortened with cardFaceShortForm, and any T becomes 10.
                    // The icon is shown unless the face value is JO or joker, in which case it is
                    // hidden. A null jokerCard leaves the joker views unchanged.
                    if (jokerCard != null) {
                        requireView().findViewById<TextView>(R.id.tv_joker).text =
                            cardFaceShortForm(jokerCard!!.faceValue).replace("T", "10")
                        requireView().findViewById<TextView>(R.id.tv_joker).setTextColor(jokerCard!!.color)
                        if (jokerCard!!.faceValue != "JO" && jokerCard!!.faceValue != "joker") {
                            requireView().findViewById<AppCompatImageView>(R.id.iv_joker)
                                .setImageResource(jokerCard!!.icon)
                            requireView().findViewById<AppCompatImageView>(R.id.iv_joker).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<AppCompatImageView>(R.id.iv_joker).visibility =
                                View.GONE
                        }
                    }
                    try {
                        requireView().findViewById<TextView>(R.id.tv_turn).text =
                            turnCount.toString()
                    } catch (e: Exception) {

                    }
                    requireView().findViewById<TextView>(R.id.tv_prizePool).text = " $prizePool"

                }
                // list is cleared first, so a null value leaves it null. The value!! that follows
                // throws, and the outer catch logs the error.
                list = null
                list = value!!.sortedBy { s-> s.seatNo }

                if (!list.isNullOrEmpty()) {
                    // Takes the current user's position (the last match if the id repeats) and
                    // rotates by size minus that index, which moves that player to index 0 and
                    // keeps the seat order. With 5 players and the user at index 2, rotating by 3
                    // gives positions 2, 3, 4, 0, 1. If the user is absent, index stays 0 and
                    // rotating by the full size changes nothing.
                    var index = 0
                    val rotation = list!!.size
                    list!!.forEachIndexed { i, p ->
                        if (p.userUniqueId == retrieveString("USER_ID")) {
                            index = i
                        }
                    }
                    // Rotate so the current user comes first
                    Collections.rotate(list, (rotation - index))
                    // Each player gets the picked cards of the playerAllCardDetailsMain entry with
                    // the same userUniqueId, or an empty list when that entry has none. Players
                    // with no entry keep what they had, and with duplicate entries the last one
                    // wins.
                    list!!.forEachIndexed { i, p ->
                        playerAllCardDetailsMain.forEach {detail->
                            if(detail.userUniqueId == p.userUniqueId){
                                p.setPickedCardList(detail.userPickedCardList ?: arrayListOf())
                            }
                        }
                    }
                    // Screens at 320 dpi or lower get the smaller value of each pair of
                    // elevations, offsets and paddings below.
                    val tempDPI = requireActivity().densityDpi()

                    requireView().findViewById<RelativeLayout>(R.id.ll_header)
                        .translationZ = if (tempDPI <= 320) 2F else 4F
                    requireView().findViewById<RelativeLayout>(R.id.rl_leaderboard)
                        .translationY = if (tempDPI <= 320) -2F else -4F
                    // The cast requires leaderboard_rv1's layout params to be LinearLayoutCompat
                    // ones. Otherwise the outer catch logs the error and nothing below runs,
                    // though the header block is already scheduled.
                    val params = requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).layoutParams as LinearLayoutCompat.LayoutParams
                    // Up to three players use one list with weight 1.2 on an #EFEFEF background,
                    // with the second list hidden. Exactly two players also get larger rv1 padding
                    // and a larger root end padding (60 or 80 dp instead of 20).
                    if (list!!.size <= 3) {
                        params.weight = 1.2f
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1)
                            .setBackgroundColor(Color.parseColor("#EFEFEF"))
                        requireView().findViewById<RelativeLayout>(R.id.rl_leaderboard)
                            .setBackgroundResource(android.R.color.transparent)
                        if (list!!.size == 2) {
                            requireView().findViewById<RelativeLayout>(R.id.root).padding(
                                end = if (tempDPI <= 320) 60.dpToPx()
                                else 80.dpToPx()
                            )
                            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(
                                start = if (tempDPI <= 320) 12.dpToPx() else 16.dpToPx(),
                                end = if (tempDPI <= 320) 12.dpToPx() else 16.dpToPx(),
                                top = if (tempDPI <= 320) 12.dpToPx() else 16.dpToPx(),
                                bottom = if (tempDPI <= 320) 2.dpToPx() else 4.dpToPx()
                            )
                            requireView().findViewById<RelativeLayout>(R.id.ll_header)
                                .margins(start = 156, end = 156)
                            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1)
                                .margins(start = 148, end = 148)

                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.root).padding(
                                end = 20.dpToPx()
                            )
                            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(
                                start = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                                end = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                                top = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                                bottom = 2.dpToPx()
                            )
                            requireView().findViewById<RelativeLayout>(R.id.ll_header)
                                .margins(start = 156, end = 156)
                            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1)
                                .margins(start = 148, end = 148)

                        }
                        requireView().findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players).translationY = if(requireActivity().densityDpi() <= 320)-8f else -10f
                    }else{
                        // Four or more players are split across both lists. Each list gets weight
                        // 1, the same padding and an #EFEFEF background, and the lists have side
                        // margins toward the screen edges.
                        params.weight = 1f

                        requireView().findViewById<RelativeLayout>(R.id.root).padding(
                            end = 20.dpToPx()
                        )
                        requireView().findViewById<RelativeLayout>(R.id.ll_header)
                            .margins(start = 20, end = 20)
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(
                            start = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                            end = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                            top = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                            bottom = 2.dpToPx()
                        )
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).padding(
                            start = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                            end = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                            top = if (tempDPI <= 320) 5.dpToPx() else 8.dpToPx(),
                            bottom = 2.dpToPx()
                        )
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1)
                            .margins(start = 16)
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2)
                            .margins(end = 16)
                        requireView().findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players)
                            .margins(start = 16, end = 16)
                        requireView().findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players)
                            .setBackgroundColor(Color.parseColor("#EFEFEF"))
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1)
                            .setBackgroundColor(Color.parseColor("#EFEFEF"))
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2)
                            .setBackgroundColor(Color.parseColor("#EFEFEF"))
                    }
                    // The first list holds at most three players. subList returns a view backed by
                    // list, not a copy.
                    val list123 = if (list!!.size <= 3) {
                        list!!.subList(0, list!!.size)
                    } else{
                        list!!.subList(0, 3)
                    }
                    // The rejoin or split flag is computed over all players, not only those in
                    // this list, so both adapters receive the same value.
                    val hasRejoinOrMergedPlayers =list!!.any{it.rejoinUser != null || it.splitUser != null}
                    adapter1.submitList(list123, hasRejoinOrMergedPlayers)
                    requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).scrollBy(0, 1)

                    if (list!!.size > 3) {
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).visibility =
                            View.VISIBLE
                        // The remaining players are copied into an ArrayList, so placeholder rows
                        // can be inserted without changing list.
                        val list123 = list!!.subList(3, list!!.size)
                        val subList: ArrayList<LeaderboardPlayer> = ArrayList(list123)

                        // Placeholder rows carrying the first remaining player's melds
                        when (list123.size) {
                            // With 4 players one remains, and two placeholders at indexes 1 and 2
                            // make three rows. With 5 players two remain, and one placeholder at
                            // index 2 makes three. With 6 or more, none are added.
                            1 -> {
                                val indexToAdd = 1
                                val elementToAdd = LeaderboardPlayer(
                                    meldCards = list123[0].meldCards,
                                    invalidMeldList = list123[0].invalidMeldList
                                )
                                subList.add(indexToAdd, elementToAdd)
                                val indexToAdd2 = 2
                                val elementToAdd2 = LeaderboardPlayer(
                                    meldCards = list123[0].meldCards,
                                    invalidMeldList = list123[0].invalidMeldList
                                )
                                subList.add(indexToAdd2, elementToAdd2)
                            }
                            2 -> {
                                val indexToAdd = 2
                                val elementToAdd = LeaderboardPlayer(
                                    meldCards = list123[0].meldCards,
                                    invalidMeldList = list123[0].invalidMeldList
                                )
                                subList.add(indexToAdd, elementToAdd)
                            }
                        }

                        val hasRejoinOrMergedPlayers =list!!.any{it.rejoinUser != null || it.splitUser != null}
                        adapter2.submitList(subList, hasRejoinOrMergedPlayers)
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).scrollBy(0, 1)
                    }
                }
            }catch (e:Exception){
                e.printTrace()
            }
        }

    /**
     * Taken from the parent game fragment's own viewModel, so this fragment and the game use the
     * same instance.
     */
    private val gameViewModel: GameViewModel by lazy { gameFragment.viewModel }
    private val gameFragment: GameFragment<*> by lazy { parentContainerFragment as GameFragment<*> }
    var jokerCard: Card? = null
    override fun onStop() {
        super.onStop()
        // Each stop cancels the countdown and posts false to the game view model's
        // leaderboard-visible value. postValue delivers it to observers later on the main thread,
        // not immediately.
        newGameTimer?.cancel()
        gameViewModel.isLeaderBardVisible().postValue(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        newGameTimer?.cancel()

    }
    /**
     * Returning CreationExtras.Empty means view models created with this fragment as owner get no
     * default extras from it, such as its arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Blocks round-listener callbacks: the flag drops to false at once and is set back to true
     * only when timeOut(500L) runs, so item changes in between request no leaderboard.
     */
    fun resetItemChangeListenerFlag() {
        itemChangeListenerFlag = false
        timeOut(500L) {
            itemChangeListenerFlag = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the layout root's layout_ attributes are not applied.
        return inflater.inflate(R.layout.new_leadrboard_fragment2, null, false)
    }

    /**
     * Assigning here also points playerAllCardDetailsMain at the same list object. It must be set
     * before leaderboardPlayers for picked cards to be attached.
     */
    var playerAllCardDetails = arrayListOf<PlayerCardAllDetails>()
        set(value) {
            field = value
            playerAllCardDetailsMain = value
        }
    var playerAllCardDetailsMain = arrayListOf<PlayerCardAllDetails>()
    /**
     * Holds the seat-sorted, rotated players from the last leaderboardPlayers assignment. adapter1
     * shows a view onto it.
     */
    var list: List<LeaderboardPlayer>? = null
    private val userId = retrieveString("USER_ID")
    private val highlightColor = Color.parseColor("#f7d000")
    // Re-attaches the adapters; the flag itself is not stored
    var reset = false
        set(value) {
            // requireView() is unguarded, so setting reset while there is no view throws.
            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).adapter = adapter1
            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).itemAnimator = null
            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).adapter = adapter2
            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).itemAnimator = null
        }
    private val themesViewModel: ThemesViewModel by sharedViewModel(true)

    /**
     * Kept so the next roundList assignment can remove the previous listener before adding its
     * own. Without this, each assignment would add another listener, and one scroll would request
     * several leaderboards.
     */
    private var roundItemChangedListener: DiscreteScrollView.OnItemChangedListener<*>? = null
    var roundList= ArrayList<LastHandRoundItem>()
    set(value) {
        field = value
           // The flag is cleared as in resetItemChangeListenerFlag. Any item-changed callback from
           // the setup below that arrives before the timeOut runs is ignored, and the explicit
           // getGameLeaderboard call at the end fetches the starting round.
           itemChangeListenerFlag = false
        timeOut(500L){
            itemChangeListenerFlag = true
        }
        // A new adapter is made for every assignment. The listener below captures this adapter and
        // this value, not later ones.
        val adapter = LastHandRoundListAdapter(value,context,this)
        requireView().findViewById<DiscreteScrollView>(R.id.discreteSV1_nlfrag2).adapter = adapter
        // The centred round is drawn at full size, and its neighbours shrink toward 70 percent.
        val transformer = ScaleTransformer.Builder().setMinScale(0.7f).setMaxScale(1f).build()
        requireView().findViewById<DiscreteScrollView>(R.id.discreteSV1_nlfrag2).setItemTransformer(transformer)
        // The starting round is size / 2 - 1 when there are more than two rounds, otherwise the
        // last one. 5 rounds start at index 1, 4 rounds at index 1, 2 rounds at index 1 and 1
        // round at index 0. An empty list loads no round.
        if(value.size>2){
            requireView().findViewById<DiscreteScrollView>(R.id.discreteSV1_nlfrag2).scrollToPosition((value.size)/2-1)
        }else{
            requireView().findViewById<DiscreteScrollView>(R.id.discreteSV1_nlfrag2).scrollToPosition(value.size-1)
        }

        roundItemChangedListener?.let { requireView().findViewById<DiscreteScrollView>(R.id.discreteSV1_nlfrag2).removeItemChangedListener(it) }
        val itemChangedListener = DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { viewHolder, adapterPosition ->
       if(itemChangeListenerFlag){
            // When enabled, a change marks the round as selected, requests its leaderboard by _id
            // and redraws all rows. Any exception, such as a position outside value, is swallowed.
            try{
                adapter.setSelectedPosition(adapterPosition)
                getGameLeaderboard(value[adapterPosition]._id)
                adapter.notifyDataSetChanged()
            }catch (e:Exception){

            }
       }
        }
        roundItemChangedListener = itemChangedListener
        requireView().findViewById<DiscreteScrollView>(R.id.discreteSV1_nlfrag2).addOnItemChangedListener(itemChangedListener)
        // Fetches the starting round directly, using the same index the scroll used; an empty list
        // fetches nothing.
        if(value.size>2)
        getGameLeaderboard(value[(value.size)/2-1]._id)
        else if (value.isNotEmpty()) getGameLeaderboard(value[value.size-1]._id)


    }
    fun getGameLeaderboard(gameId:String) {
        // Only a PoolsGameFragment parent forwards the request; for any other game type the call
        // does nothing.
        when (gameFragment) {
            is PoolsGameFragment -> {
                (gameFragment as PoolsGameFragment).getGameLeaderboard(gameId)
            }
        }
    }

}
