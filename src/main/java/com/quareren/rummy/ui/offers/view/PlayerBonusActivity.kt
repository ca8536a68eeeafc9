/*
 * Shows the player's bonus history screen. It inflates the view binding, hides the action bar,
 * makes the toolbar back icon close the screen and sets the toolbar title. It then observes
 * bonusDetails from the offers view model. Each emission fills the four lifetime totals as
 * rupee-prefixed rounded amounts and rebuilds the list with pending and instance bonuses merged
 * and sorted.
 */
package com.quareren.rummy.ui.offers.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivityPlayerBonusBinding
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.offers.adapter.BonusDetailsAdapter
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel

@Suppress("DEPRECATION")
class PlayerBonusActivity : BaseActivity() {
    private lateinit var binding: ActivityPlayerBonusBinding

    //get the offersViewModel
    val offersViewModel: OffersViewModel by store()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView and before any binding access, since
        // reading an unset lateinit property throws.
        binding = ActivityPlayerBonusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        @Suppress("DEPRECATION")
        supportActionBar?.hide()

        //get the toolbar tags and set the value
        val ivBackTourny = binding.toolbar.findViewById<AppCompatImageView>(R.id.iv_backTournys)
        ivBackTourny.onOneClick {
            finish()
        }

        binding.toolbar.findViewById<TextView>(R.id.tv_tournysTitle).text = "Bonus History"

        //observe the bonusInfo
        offersViewModel.bonusDetails.observe(this) { bonusInfo ->
            binding.tvTotalBonus.text = buildString {
                append('\u20B9')
                append(bonusInfo.lifetimeStats.totalBonus.convertTorounded())
            }

            binding.tvWageredBonus.text = buildString {
                append('\u20B9')
                append(bonusInfo.lifetimeStats.wageredBonus.convertTorounded())
            }

            binding.tvPendingBonus.text = buildString {
                append('\u20B9')
                append(bonusInfo.lifetimeStats.pendingBonus.convertTorounded())
            }

            binding.tvExpiredBonus.text = buildString {
                append('\u20B9')
                append(bonusInfo.lifetimeStats.expiredBonus.convertTorounded())
            }

            // A null list becomes empty, so the merge below still works when either list is
            // missing.
            val instanceBonusList =  bonusInfo.instanceBonusList ?: emptyList()
            // Passing o2 before o1 to compareValues sorts in descending order, and because
            // compareValues ranks null below any value, an entry with a null date lands last.
            val pendingBonusList =  bonusInfo.pendingBonusList ?: emptyList()

            // newest expiry start date first
            val mergedList = (pendingBonusList + instanceBonusList)
                .sortedWith { o1, o2 ->
                    compareValues(o2.bonusExpiryStartDate, o1.bonusExpiryStartDate)
                }


            // Each emission installs a new adapter holding the merged list, replacing the previous
            // one.
            binding.rvBonusDetails.adapter = BonusDetailsAdapter(this).apply {
                submitList(mergedList)
            }
        }
    }
}
