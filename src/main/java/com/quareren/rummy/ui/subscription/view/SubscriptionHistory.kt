/*
 * Lists the user's past subscriptions and opens a details screen for the tapped entry. onCreate
 * sets up the toolbar and a vertical list, asks the view model for the history, and rebuilds the
 * adapter with each list it publishes. The adapter calls back into onItemClicked. That method
 * writes the chosen ExistingSubscriberData into the intent as JSON under the key
 * ExistingSubscriberData. SubscriptionHistoryDetailsActivity reads that same key, so the two keys
 * must stay in step.
 */
package com.quareren.rummy.ui.subscription.view

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.ActivitySubscriptionHistoryBinding
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.subscription.adapter.SubscriptionHistoryAdapter
import com.quareren.rummy.ui.subscription.model.ExistingSubscriberData
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel

class SubscriptionHistory : BaseActivity(), SubscriptionHistoryAdapter.ItemClicked {
    lateinit var binding: ActivitySubscriptionHistoryBinding
    /**
     * activity and context are assigned once for each activity instance, when the property is
     * first read in onCreate.
     */
    private val jaxSubscriptionViewModel: JaxSubscriptionViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            JaxSubscriptionViewModel::class.java
        ).also {
            it.activity = this
            it.context = this@SubscriptionHistory
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // The back button and title are looked up by id in the whole content view rather than
        // through fields of the binding.
        findViewById<AppCompatImageView>(R.id.iv_backTournys).apply {
            onOneClick {
                finish()
            }
        }
        findViewById<TextView>(R.id.tv_tournysTitle).apply {
            text = "History"
        }

        binding.rvSubscriptionHistory.run {
            layoutManager = LinearLayoutManager(this@SubscriptionHistory)
        }

        jaxSubscriptionViewModel.run {
            getSubscriptionHistory()
            // Passing this activity to the adapter as its listener is what routes item taps to
            // onItemClicked.
            subscriptionHistory.observe(this@SubscriptionHistory, { list ->
                binding.rvSubscriptionHistory.adapter =
                    SubscriptionHistoryAdapter(this@SubscriptionHistory).also {
                        it.submitList(list)
                    }
            })
        }

    }

    override fun onItemClicked(data: ExistingSubscriberData) {
        // Not launched while a multi-table game is in the foreground
        if (SubscriptionHistoryDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
            || currentActivity == null
            || currentActivity !is MultiTableGameActivity
        ) {
            log("\$\$\$ launchActivity", SubscriptionHistoryDetailsActivity::class.simpleName)
            val intent = Intent(this, SubscriptionHistoryDetailsActivity::class.java)
            intent.putJsonExtra("ExistingSubscriberData", data)
            // A negative request code means Android returns no result to this screen, so this acts
            // like a plain start.
            startActivityForResult(intent, -1, null)
        }
    }
}
