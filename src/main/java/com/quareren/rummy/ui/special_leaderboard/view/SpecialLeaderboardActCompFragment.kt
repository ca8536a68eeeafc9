/*
 * Embeds the same two-tab leaderboard in a fragment hosted by HomeActivity, reading
 * fromNormalTicket from the fragment arguments instead of an intent. onViewCreated links tabs to
 * the pager, sets the title, makes the menu control open the host's navigation drawer, and
 * installs a pager adapter backed by the child fragment manager. The page fragments are created
 * lazily and reused. selectedTab lets the host switch pages once the view exists.
 */
package com.quareren.rummy.ui.special_leaderboard.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.lobby.view.HomeActivity

class SpecialLeaderboardActCompFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the activity's layout, so the same view ids are looked up in onViewCreated.
        return inflater.inflate(R.layout.activity_special_leaderboard_act_comp, container, false)

    }
    /**
     * Created on first getItem call; either value of the argument gives isActive true.
     */
    private val activeFragment by lazy {
        if (arguments?.getBoolean("fromNormalTicket",false) == true) {
            SpecialLeaderbaordActiveCompletedFragment().apply {
                isActive = true
            }
        } else {
            SpecialLeaderbaordActiveCompletedFragment().apply {
                isActive = true
            }
        }
    }

    /**
     * Page 1 fragment; either value of the argument gives isActive false.
     */
    private val historyFragment by lazy {
        if (arguments?.getBoolean("fromNormalTicket",false) == true) {
            SpecialLeaderbaordActiveCompletedFragment().apply {
                isActive = false
            }
        } else {
            SpecialLeaderbaordActiveCompletedFragment().apply {
                isActive = false
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TabLayout?>(R.id.tab_freeentry)?.setupWithViewPager(
            requireView().findViewById(
                R.id.vp_freeentry
            )
        )
        requireView().findViewById<TextView?>(R.id.tv_toolbarTitle)?.text = "Special Leaderboard"
        // Non-null lookup and a hard cast: the layout must contain iv_hb and the host must be a
        // HomeActivity with drawer_layout, or this click throws.
        requireView().findViewById<FrameLayout>(R.id.iv_hb).onOneClick {
            (activity as HomeActivity).findViewById<DrawerLayout>(
                R.id.drawer_layout
            ).openDrawer(Gravity.START)
        }
        // Uses childFragmentManager so the page fragments are nested under this fragment and
        // follow its lifecycle.
        requireView().findViewById<ViewPager?>(R.id.vp_freeentry)?.adapter =
            object :
                FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // Position 0 gives the active fragment, 1 the history fragment, and anything else
                // falls back to active.
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            activeFragment
                        }

                        1 -> {
                            historyFragment
                        }

                        else -> {
                            activeFragment
                        }
                    }
                }

                // Supplies tab labels; position 0 reads the active string resource and position 1
                // is "Completed".
                override fun getPageTitle(position: Int): String {
                    var title = ""
                    when (position) {
                        0 -> {
                            title = getString(R.string.active)
                        }

                        1 -> {
                            title = "Completed"
                        }

                        else -> {
                            title = getString(R.string.active)
                        }
                    }
                    return title
                }

                // Two pages, matching the two cases in getItem.
                override fun getCount(): Int {
                    return 2
                }
            }
    }

    /**
     * Call only while the view exists, since requireView throws before onCreateView or after the
     * view is destroyed; ViewPager clamps out-of-range positions, so 5 selects page 1.
     */
    fun selectedTab(pos: Int) {
        this.requireView().findViewById<ViewPager?>(R.id.vp_freeentry)?.currentItem = pos

    }

}
