/*
 * Shows the previous month's referral leaderboard. The month label comes from the CURRENT_MONTH
 * extra of the launching intent, and the shared header gets its title and a back button. The rows
 * are fetched through ReferralViewModel and fed to ReferralLeaderboardAdapter. A failed fetch only
 * shows a toast and leaves the list as it was.
 */
package com.quareren.rummy.ui_new

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.ActivityReferAndEarnPreviousLeaderboardBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui_new.adapter.ReferralLeaderboardAdapter
import com.quareren.rummy.ui_new.viewModel.ReferralViewModel

class ReferAndEarnPreviousLeaderboardActivity: AppCompatActivity() {

    companion object {
        /**
         * Intent extra key. Callers put the month text under it, and currentMonth reads it back.
         */
        val CURRENT_MONTH = "CURRENT_MONTH"
    }

    lateinit var binding: ActivityReferAndEarnPreviousLeaderboardBinding
    lateinit var adapter: ReferralLeaderboardAdapter
    val referralViewModel: ReferralViewModel by store()
    /**
     * This is lazy, so the intent is read on first use in onCreate. A missing bundle or key gives
     * empty text rather than null.
     */
    val currentMonth by lazy { intent.extras?.getString(CURRENT_MONTH).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferAndEarnPreviousLeaderboardBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)

        binding.tablayout.findViewById<TextView>(R.id.tv_tournysTitle).text = "LEADERBOARD"
        binding.tablayout.findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.previousMonthText.text = "LAST MONTH ($currentMonth)"

        adapter = ReferralLeaderboardAdapter(this)
        binding.rvPreviousLeaderboard.layoutManager = LinearLayoutManager(this)
        binding.rvPreviousLeaderboard.adapter = adapter

        referralViewModel.getReferralPreviousLeaderboard {
            if(it.success)
            {
                adapter.clearList()
                // The current user's entry goes first, followed by the leaderboard
                val prizes: ArrayList<Any?> = ArrayList()
                prizes.add(it.info.currentUser)
                prizes.addAll(it.info.leaderboard)

                // filterIsInstance drops nulls and anything that is not a leaderboard user, so a
                // null currentUser with three leaderboard entries gives three rows.
                adapter.submitList(prizes.filterIsInstance<com.quareren.rummy.ui_new.data.ReferralLeaderboardUser>())
            }
            else
            {
                this.showToast(it.description)
            }

        }

    }
}
