/*
 * Hosts three tournament tab pages (upcoming, ongoing and completed) in a view pager driven by a
 * tab layout. After inflation, onViewCreated links the tabs to the pager and then attaches an
 * adapter that builds each page fragment and its title on demand. redirectToUpcoming later jumps
 * the pager back to the first page.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment

class JaxClubFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_jax_club, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Linking the tabs before the adapter exists still works, because the tab layout rebuilds
        // its tabs once the pager's adapter is set.
        this.view!!.findViewById<TabLayout>(R.id.tabJaxClub)
            .setupWithViewPager(this.view!!.findViewById<ViewPager>(R.id.vpJaxClub))

        val viewPagerController: ViewPager = this.view!!.findViewById<ViewPager>(R.id.vpJaxClub)
        viewPagerController.adapter =
            // behavior 1: only the current fragment is resumed
            object : FragmentStatePagerAdapter(childFragmentManager, 1) {
                // The pager only asks for positions below this count, so the else branches below
                // act only as fallbacks.
                override fun getCount(): Int {
                    return 3
                }

                override fun getItem(position: Int): Fragment {
                    return when (position) {

                        0 -> UpcomingJaxClubFragment()
                        1 -> OngoingJaxClubFragment()
                        2 -> CompletedJaxClubFragment()
                        else -> Fragment()
                    }
                }

                override fun getPageTitle(position: Int): String {
                    return when (position) {

                        0 -> getString(R.string.upcomig_tournys_tab)
                        1 -> getString(R.string.ongoing)
                        2 -> getString(R.string.completed_tournys_tab)
                        else -> getString(R.string.upcomig_tournys_tab)
                    }
                }

            }
    }

    /**
     * Needs a live view: view!! throws if this is called before onViewCreated or after the view is
     * destroyed.
     */
    fun redirectToUpcoming(){
        view!!.findViewById<ViewPager>(R.id.vpJaxClub)?.currentItem = 0
    }
}
