/*
 * Shows the user's referral link and lets them copy it, share it through the system chooser, or
 * open the referral leaderboard. onCreate inflates the layout, and networkCallbacks fetches the
 * link through the referral view model and stores it in referralLink. The share and copy buttons
 * read that field when they are tapped. The view model is created lazily on first use, which
 * happens inside the first networkCallbacks call.
 */
package com.quareren.rummy.ui_new

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModel
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.FragmentReferAndEarnBinding
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui_new.viewModel.ReferralViewModel

class ReferAndEarnActivity : BaseActivity() {
    lateinit var binding :FragmentReferAndEarnBinding

    // Resolves the view model through the store owner and marks it as a stored one
    val referralViewModel: ReferralViewModel by lazy {
        checkNotNull(this)
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(this)).getViewModel<ReferralViewModel>()
        val model = viewModel as BaseViewModel
        model.activity = this
        model.isStore = true
        model as ReferralViewModel
    }
    val clipboard: ClipboardManager by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager}

    /**
     * Overwritten only by a successful getReferralLink response. The share and copy buttons send
     * whatever value it holds at the moment they are tapped.
     */
    var referralLink :String = ""


    fun copyToClipboard(text: String) {
        // The label is the user-visible description of the clip and is not part of the copied
        // text.
        val clip = ClipData.newPlainText("Referral Link", text)
        clipboard.setPrimaryClip(clip)
    }

    fun listeners() {
        binding.tablayout.findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.leaderboardButton.onOneClick {
            // This class name never equals MultiTableGameActivity, so the first clause is always
            // true and the leaderboard opens on every click.
            if (!(ReferAndEarnLeaderboardActivity::class.java.simpleName == "MultiTableGameActivity")
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("$$$ launchActivity", ReferAndEarnLeaderboardActivity::class.simpleName)
                val intent = Intent(this, ReferAndEarnLeaderboardActivity::class.java)
                // A negative request code means no result is delivered back to this activity.
                startActivityForResult(intent, -1, null)
            }
        }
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
    }

    fun networkCallbacks() {
        // On failure, referralLink and its label keep their current values and the response
        // description is shown as a toast.
        referralViewModel.getReferralLink {
            if (it.success) {
                referralLink = it.info.referralLink
                binding.referrerLink.text = referralLink
            } else {
                showToast(it.description)
            }
        }
    }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentReferAndEarnBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.getRoot())
        binding.tablayout.findViewById<TextView>(R.id.tv_tournysTitle).text = "Refer & Earn"
        networkCallbacks()
        listeners()
        networkCallbacks()
    }
}
