/*
 * Shows a list of reward levels on a screen titled LEVEL UP STARS. onCreate inflates the binding,
 * makes the toolbar's back button finish the screen and gives the list a vertical layout manager.
 * It then asks the shared view model for the reward history and observes the result. Each result
 * builds a fresh RewardHistoryAdapter that holds only the levels whose publish_status is true, so
 * unpublished levels never appear.
 */
package com.quareren.rummy.ui.subscription.view

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivityRewardHistoryBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.jacks_club.adapter.RewardHistoryAdapter
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel

class RewardHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityRewardHistoryBinding
    /**
     * Created on first use in onCreate. The provider hands back the view model held for this
     * activity, and the also block points its activity and context at the current activity
     * instance.
     */
    private val jaxSubscriptionViewModel: JaxSubscriptionViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            JaxSubscriptionViewModel::class.java
        ).also {
            it.activity = this
            it.context = this@RewardHistoryActivity
        }
    }
    lateinit var adapter : RewardHistoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.toolbar.run {
            findViewById<TextView>(R.id.tv_tournysTitle).apply {
                text = "LEVEL UP STARS"
            }
            findViewById<AppCompatImageView>(R.id.iv_backTournys).apply {
                onOneClick {
                    finish()
                }
            }
        }

        binding.rvRewardHistory.run {
            layoutManager = LinearLayoutManager(this@RewardHistoryActivity)
        }

        jaxSubscriptionViewModel.run {
            getRewardHistory()
            rewardHistory.observe(this@RewardHistoryActivity) { info ->
                adapter = RewardHistoryAdapter().also {
                    it.submitList(info.level.filter { level ->
                        level.publish_status
                    })
                }
                binding.rvRewardHistory.adapter = adapter
            }
        }


    }
}
