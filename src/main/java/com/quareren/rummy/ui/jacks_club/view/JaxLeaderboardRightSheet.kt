/*
 * Shows a side sheet that lists the leaderboard ranks for the current game, and picks its data
 * source from game_type. Its string fields live in the fragment arguments through ArgumentString.
 * onViewCreated wires dismiss-on-outside-tap, loads the logo from jax_type_img and calls
 * refreshLeaderBoard, which the refresh icon calls again. Pools and Deals games ask their
 * parent-scoped game view model for the plan leaderboard, and fall back to the wallet view model's
 * cash leaderboard when that list is empty. Any other type goes to jaxViewModel. Each response
 * becomes a list of JaxRank.UserRank rows, with the current user moved to the top, handed to a
 * fresh JaxLeaderboardAdapter.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.view.GameFragment
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.tournys.models.JaxRank
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Bottom-up sheet that shows the leaderboard for the game in progress. All fields below must be
 * assigned before the sheet's view is created, since onViewCreated reads jax_type_img and
 * game_type straight away.
 */
class JaxLeaderboardRightSheet : RightSheetFragment() {
    /**
     * Scoped to the GameFragment that shows the sheet on its childFragmentManager (its parent, also
     * once the system re-creates the sheet), not this sheet, so the sheet reads the same view model
     * instance and userId as the game screen.
     */
    private val poolsGameViewModel: PoolsGameViewModel by lazy { ViewModelProvider(requireParentFragment()).get(
        PoolsGameViewModel::class.java) }

    /**
     * Read only in the Deals branch of refreshLeaderBoard, for its plan leaderboard and its
     * userId. Being lazy, it is resolved on first use, so a sheet that never takes the Deals
     * branch never looks it up.
     */
    private val dealsGameViewModel: DealsGameViewModel by lazy { ViewModelProvider(requireParentFragment()).get(
        DealsGameViewModel::class.java) }

    /**
     * Used only as the fallback source when the Pools or Deals plan leaderboard comes back empty.
     * It shares the parent's scope like the game view models.
     */
    private val walletViewModel: WalletViewModel by lazy { ViewModelProvider(requireParentFragment()).get(
        WalletViewModel::class.java) }

    /**
     * Read with no default, and kept in the arguments so a sheet the system re-creates still has
     * them. An unassigned field throws when the view is created or refreshed.
     */
    var clubConfigId:String by ArgumentString
    /**
     * winning_configuration and clubConfigId are read only by the club branch, which passes both
     * to getJaxLeaderboard.
     */
    var winning_configuration:String by ArgumentString
    /**
     * Used as the label prefix only in the club branch.
     */
    var jax_type:String by ArgumentString
    var jax_type_img:String by ArgumentString
    /**
     * Matched in refreshLeaderBoard by a case-sensitive substring test. "Pools" is tested before
     * "Deals", and a value matching neither goes to the club leaderboard.
     */
    var game_type:String by ArgumentString
    var plan_id:String by ArgumentString
    /**
     * Shown after a rupee sign in the label, so "500" gives "₹500 leaderboard".
     */
    var plan_amount:String by ArgumentString
    /**
     * Read only by the Deals fallback. That fallback passes it to getCashLeaderboard, where the
     * Pools fallback passes plan_id instead.
     */
    var leaderboard_id:String by ArgumentString

    /**
     * Stores each field under its Kotlin property name as the Bundle key, so plan_id lives at
     * "plan_id". A read needs the arguments to exist, since requireArguments throws otherwise, and
     * the key to hold a non-null string, or the !! throws.
     */
    private object ArgumentString : ReadWriteProperty<Fragment, String> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String =
            thisRef.requireArguments().getString(property.name)!!

