/*
 * Shows the refer-and-earn screen: the referral link, two bonus texts, and actions to copy, share
 * or read the terms. The link comes from a stored user value, or from LobbyViewModel when none is
 * stored. Both paths then fill the link field and the bonus texts. The copy and share buttons read
 * the referralLink field, not the text view.
 */
package com.quareren.rummy.rewards.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels

import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.databinding.FragmentRewardsBinding
import com.quareren.rummy.lobby.data.ReferralResponse
import com.quareren.rummy.lobby.viewmodel.LobbyViewModel
import com.quareren.rummy.webview.WebViewActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardsFragment : Hilt_RewardsFragment() {
    private var _binding: FragmentRewardsBinding? = null
    private val lobbyViewModel: LobbyViewModel by viewModels()
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: FragmentRewardsBinding get() = _binding!!

    /**
     * Built on first use; requireContext means that first use must happen while the fragment is
     * attached.
     */
    private val clipboard: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Stays empty until the stored value is read or the lobby request succeeds, so an early copy
     * or share passes an empty string.
     */
    private var referralLink: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The same stored key is read twice, once to test and once to use.
            if (getUserString("REFERRAL_LINK").isEmpty()) {
                // The response comes back through a callback, so the link field stays unset until
                // onReferralResponse runs.
                lobbyViewModel.getReferralLink { onReferralResponse(it) }
            } else {
                referralLink = getUserString("REFERRAL_LINK")
                setBonusText()
                referrerLink.setText(referralLink)
            }
            referralLinkCopyButton.onOneClick {
                copyToClipboard(referralLink)
            }

            referNowButton.onOneClick { onShareLinkClicked() }

            tvReferTAndC.onOneClick {
                // The activity is null when the fragment is detached, and the tap then does
                // nothing.
                val hostActivity = this@RewardsFragment.activity
                if (hostActivity != null) {
                    val intent = Intent(hostActivity, WebViewActivity::class.java)
                    intent.putExtra("ACTIVITY_TITLE", getString(R.string.refer_and_earn))
                    intent.putExtra("ACTIVITY_URL", "https://www.sample-host.example/refer.html")
                    // A negative request code makes this behave like a plain start, so no result
                    // comes back.
                    startActivityForResult(intent, -1, null)
                }
            }
        }
    }

    /**
     * On failure referralLink keeps its earlier value, which is empty on this path, and only a
     * toast with the server message is shown.
     */
    private fun onReferralResponse(response: ReferralResponse) {
        if (response.success) {
            referralLink = response.refer.referral_link
            binding.referrerLink.setText(referralLink)
            setBonusText()
        } else {
            requireActivity().showToast(response.message)
        }
    }

    private fun copyToClipboard(text: String) {
        val clip = ClipData.newPlainText("Referral Link", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * The chooser lets the user pick any app that handles plain-text sends.
     */
    private fun onShareLinkClicked() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, referralLink)
        }
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * Fills both bonus strings with the stored inviter and invitee amounts, then parses them as
     * HTML so markup in the resources is shown styled.
     */
    private fun setBonusText() {
        val reward1InviterAmount = getUserString("INVITER_AMOUNT")
        val reward1InviteeAmount = getUserString("INVITEE_AMOUNT")
        val s = getString(
            R.string.when_your_friend_registers_purchases_the_jax_membership,
            reward1InviterAmount
        )
        val str = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvReferBonusText1.text = str

        val s2 = getString(
            R.string.when_your_friend_registers_purchases_the_jax_membership_1,
            reward1InviteeAmount
        )
        val str2 = HtmlCompat.fromHtml(s2, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvReferBonusText2.text = str2
    }

}
