/*
 * Shows the support screen as a ViewPager with two pages, open tickets at position 0 and closed
 * tickets at position 1, linked to a TabLayout whose tab titles come from getPageTitle. After the
 * tabs are set up, each tab view is given 2dp margins.
 */
package com.quareren.rummy.ui.support.view

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.onOneClick
import android.view.ViewGroup

class PreviousTicketsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_previous_tickets)
        supportActionBar?.hide()
        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_tournysTitle).text = "Support"
        // With only two pages and a limit of 1, both fragments stay created while either page is
        // shown.
        findViewById<ViewPager>(R.id.vp_support).offscreenPageLimit = 1
        findViewById<ViewPager>(R.id.vp_support).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return 2
                }

                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        // Pages are made with the plain constructor, so their arguments are null.
                        0 -> OpenTicketsFragment()
                        1 -> ClosedTicketsFragment()
                        else -> OpenTicketsFragment()
                    }
                }

                override fun saveState(): Parcelable? {
                    var bundle = super.saveState() as Bundle?
                    bundle?.putParcelableArray("states", null) // Never maintain any states from the base class, just null it out
                    return bundle
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return when (position) {
                        0 -> getString(R.string.open_tickets)
                        1 -> getString(R.string.closed_tickets)
                        else -> getString(R.string.open_tickets)
                    }
                }
            }
        // setupWithViewPager creates one tab per page, so tabCount is 2 here.
        findViewById<TabLayout>(R.id.tab_support).setupWithViewPager(findViewById<ViewPager>(R.id.vp_support))
        for (i in 0 until findViewById<TabLayout>(R.id.tab_support).tabCount) {
            // The first child of the TabLayout is treated as the container of the tab views, and
            // its child i as tab i.
            val tab = (findViewById<TabLayout>(R.id.tab_support).getChildAt(0) as ViewGroup).getChildAt(i)
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            // This is true for both tabs, i = 0 and i = 1, so each of them gets a 2dp margin on
            // every side.
            if (i <= 1) {
                p.setMargins(2.dpToPx(), 2.dpToPx(), 2.dpToPx(), 2.dpToPx())
            }
            // requestLayout is needed so the new margins take effect.
            tab.requestLayout()
        }
    }

}
