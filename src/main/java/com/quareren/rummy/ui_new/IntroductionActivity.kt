/*
 * Runs a three-page onboarding pager and then opens AuthenticationActivity. MyPagerAdapter builds
 * one IntroductionFragment per index. The page-change listener recolours the three dots, relabels
 * the button and records the shown index in page. The button either advances the pager or, on the
 * last page, leaves. Both exits start AuthenticationActivity and finish this activity, so Back
 * does not return to the introduction.
 */
package com.quareren.rummy.ui_new

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.databinding.ActivityIndroductionBinding
import com.quareren.rummy.databinding.ZeroCommisionLayoutBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.utils.loadImage

class IntroductionActivity : BaseActivity() {
    lateinit var binding: ActivityIndroductionBinding
    /**
     * Index last reported by onPageSelected; it starts at 0 to match the pager's first page before
     * any selection is reported.
     */
    var page = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIndroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        val pagerAdapter = MyPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        val zeroCommisionLayoutBinding = ZeroCommisionLayoutBinding.inflate(layoutInflater)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Each case marks its own dot golden and the other two grey, so one dot is highlighted
            // at a time. Only index 2 switches the label to GET STARTED. Other positions are
            // ignored, which matches the adapter's count of 3.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.dot1.loadImage(R.drawable.dot_golden)
                        binding.dot2.loadImage(R.drawable.dot_grey)
                        binding.dot3.loadImage(R.drawable.dot_grey)
                        binding.button.text = "NEXT"
                        page = position
                    }

                    1 -> {
                        binding.dot2.loadImage(R.drawable.dot_golden)
                        binding.dot1.loadImage(R.drawable.dot_grey)
                        binding.dot3.loadImage(R.drawable.dot_grey)
                        binding.button.text = "NEXT"
                        page = position
                    }

                    2 -> {
                        binding.dot3.loadImage(R.drawable.dot_golden)
                        binding.dot1.loadImage(R.drawable.dot_grey)
                        binding.dot2.loadImage(R.drawable.dot_grey)
                        binding.button.text = "GET STARTED"
                        page = position
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Tests page rather than currentItem. From page 1, currentItem becomes 2, and the
        // resulting onPageSelected(2) sets page to 2 and the label to GET STARTED, so the next tap
        // exits.
        binding.button.setOnClickListener {
            // Check if it's the last page
            if (page == 2) {
                launchActivity<AuthenticationActivity>()
                finish()
            } else {
                // Move to the next position if it's not the last page
                if (binding.viewPager.currentItem < pagerAdapter.count - 1) {
                    binding.viewPager.currentItem =
                        binding.viewPager.currentItem + 1
                }
            }
        }
        binding.btnSkip.onOneClick {
            launchActivity<AuthenticationActivity>()
            finish()
        }
    }

    /**
     * Creates pages from the position alone; getCount must stay in step with the three cases in
     * onPageSelected and IntroductionFragment.onCreateView.
     */
    class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return 3 // Number of fragments
        }

        override fun getItem(position: Int): Fragment {
            return IntroductionFragment.newInstance(position)
        }
    }
}
