/*
 * Shows the user's leaderboard standing and a ranked list of other users. The toolbar, package
 * name and stored profile picture are set up first. Then getLeaderboardDetails is called, and the
 * rankHistory observer fills in the points, the rank and the list. A button opens the reward
 * history screen.
 */
package com.quareren.rummy.ui.subscription.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivityJaxLeaderboardHistoryBinding
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.jacks_club.adapter.RankHistoryAdapter
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView

class JaxLeaderboardHistory : BaseActivity() {

    lateinit var binding: ActivityJaxLeaderboardHistoryBinding

    /**
     * Lazy, so the view model is created and given this activity as its activity and context at
     * the getLeaderboardDetails call.
     */
    private val jaxSubscriptionViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[JaxSubscriptionViewModel::class.java].apply {
            activity = this@JaxLeaderboardHistory
            context = this@JaxLeaderboardHistory
        }
    }

    lateinit var adapter: RankHistoryAdapter


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityJaxLeaderboardHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.toolbar.findViewById<TextView>(R.id.tv_tournysTitle).text = "Level Up Stars"
        val backBtn = binding.toolbar.findViewById<AppCompatImageView>(R.id.iv_backTournys)
        backBtn.onOneClick { finish() }

        // The package name is shown only when the launching intent supplies it, and the layout
        // text stays as it is otherwise.
        if (intent.hasExtra("PACKAGE_NAME")) {
            findViewById<TextView>(R.id.package_name).text =
                intent.getStringExtra("PACKAGE_NAME")
        }
        val img = findViewById<CircleImageView>(R.id.iv_profile)
        // Uses the profile picture URL saved under USER_PIC and falls back to the placeholder
        // drawable.
        img.loadImage(retrieveString("USER_PIC"), R.drawable.profile_placeholder)

        binding.rvRankHistory.layoutManager = LinearLayoutManager(this)
        jaxSubscriptionViewModel.getLeaderboardDetails()
        // Each emission fills in lifetime points, current skill points, the rank prefixed with #
        // and the user's own row, then attaches a fresh adapter holding users_information.
        jaxSubscriptionViewModel.rankHistory.observe(this) { response ->
            binding.tvTotalPoints.text = response.user_info.lifetimepoints.toString()
            binding.tvCurrPoints.text = response.user_info.skill_points.toString()
            binding.tvRank.text = "#".plus(response.user_info.rank)
            binding.userName.text = response.user_info.user_name
            binding.userPoints.text = response.user_info.skill_points.toString()
            binding.userProfile.loadImage(
                response.user_info.user_profile_path,
                R.drawable.profile_placeholder
            )
            adapter = RankHistoryAdapter()
            adapter.submitList(response.users_information)
            binding.rvRankHistory.adapter = adapter
        }
        binding.btnRewardHistory.onOneClick {
            launchActivity<RewardHistoryActivity>()
        }
    }
}
