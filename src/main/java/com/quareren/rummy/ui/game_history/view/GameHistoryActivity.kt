/*
 * Shows completed games in four tabbed lists and opens either a details screen or a leaderboard
 * sheet when an entry is tapped. onCreate wires a TabLayout to a ViewPager whose inline adapter
 * builds one list page per tab. Each page gets its own GameHistoryAdapter and asks the shared view
 * model for that tab's history, either filling the list or showing an empty-state message. The
 * page's onEndReached callback asks the view model again for the same category. Once the tabs
 * exist, each tab view gets a right margin.
 */
package com.quareren.rummy.ui.game_history.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onEndReached
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game_history.adapter.GameHistoryAdapter
import com.quareren.rummy.ui.game_history.viewModel.GameHistoryViewModel
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.new_lobby.view.JaxLeaderboardLobbyBottomSheetFragment
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.LinearLayoutManagerWrapper

class GameHistoryActivity : BaseActivity() {
    /**
     * Created on first access from ViewModelProvider. Because the provider keeps the model across
     * activity recreation, this block hands the retained model the current activity and context
     * each time a new activity instance first reads vm.
     */
    val vm: GameHistoryViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(GameHistoryViewModel::class.java)
        model.activity = this
        model.context = this
        model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_game_history)
        triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.GAME_HISTORY.event)
        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick { finish() }
        findViewById<TextView>(R.id.tv_tournysTitle).setText(R.string.games_history)

        findViewById<ViewPager>(R.id.gameHistoryVP).apply {
            // With a page count of 4, a limit of 4 keeps every page alive once created, so
            // switching tabs does not run instantiateItem and its history fetch again.
            offscreenPageLimit = 4
            // The tabs are linked before the adapter is set, so the TabLayout builds its tabs from
            // getCount and getPageTitle when setAdapter runs.
            this@GameHistoryActivity.findViewById<TabLayout>(R.id.gameHistoryTL).setupWithViewPager(this)
            setAdapter(object : PagerAdapter() {
                // This count must agree with getPageTitle and both position switches below, where
                // 0, 1 and 2 are explicit and every other position falls into the fourth category.
                override fun getCount(): Int = 4

                override fun getPageTitle(position: Int): CharSequence {
                    return when (position) {
                        0 -> getString(R.string.pools)
                        1 -> getString(R.string.points)
                        2 -> getString(R.string.deals)
                        else -> getString(R.string.jax_club)
                    }
                }

                // Each page is inflated without a parent, then added to the container, and the
                // view itself is returned as the page key.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val view = LayoutInflater.from(this@GameHistoryActivity).inflate(R.layout.list_and_negative, null)
                    // The lambda receives the tapped history item and routes it by its mode.
                    val adapter = GameHistoryAdapter {
                        // take(3) keeps up to the first three characters, so shorter modes are
                        // accepted as they are. Any mode starting with "JAX"
                        // matches, while "FREEROLL" must match exactly.
                        val mode = it.mode.take(3)
                        if (mode == "JAX" || it.mode == "FREEROLL") {
                            // The item's config string is parsed by Gson into JaxClubConfig.Info
                            // and passed to the bottom sheet, which is shown with an empty tag.
                            val jaxClubConfig = Gson().fromJson(it.config, JaxClubConfig.Info::class.java);
                            JaxLeaderboardLobbyBottomSheetFragment.newInstance(jaxClubConfig)
                                .show(supportFragmentManager, "")
                        } else {
                            // GameDetailsActivity's simple name is "GameDetailsActivity", so the
                            // first clause is true and the details screen opens whatever
                            // currentActivity holds.
                            if (!(GameDetailsActivity::class.java.simpleName == "MultiTableGameActivity")
                                || currentActivity == null
                                || currentActivity !is MultiTableGameActivity
                            ) {
                                log("$$$ launchActivity", GameDetailsActivity::class.simpleName)
                                val intent = Intent(this@GameHistoryActivity, GameDetailsActivity::class.java)
                                // The whole item goes in under the "gameDetails" key, so its type
                                // must match one of Intent.putExtra's overloads, such as
                                // Parcelable or Serializable.
                                intent.putExtra("gameDetails", it)
                                // A negative request code makes this act like startActivity, so no
                                // result comes back to this activity.
                                startActivityForResult(intent, -1, null)
                            }
                        }
                    }

                    view.findViewById<RecyclerView>(R.id.rv).apply {
                        // Each page gets its own layout manager and adapter instance, so the four
                        // lists never share state.
                        layoutManager = LinearLayoutManagerWrapper(this@GameHistoryActivity)
                        this.adapter = adapter
                        // The callback fetches the same category as the page's position. Unlike
                        // the first load, it submits whatever list arrives and does not change the
                        // visibility of the list or the empty-state layout.
                        onEndReached {
                            with(vm) {
                                when (position) {
                                    0 -> getPoolsHistory {
                                        adapter.submitList(it)
                                    }
                                    1 -> getPointsHistory {
                                        adapter.submitList(it)
                                    }
                                    2 -> getDealsHistory {
                                        adapter.submitList(it)
                                    }
                                    else -> getJaxCompletedList {
                                        adapter.submitList(it)
                                    }
                                }
                            }
                        }
                    }

                    // The empty-state text is the same for all four tabs and is set before the
                    // first fetch returns.
                    view.findViewById<TextView>(R.id.negativeMsg).setText(R.string.completed_games_shows_here)

                    // First load for the page. An empty result hides the list and shows
                    // negativeLL, and a non-empty one does the reverse and submits the items. For
                    // example, a points tab with no games shows only the message.
                    when (position) {
                        0 -> vm.getPoolsHistory {
                            if (it.isEmpty()) {
                                view.findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
                                view.findViewById<LinearLayout>(R.id.negativeLL).visibility = View.VISIBLE
                            } else {
                                view.findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
                                view.findViewById<LinearLayout>(R.id.negativeLL).visibility = View.GONE
                                adapter.submitList(it)
                            }
                        }
                        1 -> vm.getPointsHistory {
                            if (it.isEmpty()) {
                                view.findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
                                view.findViewById<LinearLayout>(R.id.negativeLL).visibility = View.VISIBLE
                            } else {
                                view.findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
                                view.findViewById<LinearLayout>(R.id.negativeLL).visibility = View.GONE
                                adapter.submitList(it)
                            }
                        }
                        2 -> vm.getDealsHistory {
                            if (it.isEmpty()) {
                                view.findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
                                view.findViewById<LinearLayout>(R.id.negativeLL).visibility = View.VISIBLE
                            } else {
                                view.findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
                                view.findViewById<LinearLayout>(R.id.negativeLL).visibility = View.GONE
                                adapter.submitList(it)
                            }
                        }
                        else -> vm.getJaxCompletedList {
                            if (it.isEmpty()) {
                                view.findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
                                view.findViewById<LinearLayout>(R.id.negativeLL).visibility = View.VISIBLE
                            } else {
                                view.findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
                                view.findViewById<LinearLayout>(R.id.negativeLL).visibility = View.GONE
                                adapter.submitList(it)
                            }
                        }
                    }

                    // The page must be added to the container here, since PagerAdapter leaves
                    // attaching views to the adapter.
                    container.addView(view)
                    return view
                }

                // Equality works because instantiateItem returns the page view itself as its key.
                override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
            })
        }

        // This runs after setAdapter, so tabCount already reflects the four pages.
        for (i in 0 until findViewById<TabLayout>(R.id.gameHistoryTL).tabCount) {
            // The TabLayout's first child is cast to ViewGroup, and its i-th child is taken as tab
            // i.
            val tab = (findViewById<TabLayout>(R.id.gameHistoryTL).getChildAt(0) as ViewGroup).getChildAt(i)
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            // Only the right margin is set, 10 dp converted to pixels, which spaces each tab from
            // the next. requestLayout applies the new parameters.
            p.setMargins(0, 0, dpToPx(10), 0)
            tab.requestLayout()
        }
    }
}
