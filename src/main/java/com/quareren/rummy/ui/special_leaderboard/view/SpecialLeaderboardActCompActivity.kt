/*
 * Shows a two-tab leaderboard screen whose pages are both
 * SpecialLeaderbaordActiveCompletedFragment instances, the first with isActive true and the second
 * with isActive false. onCreate sets the layout, hides the action bar, sets the title and wires
 * the back control to finish. It then links the TabLayout to the ViewPager and only after that
 * assigns the adapter. The two page fragments are built lazily the first time the adapter asks for
 * them.
 */
package com.quareren.rummy.ui.special_leaderboard.view

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick

class SpecialLeaderboardActCompActivity : BaseActivity() {


    /**
     * Built once, on first access from getItem; either value of the fromNormalTicket extra yields
     * a fragment with isActive true.
     */
    private val activeFragment by lazy {
        if (intent.getBooleanExtra("fromNormalTicket", false)) {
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
     * Same as activeFragment but with isActive false; backs page 1.
     */
    private val historyFragment by lazy {
        if (intent.getBooleanExtra("fromNormalTicket", false)) {
            SpecialLeaderbaordActiveCompletedFragment().apply {
                isActive = false
            }
        } else {
            SpecialLeaderbaordActiveCompletedFragment().apply {
                isActive = false
            }
        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_leaderboard_act_comp)
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.leaderBoard)
        // Nullable lookup, so if the layout lacks iv_hb no back handler is attached and nothing
        // throws.
        findViewById<FrameLayout?>(R.id.iv_hb)?.onOneClick {
            finish()
        }
        // setupWithViewPager listens for adapter changes, so the tabs fill in once the adapter is
        // assigned below.
        findViewById<TabLayout?>(R.id.tab_freeentry)?.setupWithViewPager(findViewById(R.id.vp_freeentry))
        findViewById<ViewPager?>(R.id.vp_freeentry)?.adapter =
            object :
                FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // FragmentPagerAdapter calls this only when no fragment for the position is
                // already attached; any position other than 1 falls back to the active page.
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

                // Used by the TabLayout as the tab labels, for example position 1 gives
                // "Completed".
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

                // Must stay in step with the cases handled in getItem and getPageTitle.
                override fun getCount(): Int {
                    return 2
                }
            }
    }
}
