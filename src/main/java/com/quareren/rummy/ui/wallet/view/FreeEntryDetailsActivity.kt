/*
 * Hosts a two-tab pager whose first tab shows active tickets and whose second shows past ones,
 * with the Boolean intent extra "fromNormalTicket" choosing both the toolbar title and which
 * fragment class fills the tabs. Each tab's fragment is built lazily once per activity and gets
 * its isActive flag in an apply block before the pager adds it.
 */
package com.quareren.rummy.ui.wallet.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick

class FreeEntryDetailsActivity : BaseActivity() {
    /**
     * Both lazies read the same extra, so the two tabs always use the same fragment class; a
     * missing extra counts as false and picks the free-entry fragment.
     */
    private val activeFragment by lazy {
        if (intent.getBooleanExtra("fromNormalTicket",false)) {
        NormalTicketActiveHistoryFragment().apply { isActive=true }
        }else
            FreeEntryActiveHistoryFragment().apply { isActive=true  }

            }
    private val  historyFragment by lazy {
        if (intent.getBooleanExtra("fromNormalTicket",false)) {
            NormalTicketActiveHistoryFragment().apply { isActive=false }
        }else
            FreeEntryActiveHistoryFragment().apply {  isActive=false }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_entry_details)
        supportActionBar?.hide()

        val toolbarTitle = findViewById<TextView>(R.id.tv_toolbarTitle)

        toolbarTitle.text = getString(if (intent.getBooleanExtra("fromNormalTicket",false)) R.string.recent_ticket_transactions else R.string.free_entry_ticket)
        findViewById<ImageView>(R.id.iv_back)?.onOneClick {
            finish()
        }
        findViewById<TabLayout>(R.id.tab_freeentry)?.apply {
            setupWithViewPager(findViewById(R.id.vp_freeentry))

        }

        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is resumed,
        // and each fragment loads its tickets in onResume when its tab becomes current.
        findViewById<ViewPager>(R.id.vp_freeentry)?.adapter=object : FragmentStatePagerAdapter(this.supportFragmentManager, 1){
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        activeFragment
                    }
                    1 -> {
                        historyFragment
                    }
                    else ->  {
                        // getCount returns 2, so this fallback only covers positions outside the
                        // two tabs.
                        activeFragment
                    }

                }
            }

            override fun getCount(): Int {
                return 2 // Total number of tabs
            }

            override fun getPageTitle(position: Int): String {
               return when (position) {
                    0 -> {
                        getString(R.string.active)
                    }
                    1 -> {
                        getString(R.string.history)
                    }
                    else ->  {
                        getString(R.string.active)
                    }

                }

            }
        }


    }

}
