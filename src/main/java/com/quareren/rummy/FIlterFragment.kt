/*
 * Shows a cash-game filter dropdown whose chosen option is stored as a list of game-type keys in
 * cashGameFilter on the shared CashGamesViewModel. Each option click writes that list, calls
 * notify on cashGamesPlans and collapses the popup through resetFilterUI. One observer on
 * cashGameFilter sets the label and the highlighted option from the list's first key. The filter
 * triggers open and close the list through handleFilter, which toggles on isFilterOpened. When the
 * fragment has arguments, both triggers are hidden, so the list cannot be opened.
 */
package com.quareren.rummy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel

class FIlterFragment : BaseFragment() {
    /**
     * True only while the option list is showing; handleFilter sets it and resetFilterUI clears
     * it.
     */
    var isFilterOpened = false

    // View model shared through the view lifecycle owner, bound to the hosting activity as a store model
    private val cashGamesViewModel by lazy {
        // First read in initFilters, after the view exists; reading viewLifecycleOwner before
        // onCreateView returns or after the view is destroyed throws.
        vita.with(VitaOwner.Multiple(this.viewLifecycleOwner)).getViewModel<CashGamesViewModel>().also {
            // The host must be a non-null BaseActivity, or this cast throws on first access.
            it.activity = activity as BaseActivity
            it.isStore = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_f_ilter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run here rather than in onCreateView, because initFilters calls requireView, which
        // throws until a view has been returned.
        initFilters()
        // Any arguments bundle, even an empty one, hides both triggers.
        if (arguments != null) {
            requireView().findViewById<FrameLayout>(R.id.flFilter).visibility = View.GONE
            requireView().findViewById<LinearLayoutCompat>(R.id.ivFilter).visibility = View.GONE
        }
    }

    private fun initFilters() {
        // Resets the shared filter to All each time the view is created, replacing any earlier
        // choice, so the observer's first callback labels the view All.
        cashGamesViewModel.cashGameFilter.value = listOf("All")

        // Only data[0] is read, so an empty list would throw; for example, ["KO", "Deals"] shows
        // the KO label and highlights only the KO option.
        cashGamesViewModel.cashGameFilter.observe(viewLifecycleOwner) { data ->
            data?.let {
                requireView()
                    .findViewById<TextView>(R.id.tvSelectedFilter).text =
                    resources.getString(
                        when (data[0]) {
                            "Points" -> R.string.points
                            "Pools" -> R.string.pools
                            "KO" -> R.string.ko
                            "Deals" -> R.string.deals
                            "Fun" -> R.string.free
                            else -> R.string.all
                        }
                    )
                // Exactly one option is highlighted for any known key; an unknown key labels the
                // view All but highlights no option.
                requireView()
                    .findViewById<TextView>(R.id.tvAllFilter).isSelected =
                    data[0] == "All"
                requireView()
                    .findViewById<TextView>(R.id.tvPointsFilter).isSelected =
                    data[0] == "Points"
                requireView()
                    .findViewById<TextView>(R.id.tvPoolsFilter).isSelected =
                    data[0] == "Pools"
                requireView()
                    .findViewById<TextView>(R.id.tvDealsFilter).isSelected =
                    data[0] == "Deals"
                requireView()
                    .findViewById<TextView>(R.id.tvKoFilter).isSelected =
                    data[0] == "KO"
                requireView()
                    .findViewById<TextView>(R.id.tvFreeFilter).isSelected =
                    data[0] == "Fun"
            }
        }

        val flOverlay = requireView().findViewById<FrameLayout>(R.id.flFilterPopup)
        // Tapping the dimmed overlay closes the list without changing the filter.
        flOverlay.onOneClick {
            resetFilterUI(this)
        }

        // Both triggers call the same toggle, so either one can open or close the list.
        requireView().findViewById<FrameLayout>(R.id.flFilter).setOnClickListener {
            handleFilter(this)
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.ivFilter).setOnClickListener {
            handleFilter(this)
        }

        // All is the only option that logs no analytics event; the filter is set before notify so
        // anything it triggers reads the new selection.
        requireView().findViewById<TextView>(R.id.tvAllFilter).onOneClick {
            cashGamesViewModel.cashGameFilter.value = listOf("All")
            cashGamesViewModel.cashGamesPlans.notify()
            resetFilterUI(this)
        }

        requireView().findViewById<TextView>(R.id.tvPointsFilter).onOneClick {
            customGameFirebaseEvent("CASHGAMEFRAG_FILTER_POINTS")
            cashGamesViewModel.cashGameFilter.value = listOf("Points")
            cashGamesViewModel.cashGamesPlans.notify()
            resetFilterUI(this)
        }

        requireView().findViewById<TextView>(R.id.tvPoolsFilter).onOneClick {
            customGameFirebaseEvent("CASHGAMEFRAG_FILTER_POOLS")
            cashGamesViewModel.cashGameFilter.value = listOf("Pools")
            cashGamesViewModel.cashGamesPlans.notify()
            resetFilterUI(this)
        }

        requireView().findViewById<TextView>(R.id.tvKoFilter).onOneClick {
            customGameFirebaseEvent("CASHGAMEFRAG_FILTER_KO")
            // KO and Deals both store the same two keys in opposite order, so only the first key
            // tells the label and highlight apart.
            cashGamesViewModel.cashGameFilter.value =
                listOf("KO", "Deals")
            cashGamesViewModel.cashGamesPlans.notify()
            resetFilterUI(this)
        }

        requireView().findViewById<TextView>(R.id.tvDealsFilter).onOneClick {
            customGameFirebaseEvent("CASHGAMEFRAG_FILTER_DEALS")
            cashGamesViewModel.cashGameFilter.value =
                listOf("Deals", "KO")
            cashGamesViewModel.cashGamesPlans.notify()
            resetFilterUI(this)
        }

        requireView().findViewById<TextView>(R.id.tvFreeFilter).onOneClick {
            customGameFirebaseEvent("CASHGAMEFRAG_FILTER_FUN")
            cashGamesViewModel.cashGameFilter.value = listOf("Fun")
            cashGamesViewModel.cashGamesPlans.notify()
            resetFilterUI(this)
        }
    }

    /**
     * Always passed this, so the flag it flips is this fragment's own.
     */
    private fun handleFilter(fragment: FIlterFragment) {
        if (!fragment.isFilterOpened) {
            fragment.isFilterOpened = true
            requireView().findViewById<LinearLayout>(R.id.llFilterList).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvFilterTitle).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.flFilterPopup).visibility = View.VISIBLE
            // The selected-filter label is hidden while the list is open and shown again by
            // resetFilterUI.
            requireView().findViewById<TextView>(R.id.tvSelectedFilter).visibility = View.GONE
        } else
            resetFilterUI(fragment)
    }

    /**
     * Called from the overlay, from every option and from handleFilter when the list is already
     * open.
     */
    private fun resetFilterUI(fragment: FIlterFragment) {
        fragment.isFilterOpened = false
        requireView().findViewById<LinearLayout>(R.id.llFilterList).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvFilterTitle).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.flFilterPopup).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSelectedFilter).visibility = View.VISIBLE

        // A null filter leaves the label unchanged; otherwise the label is recomputed with the
        // same key mapping the observer uses, and an empty list would throw at the index.
        if (cashGamesViewModel.cashGameFilter.value != null) {
            when (cashGamesViewModel.cashGameFilter.value!![0]) {
                "All" -> requireView().findViewById<TextView>(R.id.tvSelectedFilter)
                    .text = resources.getString(R.string.all)

                "Points" -> requireView().findViewById<TextView>(R.id.tvSelectedFilter)
                    .text = resources.getString(R.string.points)

                "Pools" -> requireView().findViewById<TextView>(R.id.tvSelectedFilter)
                    .text = resources.getString(R.string.pools)

                "KO" -> requireView().findViewById<TextView>(R.id.tvSelectedFilter).text =
                    resources.getString(R.string.ko)

                "Deals" -> requireView().findViewById<TextView>(R.id.tvSelectedFilter)
                    .text = resources.getString(R.string.deals)

                "Fun" -> requireView().findViewById<TextView>(R.id.tvSelectedFilter)
                    .text = resources.getString(R.string.free)

                else -> requireView().findViewById<TextView>(R.id.tvSelectedFilter)
                    .text = resources.getString(R.string.all)
            }
        }
    }

}