        /**
         * The first write creates an empty Bundle and attaches it as the arguments. Later writes
         * add their keys to that same Bundle.
         */
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) =
            (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putString(property.name, value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with attachToRoot false and returned, leaving the fragment
        // machinery to add it to its container.
        return inflater.inflate(R.layout.right_sheet_jax_leaderboard,null,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps on the full-screen root close the sheet. Only taps that land outside the content
        // layout reach it, because the content catches its own.
        this.view!!.findViewById<FrameLayout>(R.id.root).apply {
            onOneClick {
                dismiss()
            }
        }
        // Consume clicks on the content so they don't reach the dismissing root
        this.view!!.findViewById<LinearLayout>(R.id.content).apply {
            onOneClick {

            }
        }

        // The leaderboard icon in this shared layout is hidden every time this sheet creates its
        // view.
        this.view!!.findViewById<ImageView>(R.id.iv_jaxLeaderboard).isVisible = false

        this.view!!.findViewById<AppCompatImageView>(R.id.logo).apply {
            this.loadURL(jax_type_img, R.drawable.jax_20)
        }

        // The first load starts as soon as the view exists, before the refresh button is wired.
        refreshLeaderBoard()

        this.view!!.findViewById<ImageView>(R.id.refresh_leaderboard).apply {
            // Each tap starts a new request through the same branch. Every response that gets
            // handled replaces the list, so the last one handled is what stays on screen.
            onOneClick {
                refreshLeaderBoard()
            }
        }
    }

    private fun refreshLeaderBoard(){
        // Case-sensitive substring test: "Pools 101" takes this branch and "pools" does not. A
        // value containing both words stays here, because Pools is tested first.
        if(game_type.contains("Pools")){
            // With plan_amount "500" this reads "₹500 leaderboard". The empty-list fallback below
            // overwrites it with "₹500 leaderboard closed".
            view!!.findViewById<TextView>(R.id.jax_status_label).setText("${"₹"}${plan_amount} leaderboard")
            // The callback can run after the sheet's view is destroyed. Returning when view is
            // null keeps the view!! lookups that follow from throwing.
            poolsGameViewModel.planLeaderBoard(plan_id, callback = {
                if (view == null) return@planLeaderBoard

                if (it.isNotEmpty()) {
                    // The column titles are made visible only when there are rows to show.
                    view!!.findViewById<LinearLayout>(R.id.titles).visibility = View.VISIBLE
                    val listItems = arrayListOf<JaxRank.UserRank>()
                    it.forEach {
                        // The current user's entry is listed first
                        if (it.userId == poolsGameViewModel.userId){
                            // Inserting at index 0 lifts the user's row while the others keep
                            // response order: rows A, B (user), C become B, A, C. If the userId
                            // appears twice, the later match ends up on top.
                            listItems.add(0,
                                JaxRank.UserRank(
                                    "",
                                    "",
                                    it.rank,
                                    0.0,
                                    0,
                                    it.totalSkillPoints,
                                    it.amount,
                                    it.userName,
                                    it.userProfilePic,
                                    it.userId,
                                    0.0,
                                    0.0,
                                    "",
                                    try {
                                        // If toInt throws on games_lost, the field is null instead
                                        // of the whole callback failing. The zero and empty-string
                                        // arguments around it are fixed constants, not values from
                                        // the response.
                                        it.games_lost.toInt()
                                    }catch (e:Exception){
                                        null
                                    }
                                )
                            )
                        }
                        else{
                            listItems.add(
                                JaxRank.UserRank(
                                    "",
                                    "",
                                    it.rank,
                                    0.0,
                                    0,
                                    it.totalSkillPoints,
                                    it.amount,
                                    it.userName,
                                    it.userProfilePic,
                                    it.userId,
                                    0.0,
                                    0.0,
                                    "",
                                    try {
                                        it.games_lost.toInt()
                                    }catch (e:Exception){
                                        null
                                    }
                                )
                            )
                        }

                    }
                    // Every response creates a new adapter that replaces the old one. The list is
                    // therefore rebuilt from scratch, not diffed against the earlier rows.
                    view!!.findViewById<RecyclerView>(R.id.jax_rv).apply {
                        val adapter=JaxLeaderboardAdapter()
                        adapter.submitList(listItems)
                        this.adapter=adapter
                    }
                } else {
                    // An empty plan list is shown as a closed plan. The cash leaderboard for the
                    // same plan_id is fetched instead, with false as its second argument, and the
                    // label gains "closed".
                    walletViewModel.getCashLeaderboard(plan_id, false, callback = {
                        if (view == null) return@getCashLeaderboard
                        view!!.findViewById<TextView>(R.id.jax_status_label).setText("${"₹"}${plan_amount} leaderboard closed")
                        view!!.findViewById<LinearLayout>(R.id.titles).visibility = View.VISIBLE
                        val listItems = arrayListOf<JaxRank.UserRank>()
                        it.info.forEach {
                            // Cash rows identify users by userUniqueId, compared with the same
                            // pools userId. Here points and winnings fill the slots that
                            // totalSkillPoints and amount fill in the plan rows.
                            if (it.userUniqueId==poolsGameViewModel.userId){
                                listItems.add(
                                    0,
                                    JaxRank.UserRank(
                                        "",
                                        "",
                                        it.rank,
                                        0.0,
                                        0,
                                        it.points,
                                        it.winnings,
                                        it.userName,
                                        it.profilePath,
                                        it.userUniqueId,
                                        0.0,
                                        0.0,
                                        "",
                                        try {
                                            // Same rule as for plan rows: if the conversion
                                            // throws, games_lost is null for that row only.
                                            it.games_lost.toInt()
                                        }catch (e:Exception){
                                            null
                                        },

                                    )
                                )
                            }
                            else{
                                listItems.add(
                                    JaxRank.UserRank(
                                        "",
                                        "",
                                        it.rank,
                                        0.0,
                                        0,
                                        it.points,
                                        it.winnings,
                                        it.userName,
                                        it.profilePath,
                                        it.userUniqueId,
                                        0.0,
                                        0.0,
                                        "",
                                        try {
                                            it.games_lost.toInt()
                                        }catch (e:Exception){
                                            null
                                        },
                                    )
                                )
                            }

                        }
                        view!!.findViewById<RecyclerView>(R.id.jax_rv).apply {
                            val adapter=JaxLeaderboardAdapter()
                            adapter.submitList(listItems)
                            this.adapter=adapter
                        }
                    })
                }
            })
        }else if(game_type.contains("Deals")){
            // Same flow as the Pools branch, but against the Deals view model, whose userId
            // decides which row goes first.
            view!!.findViewById<TextView>(R.id.jax_status_label).setText("${"₹"}${plan_amount} leaderboard")
            dealsGameViewModel.planLeaderBoard(plan_id, callback = {
                if (view == null) return@planLeaderBoard
                if (it.isNotEmpty()) {
                    view!!.findViewById<LinearLayout>(R.id.titles).visibility = View.VISIBLE
                    val listItems = arrayListOf<JaxRank.UserRank>()
                    it.forEach {
                        if (it.userId == dealsGameViewModel.userId){
                            listItems.add(0,
                                JaxRank.UserRank(
                                    "",
                                    "",
                                    it.rank,
                                    0.0,
                                    0,
                                    it.totalSkillPoints,
                                    it.amount,
                                    it.userName,
                                    it.userProfilePic,
                                    it.userId,
                                    0.0,
                                    0.0,
                                    "",
                                    try {
                                        it.games_lost.toInt()
                                    }catch (e:Exception){
                                        null
                                    }
                                )
                            )
                        }else{
                            listItems.add(
                                JaxRank.UserRank(
                                    "",
                                    "",
                                    it.rank,
                                    0.0,
                                    0,
                                    it.totalSkillPoints,
                                    it.amount,
                                    it.userName,
                                    it.userProfilePic,
                                    it.userId,
                                    0.0,
                                    0.0,
                                    "",
                                    try {
                                        it.games_lost.toInt()
                                    }catch (e:Exception){
                                        null
                                    }
                                )
                            )
                        }
                    }
                    view!!.findViewById<RecyclerView>(R.id.jax_rv).apply {
                        val adapter=JaxLeaderboardAdapter()
                        adapter.submitList(listItems)
                        this.adapter=adapter
                    }
                } else {
                    // This fallback asks for the cash leaderboard by leaderboard_id, not plan_id.
                    // Deals sheets therefore need that field set, or its getter throws when the
                    // plan list comes back empty.
                    walletViewModel.getCashLeaderboard(leaderboard_id, false, callback = {
                        if (view == null) return@getCashLeaderboard
                        view!!.findViewById<TextView>(R.id.jax_status_label).setText("${"₹"}${plan_amount} leaderboard closed")
                        view!!.findViewById<LinearLayout>(R.id.titles).visibility = View.VISIBLE
                        val listItems = arrayListOf<JaxRank.UserRank>()
                        it.info.forEach {
                            if (it.userUniqueId==dealsGameViewModel.userId){
                                listItems.add(
                                    0,
                                    JaxRank.UserRank(
                                        "",
                                        "",
                                        it.rank,
                                        0.0,
                                        0,
                                        it.points,
                                        it.winnings,
                                        it.userName,
                                        it.profilePath,
                                        it.userUniqueId,
                                        0.0,
                                        0.0,
                                        "",
                                        try {
                                            it.games_lost.toInt()
                                        }catch (e:Exception){
                                            null
                                        },

                                        )
                                )
                            }
                            else{
                                listItems.add(
                                    JaxRank.UserRank(
                                        "",
                                        "",
                                        it.rank,
                                        0.0,
                                        0,
                                        it.points,
                                        it.winnings,
                                        it.userName,
                                        it.profilePath,
                                        it.userUniqueId,
                                        0.0,
                                        0.0,
                                        "",
                                        try {
                                            it.games_lost.toInt()
                                        }catch (e:Exception){
                                            null
                                        },
                                    )
                                )
                            }

                        }
                        view!!.findViewById<RecyclerView>(R.id.jax_rv).apply {
                            val adapter=JaxLeaderboardAdapter()
                            adapter.submitList(listItems)
                            this.adapter=adapter
                        }
                    })
                }
            })
        }
        else{
            // With jax_type "X" the label reads "X leaderboard", with no amount and no closed
            // state.
            view!!.findViewById<TextView>(R.id.jax_status_label).setText("${jax_type} leaderboard")
            // Rows from it.info go to the adapter as they are, without moving the current user.
            // When success is false nothing changes, so the titles and list keep whatever an
            // earlier load showed.
            jaxViewModel.getJaxLeaderboard(clubConfigId, winning_configuration, callback = {
                if (view == null) return@getJaxLeaderboard

                if(it.success){
                    view!!.findViewById<LinearLayout>(R.id.titles).visibility = View.VISIBLE
                    view!!.findViewById<RecyclerView>(R.id.jax_rv).apply {
                        val adapter=JaxLeaderboardAdapter()
                        adapter.submitList(it.info)
                        this.adapter=adapter
                    }
                }
            })
        }
    }


}
