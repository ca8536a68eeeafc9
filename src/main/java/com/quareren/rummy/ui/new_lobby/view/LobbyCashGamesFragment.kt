/*
 * Shows the cash-game lobby as a row of tabs above a container that holds one GamesFragment at a
 * time. When the view is created, the game-type tabs are reordered from a stored list, the cash
 * tab is styled as selected, and its fragment is placed in tablesFL. A tab click sets isFumGame on
 * homeViewModel and calls toggleTabsByPosition, which restyles the tabs and then calls
 * showGamesByPosition. That method sets the play mode on viewModel and swaps the child fragment.
 * Values posted to callPageFromLobby are routed to the cash or fun tab, and a separate control
 * flips the sort order kept in cashGamesViewModel and in preferences.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.databinding.FragmentLobbyCashGamesBinding
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel

class LobbyCashGamesFragment : BaseFragment() {

    // Shared with the parent container fragment if there is one, otherwise with the activity
    private val viewModel: HomeViewModel by lazy {
        // Resolved on first access, in onViewCreated, so the fragment must already be attached.
        // Both branches cast the host activity to BaseActivity, so any other host type fails with
        // a ClassCastException.
        if (parentContainerFragment != null) {
            parentContainerFragment?.let { container ->
                return@lazy ViewModelProvider(container)[HomeViewModel::class.java].apply {
                    activity = container.activity as BaseActivity
                }
            }

            throw Exception("Container Fragment")
        }

        activity?.let { fragmentActivity ->
            return@lazy ViewModelProvider(fragmentActivity)[HomeViewModel::class.java].apply {
                activity = fragmentActivity as BaseActivity
            }
        }

        throw Exception("Invalid Activity")
    }

    /**
     * Bound to viewLifecycleOwner, so it may only be read while the view exists. Its first read is
     * the callPageFromLobby observer in onViewCreated, and the click handlers in initUI reuse the
     * same instance.
     */
    private val homeViewModel: HomeViewModel by lazy {
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<HomeViewModel>().apply {
            activity = this@LobbyCashGamesFragment.activity as BaseActivity
            isStore = true
        }
    }

    private val cashGamesViewModel: CashGamesViewModel by lazy {
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<CashGamesViewModel>().apply {
            activity = this@LobbyCashGamesFragment.activity as BaseActivity
            isStore = true
        }
    }

    /**
     * Assigned in onCreateView, and every other method here reads it, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: FragmentLobbyCashGamesBinding

    /**
     * The second argument to newInstance equals the tab position that shows the fragment: 4 fun, 1
     * pools, 2 points, 3 deals, and 0 for the cash getter below. These four are created once and
     * reused on later tab switches, while cash gets a fresh instance each time it is shown.
     */
    private val jaxFunFragment: GamesFragment by lazy {
        GamesFragment.newInstance(
            "all",
            4
        )
    }
    private val jaxPoolsFragment: GamesFragment by lazy {
        GamesFragment.newInstance(
            "all",
            1
        )
    }
    private val jaxPointsFragment: GamesFragment by lazy {
        GamesFragment.newInstance(
            "all",
            2
        )
    }
    private val jaxDealsFragment: GamesFragment by lazy {
        GamesFragment.newInstance(
            "all",
            3
        )
    }

    // A new instance on every access
    private val jaxCashFragment: GamesFragment
        get() = GamesFragment.newInstance(
            "all",
            0
        )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLobbyCashGamesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no stored list exists, the order is Deals, Pools, Points. A stored list may name
        // fewer types, and any other name is skipped, so ["Points","Deals"] leaves the pools tab
        // out of the row. Each name should appear at most once, because addView rejects a view
        // that already has a parent.
        val gameTypeOrder: List<String> =
            MyApplication.sharedPreferencesDontClear.getString(
                "REMOTE_CONFIG_GAME_TYPE_ORDER",
                null
            )?.let {
                gson.fromJson<List<String>>(it)
            } ?: listOf("Deals", "Pools", "Points")
        // All five children are captured before any removal, because removeView shifts later
        // indices down. Children not captured here, including index 0, stay ahead of the re-added
        // tabs. A stored order of ["Points","Deals","Pools"] gives index 0, Points, Deals, Pools,
        // Fun, Tourney.
        val jaxPools = binding.jaxTabs.getChildAt(1)
        val jaxPoints = binding.jaxTabs.getChildAt(2)
        val jaxDeals = binding.jaxTabs.getChildAt(3)
        val jaxFun = binding.jaxTabs.getChildAt(4)
        val jaxTourney = binding.jaxTabs.getChildAt(5)
        binding.jaxTabs.removeView(jaxPools)
        binding.jaxTabs.removeView(jaxPoints)
        binding.jaxTabs.removeView(jaxDeals)
        binding.jaxTabs.removeView(jaxFun)
        binding.jaxTabs.removeView(jaxTourney)
        // Re-add the game type tabs in the configured order
        gameTypeOrder.forEach { genre ->
            when (genre) {
                "Deals" -> binding.jaxTabs.addView(jaxDeals)
                "Pools" -> binding.jaxTabs.addView(jaxPools)
                "Points" -> binding.jaxTabs.addView(jaxPoints)
            }
        }
        binding.jaxTabs.addView(jaxFun)
        binding.jaxTabs.addView(jaxTourney)
        // Sets the initial selection directly instead of calling toggleTabsByPosition(0). It
        // applies the same fragment, background, text colour and play mode that position 0 would.
        replaceChildFragment(
            jaxCashFragment,
            R.id.tablesFL
        )
        binding.jaxCash.setBackgroundResource(R.drawable.tab_selector_rounded_golden)
        viewModel.changePlayMode(true)
        binding.jaxCash.setTextColor(Color.WHITE)
        // Only the cash and fun requests are handled; any other value is ignored. They go through
        // the tab views' performClicked rather than calling toggleTabsByPosition directly.
        // LiveData delivers to this observer only once the view lifecycle is started, which is
        // after initUI has set the handlers.
        homeViewModel.callPageFromLobby.observe(viewLifecycleOwner) { data ->
            if (data == "KEY_OPEN_JAX_CASH_PAGE") {
                binding.jaxCash.performClicked()
            }else if (data == "KEY_OPEN_JAX_FUN_PAGE") {
                binding.jaxFun.performClicked()
            }
        }

        initUI()
    }


    private fun initUI() {
        // Every game tab sets isFumGame before switching, and only the fun tab sets it to true.
        binding.jaxCash.onOneClick(duration = 2000) {
            homeViewModel.isFumGame.value = false
            toggleTabsByPosition(0)
        }

        binding.jaxPools.onOneClick(duration = 2000) {
            homeViewModel.isFumGame.value = false
            toggleTabsByPosition(1)
        }
        binding.jaxPoints.onOneClick(duration = 2000) {
            homeViewModel.isFumGame.value = false
            toggleTabsByPosition(2)
        }
        binding.jaxDeals.onOneClick(duration = 2000) {
            homeViewModel.isFumGame.value = false
            toggleTabsByPosition(3)
        }
        binding.jaxFun.onOneClick(duration = 2000) {
            homeViewModel.isFumGame.value = true
            toggleTabsByPosition(4)
        }
        // The label names the current order: true shows "Lo-Hi", while false or null shows
        // "Hi-Lo".
        binding.tvHiLoSort.setText(if (cashGamesViewModel.isIncreasingSorted.value == true) "Lo-Hi" else "Hi-Lo")
        binding.tvHiLoSort.onOneClick {
            // Flips the current value in three places: the GAMES_SORT_ORDER preference, the label
            // and the view model. For example, from true it stores false, shows "Hi-Lo" and calls
            // updateSortingOrder(false). While the value is null, a tap does nothing.
            cashGamesViewModel.isIncreasingSorted.value?.let {
                putBoolean("GAMES_SORT_ORDER", !it)
                binding.tvHiLoSort.setText(if (it) "Hi-Lo" else "Lo-Hi")
                cashGamesViewModel.updateSortingOrder(!it)
            }
        }
    }

    /**
     * Picks the fragment for a tab and sets the play mode before handing it to
     * replaceChildFragment. Only position 4 uses play mode false. Positions 1 to 4 reuse their
     * cached fragments, and position 0 builds a new one through the jaxCashFragment getter. Any
     * other position gets a new fragment whose second argument is that position, with the play
     * mode left unchanged.
     */
    private fun showGamesByPosition(position: Int) {
        replaceChildFragment(
            when (position) {
                0 -> {
                    viewModel.changePlayMode(true)
                    jaxCashFragment
                }
                1 -> {
                    viewModel.changePlayMode(true)
                    jaxPoolsFragment
                }
                2 -> {
                    viewModel.changePlayMode(true)
                    jaxPointsFragment
                }
                3 -> {
                    viewModel.changePlayMode(true)
                    jaxDealsFragment
                }
                4 -> {
                    viewModel.changePlayMode(false)
                    jaxFunFragment
                }
                else -> GamesFragment.newInstance(
                    "all",
                    position
                )
            }, R.id.tablesFL
        )
    }

    /**
     * Gives the selected tab the golden background and white text, and the other four the green
     * stroke and black text, then loads that tab's games. The tourney tab is not restyled here.
     * For a position outside 0 to 4 no tab changes look, but showGamesByPosition still runs.
     */
    private fun toggleTabsByPosition(position: Int) {

        when (position) {
            0 -> {

                binding.jaxCash.setBackgroundResource(R.drawable.tab_selector_rounded_golden)
                binding.jaxPools.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxPoints.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxDeals.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxFun.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxCash.setTextColor(Color.WHITE)
                binding.jaxPools.setTextColor(Color.BLACK)
                binding.jaxPoints.setTextColor(Color.BLACK)
                binding.jaxDeals.setTextColor(Color.BLACK)
                binding.jaxFun.setTextColor(Color.BLACK)
            }
            1 -> {
                binding.jaxCash.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxPools.setBackgroundResource(R.drawable.tab_selector_rounded_golden)
                binding.jaxPoints.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxDeals.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxFun.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxCash.setTextColor(Color.BLACK)
                binding.jaxPools.setTextColor(Color.WHITE)
                binding.jaxPoints.setTextColor(Color.BLACK)
                binding.jaxDeals.setTextColor(Color.BLACK)
                binding.jaxFun.setTextColor(Color.BLACK)

            }
            2 -> {
                binding.jaxCash.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxPools.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxPoints.setBackgroundResource(R.drawable.tab_selector_rounded_golden)
                binding.jaxDeals.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxFun.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxCash.setTextColor(Color.BLACK)
                binding.jaxPools.setTextColor(Color.BLACK)
                binding.jaxPoints.setTextColor(Color.WHITE)
                binding.jaxDeals.setTextColor(Color.BLACK)
                binding.jaxFun.setTextColor(Color.BLACK)
            }
            3 -> {
                binding.jaxCash.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxPools.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxPoints.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxDeals.setBackgroundResource(R.drawable.tab_selector_rounded_golden)
                binding.jaxFun.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxCash.setTextColor(Color.BLACK)
                binding.jaxPools.setTextColor(Color.BLACK)
                binding.jaxPoints.setTextColor(Color.BLACK)
                binding.jaxDeals.setTextColor(Color.WHITE)
                binding.jaxFun.setTextColor(Color.BLACK)
            }
            4 -> {
                binding.jaxCash.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxPools.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxPoints.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxDeals.setBackgroundResource(R.drawable.stroke_corner_green)
                binding.jaxFun.setBackgroundResource(R.drawable.tab_selector_rounded_golden)
                binding.jaxCash.setTextColor(Color.BLACK)
                binding.jaxPools.setTextColor(Color.BLACK)
                binding.jaxPoints.setTextColor(Color.BLACK)
                binding.jaxDeals.setTextColor(Color.BLACK)
                binding.jaxFun.setTextColor(Color.WHITE)
            }
        }

        showGamesByPosition(position)
    }

}
