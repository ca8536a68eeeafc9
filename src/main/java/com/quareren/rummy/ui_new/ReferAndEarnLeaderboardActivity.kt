/*
 * Hosts a referral leaderboard with three pages: leaderboard, my referrals and prizes. The pages
 * sit in a ViewPager tied to a TabLayout. Three indicator views (left, mid and right) show which
 * page is current, and only one of them is visible at a time. The order in which onCreate adds the
 * fragments sets each page's position, and the scroll listener maps that position to an indicator.
 */
package com.quareren.rummy.ui_new

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.FragmentReferAndEarnLeaderboardBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui_new.adapter.TabFragmentAdapter

class ReferAndEarnLeaderboardActivity : BaseActivity() {
    lateinit var binding : FragmentReferAndEarnLeaderboardBinding

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentReferAndEarnLeaderboardBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.getRoot())
        binding.tablayout.findViewById<TextView>(R.id.tv_tournysTitle).text = "LEADERBOARD"
        binding.tablayout.findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            onBackPressedDispatcher.onBackPressed()
        }
        // Pages follow the order in which fragments are added: 0 is the leaderboard, 1 is my
        // referrals and 2 is prizes.
        val adapter = TabFragmentAdapter(supportFragmentManager)
        adapter.addFragment(ReferAndEarnLeaderboardViewFragment(), "Leaderboard ")
        adapter.addFragment(ReferAndEarnMyReferralsFragment()    , "My Referrals")
        adapter.addFragment(ReferAndEarnPrizesFragment(), "   Prizes   ")
        binding.referAndEarnViewPager.adapter = adapter
        binding.referAndEarnTabLayout.setupWithViewPager(binding.referAndEarnViewPager)
        binding.referAndEarnViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Scroll state and page selection are ignored, so the indicator is driven only from
            // onPageScrolled.
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // position is the page at the left edge of the scroll. During a swipe from page 0
                // to page 1 it stays 0, so left stays shown until the swipe settles on 1. Any
                // position from 2 up shows right.
                when (position) {
                   0 -> {
                        binding.left.visibility = View.VISIBLE
                        binding.mid.visibility = View.INVISIBLE
                        binding.right.visibility = View.INVISIBLE
                    }
                   1 -> {
                        binding.left.visibility = View.INVISIBLE
                        binding.mid.visibility = View.VISIBLE
                        binding.right.visibility = View.INVISIBLE
                    }
                    else -> {
                        binding.left.visibility = View.INVISIBLE
                        binding.mid.visibility = View.INVISIBLE
                        binding.right.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }
}
