/*
 * Shows the user's referral history and opens the previous-month leaderboard from it.
 * ReferralViewModel supplies the history rows for ReferralHistoryAdapter. The adapter's click
 * callback receives a value that is forwarded as the CURRENT_MONTH extra, which
 * ReferAndEarnPreviousLeaderboardActivity reads with getString for its heading. Failures show the
 * response description as a toast.
 */
package com.quareren.rummy.ui_new

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.ActivityReferAndEarnReferralHistoryBinding
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui_new.adapter.ReferralHistoryAdapter
import com.quareren.rummy.ui_new.viewModel.ReferralViewModel

class ReferAndEarnReferralHistoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityReferAndEarnReferralHistoryBinding
    val referralViewModel: ReferralViewModel by store()
    lateinit var adapter: ReferralHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferAndEarnReferralHistoryBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)

        // The header is an included layout, so its title and back button are looked up by id
        // inside tablayout.
        binding.tablayout.findViewById<TextView>(R.id.tv_tournysTitle).text = "JAX LEADERBOARD"
        binding.tablayout.findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            onBackPressedDispatcher.onBackPressed()
        }

        // The click handler is given to the adapter when it is built, and 'it' is the value the
        // adapter passes for the clicked row.
        adapter = ReferralHistoryAdapter(this) {
            // Skip the launch only when the target is the multi-table game screen and it is already in front
            if (!ReferAndEarnPreviousLeaderboardActivity::class.java.simpleName.contentEquals("MultiTableGameActivity") || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                "$$$ launchActivity".log(ReferAndEarnPreviousLeaderboardActivity::class.simpleName)
                val intent = Intent(this, ReferAndEarnPreviousLeaderboardActivity::class.java).apply {
                    putExtra(ReferAndEarnPreviousLeaderboardActivity.CURRENT_MONTH, it)
                }
                // A negative request code means no result is delivered back, so this behaves like
                // a plain start.
                startActivityForResult(intent, -1, null)
            }
        }
        binding.rvReferralHistory.layoutManager = LinearLayoutManager(this)
        binding.rvReferralHistory.adapter = adapter


        // The callback reports success or failure through one response object, which is checked by
        // its success flag.
        referralViewModel.getReferralHistory {
            if(it.success)
            {
                adapter.clearList()
                adapter.submitList(it.info.history)
            }
            else
            {
                // The list is left untouched when the call fails.
                this.showToast(it.description)
            }

        }

    }

}
