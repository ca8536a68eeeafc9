/*
 * Shows a referral leaderboard: the view-created step wires a button to the referral history
 * screen, sets up a vertical list and asks the referral view model for leaderboard data. On
 * success the list gets the current user's entry first and then every leaderboard entry, and the
 * first three leaderboard entries also fill fixed podium views. On failure only a toast with the
 * response description appears. binding and adapter are lateinit and are assigned in onCreateView
 * and onViewCreated, so nothing may read them before those calls.
 */
package com.quareren.rummy.ui_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.FragmentReferAndEarnLeaderboardViewBinding
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui_new.adapter.ReferralLeaderboardAdapter
import com.quareren.rummy.ui_new.data.ReferralLeaderboardUser
import com.quareren.rummy.ui_new.viewModel.ReferralViewModel
import com.quareren.rummy.utils.loadImage
import util.HtmlTextUtils

class ReferAndEarnLeaderboardViewFragment : Fragment() {

    /**
     * Set in onCreateView; setTopThree reads it, so that method must only run after the layout is
     * inflated.
     */
    lateinit var binding : FragmentReferAndEarnLeaderboardViewBinding
    val referralViewModel by store<ReferralViewModel>()
    lateinit var adapter: ReferralLeaderboardAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentReferAndEarnLeaderboardViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.referralHistory.onOneClick {
            launchActivity<ReferAndEarnReferralHistoryActivity> { }
        }

        adapter = ReferralLeaderboardAdapter(requireContext())
        binding.rvLeaderboard.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLeaderboard.adapter = adapter

        // The callback clears the adapter before it submits, so a repeated response replaces the
        // rows instead of adding to them.
        referralViewModel.getReferralLeaderboard{
            if(it.success) {
                adapter.clearList()
                // The current user comes first, followed by the leaderboard entries
                val updatedList = ArrayList<ReferralLeaderboardUser>()
                updatedList.add(it.info.currentUser)
                updatedList.addAll(it.info.leaderboard)
                adapter.submitList(updatedList)

                // Receives only the leaderboard and not the current user, so the podium follows
                // the leaderboard's own order.
                setTopThree(it.info.leaderboard)
            }else{
                showToast(it.description)
            }
        }

    }

    /**
     * Fills the podium slots in list order and skips any slot with no entry. For example, with two
     * users only rank 1 and rank 2 are set, and the rank 3 views keep their layout defaults.
     */
    fun setTopThree(users: ArrayList<ReferralLeaderboardUser>) {

        if(users.isNotEmpty()) {

            users[0].apply {
                binding.rank1Name.text = username
                binding.rank1Referrals.text =
                    HtmlTextUtils.fromHtml("Referrals : <b>$referralCount</b>")
                binding.rank1Image.loadImage(profileImage)
            }
            if (users.size > 1) {
                users[1].apply {
                    binding.rank2Name.text = username
                    binding.rank2Referrals.text =
                        HtmlTextUtils.fromHtml("Referrals : <b>$referralCount</b>")
                    binding.rank2Image.loadImage(profileImage)
                }
            }
            if (users.size > 2) {
                users[2].apply {
                    binding.rank3Name.text = username
                    binding.rank3Referrals.text =
                        HtmlTextUtils.fromHtml("Referrals : <b>$referralCount</b>")
                    binding.rank3Image.loadImage(profileImage)
                }
            }
        }

    }

}
