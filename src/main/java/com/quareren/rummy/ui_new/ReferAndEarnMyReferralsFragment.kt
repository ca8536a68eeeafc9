/*
 * Shows the user's referred users and their referral link, with actions to share or copy the link.
 * The view-created step sets up the list, points the share and copy buttons at the referralLink
 * field, requests the referred users through a callback and observes referralLinkResponse for the
 * link. referralLink starts empty and only a successful link response fills it, so a share or copy
 * before then sends an empty string. The empty-page view appears when the list comes back empty or
 * the request fails.
 */
package com.quareren.rummy.ui_new

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.FragmentReferAndEarnMyReferralsBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui_new.adapter.MyReferralsAdapter
import com.quareren.rummy.ui_new.data.ReferralLinkResponse
import com.quareren.rummy.ui_new.viewModel.ReferralViewModel

class ReferAndEarnMyReferralsFragment : Fragment() {

    lateinit var binding : FragmentReferAndEarnMyReferralsBinding
    val referralViewModel by store<ReferralViewModel>()

    // Access a Clipboard Service
    val clipboard: ClipboardManager by lazy {
        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * The share button and the copy button read this field, and the link observer is the only code
     * that writes it.
     */
    var referralLink : String = ""

    lateinit var adapter: MyReferralsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentReferAndEarnMyReferralsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MyReferralsAdapter(requireContext())
        binding.rvReferrals.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReferrals.adapter = adapter

        binding.referNowButton.onOneClick {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, referralLink)
            }
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
        binding.referralLinkCopyButton.onOneClick {
            copyToClipboard(referralLink)
        }

        referralViewModel.getUserReferrals {
            if (it.success) {
                // An empty list shows the empty-page view instead of rows. A non-empty list hides
                // that view and replaces the adapter's contents.
                if (it.info.referredUsers.isEmpty()){
                    binding.emptyPage.visibility = View.VISIBLE
                }else {
                    binding.emptyPage.visibility = View.GONE

                    adapter.clearList()
                    adapter.submitList(it.info.referredUsers)
                }
            }else{
                binding.emptyPage.visibility = View.VISIBLE
                showToast(it.description)
            }
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. On success, info
        // is cast to ReferralLinkResponse, so any other type there throws.
        referralViewModel.referralLinkResponse.observe(viewLifecycleOwner) { bdc ->
            if (bdc.success) {

                val resp = bdc.info as ReferralLinkResponse
                referralLink = resp.referralLink
                binding.referrerLink.text = referralLink

            } else {
                showToast(bdc.description)
            }
        }

    }

    /**
     * Sets the text as a plain-text primary clip labelled "Referral Link", which replaces whatever
     * was on the clipboard.
     */
    fun copyToClipboard(text: String) {
        val clip = ClipData.newPlainText("Referral Link", text)
        clipboard.setPrimaryClip(clip)
    }

}
