/*
 * Binds each referral level to a list row and sets the row up for the user's own level, a lower
 * level or a higher level, using shared values the host sets on the adapter before binding. The
 * row for the user's current level is expanded: it shows points against the level maximum, a
 * nested details list, a progress bar sized after layout, and a claim button that either calls the
 * claim callback or shows the minimum-claim message. Lower levels show either a top claim button
 * or the amount already collected, and higher levels show what the user would get. Every row also
 * gets the same copy, share, messaging-share, invite-contacts and edit-code handlers, all built
 * around `referralCode` and a stored invite text.
 */
package com.quareren.rummy.ui.refer_earn.adapter

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.ReferralLevelsRvLayoutBinding
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.refer_earn.model.GetReferralLevels
import com.quareren.rummy.ui.refer_earn.view.ContactListActivity
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.EasyBindingAdapter
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import java.util.ArrayList

class ReferralLevelsAdapter(
    val context: Context,
    val onItemClicked: (GetReferralLevels.Levels) -> Unit,
    val editReferCodeClicked: (String) -> Unit,
    val onClaimReferWinningsClicked: (String, Double) -> Unit,

) : EasyBindingAdapter<GetReferralLevels.Levels, ReferralLevelsRvLayoutBinding>(R.layout.referral_levels_rv_layout) {

    /**
     * Must be assigned before the first bind, since every row reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var referralCode: String
    /**
     * Compared with each item's `levelInInteger` to decide whether a row is the current level, a
     * lower level or a higher level.
     */
    var userLevelInInt = 1;
    lateinit var userLevel: String;
    /**
     * Shared by all rows: it shows or hides the edit icon and gates the tap on the code area.
     */
    var canEditReferralCode = false;
    /**
     * Used as the numerator of the progress ratio and shown as whole points, because `toInt()`
     * drops the fraction.
     */
    var totalPoints: Double = 0.0
    var amount: Double = 0.0
    var unclaimedAmount: Double = 0.0
    /**
     * Only read when a row matches `userLevelInInt`, so it must be assigned before that row binds.
     */
    lateinit var detailsList: ArrayList<GetReferralLevels.Details>

    override fun onBindViewHolder(
        holder: Holder<ReferralLevelsRvLayoutBinding>,
        position: Int
    ) {
        val item = getItemAt(position)

        holder.binding.apply {
            levelTitleReferralLrv.text = "${context.getString(R.string.level)} ${item.levelInInteger}"
            referCodeTv.text = referralCode;

            // All rows read the same flag, so changing it only shows on screen once the rows are
            // bound again.
            if (canEditReferralCode) {
                editCodeIv.visibility = View.VISIBLE
            } else {
                editCodeIv.visibility = View.GONE
            }

            // Current-level branch: it hides the top claim button and expands the details section.
            if (userLevelInInt == item.levelInInteger){
                cl2ReferralLrv.visibility = View.VISIBLE
                btnClaimNowTop.visibility = View.GONE;
                youGetReferralLrv.visibility = View.VISIBLE
                youGetReferralLrv.text = context.getString(R.string.you_get)
                amountValueReferralLrv.visibility = View.VISIBLE
                amountValueReferralLrv.text = "₹" + item.max_amount?.toDecimalFormat()

                moneyValueTv.text = "₹" + item.max_amount?.toDecimalFormat();
                maxClaimValueTv.text = "${item.max_points?.toDecimalFormat()} ${context.getString(R.string.pts)}"
                yourScoreValueTv.text = "${totalPoints.toInt()} ${context.getString(R.string.pts)}";

                // Each bind creates a fresh nested adapter with a no-op click. `lastItemPosition`
                // is set before `submitList` so the adapter already has it when the list arrives.
                val detailsRvAdapter = ReferralDetailsAdapter(context) {}
                detailsRvAdapter.lastItemPosition = detailsList.size - 1
                detailsRv.apply {
                    adapter = detailsRvAdapter
                }
                detailsRvAdapter.submitList(detailsList)

                unclaimedAmtValueTv.text = "₹${item.claimable_amount?.toDecimalFormat()}"

                // Green progress bar is sized once the blue bar has been laid out
                statsBluebariv.post {
                    // A null or zero `max_points` gives a ratio of 0 and so a zero-width bar,
                    // which avoids dividing by zero. For example, 250 points of 1000 on a 400 px
                    // blue bar gives a ratio of 0.25 and a green bar 100 px wide.
                    val maxPoints = item.max_points ?: 0.0
                    val winningsToWagered =
                        if (maxPoints > 0.0) totalPoints / maxPoints else 0.0

                    log("winningsToWagered=", winningsToWagered)

                    // This runs inside `post`, so the width is read after layout. Read during the
                    // bind itself, the width could still be 0.
                    val totalwidth = statsBluebariv.width
                    log("totalwidth=", totalwidth)

                    val requiredWidth = (winningsToWagered) * totalwidth;
                    log("requiredWidth=", requiredWidth)

                    statsGreenbariv.widthHeightRaw(requiredWidth.toInt(), statsBluebariv.height)
                    if (totalPoints == 0.0) {
                        statsGreenbariv.visibility = View.GONE
                    } else {
                        statsGreenbariv.visibility = if (totalPoints != 0.0) View.VISIBLE else View.GONE
                    }
                }

                // Only an explicit `true` counts, so a null `can_claim` falls into the gray-button
                // path.
                if (item.can_claim == true) {
                    btnClaimNow.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.green_button
                        )
                    btnClaimNow.onOneClick {
                        // A missing level becomes "" and a missing amount becomes 0.0 before the
                        // callback receives them.
                        onClaimReferWinningsClicked(item.level ?: "", item.claimable_amount ?: 0f.toDouble())
                    }

                } else {
                    btnClaimNow.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.gray_button
                        )
                    btnClaimNow.onOneClick {
                        // The saved language code "hi" selects a hard-coded message. Any other
                        // value uses the string resource followed by the formatted minimum amount.
                        if (retrievePermanentString("SELECTED_LANGUAGE") == "hi")
                            showToast(
                                context,
                                "न्यूनतम दावा रुपये " + item.min_claim_amount?.toDecimalFormat() + " होना चाहिए।"
                            )
                        else
                            showToast(
                                context,
                                "${context.getString(R.string.minimum_claim_has_to_be)}${item.min_claim_amount?.toDecimalFormat()}"
                            )
                    }
                }

            } else {
                cl2ReferralLrv.visibility = View.GONE
                // Levels below the user's own are either still claimable, which shows the top
                // button with the claimable amount, or collected, which shows `max_amount`.
                if (item.levelInInteger < userLevelInInt) {
                    if (item.can_claim == true) {
                        btnClaimNowTop.visibility = View.VISIBLE;
                        btnClaimNowTop.text =
                            "${context.getString(R.string.claim)} ₹${
                                item.claimable_amount?.toDecimalFormat()
                            }"
                        youGetReferralLrv.visibility = View.GONE
                        amountValueReferralLrv.visibility = View.GONE
                    } else {
                        btnClaimNowTop.visibility = View.GONE
                        youGetReferralLrv.visibility = View.VISIBLE
                        youGetReferralLrv.text = context.getString(R.string.collected)
                        amountValueReferralLrv.visibility = View.VISIBLE
                        amountValueReferralLrv.text =
                            "₹${item.max_amount?.toDecimalFormat()}"
                    }
                } else {
                    // Levels above the user's own always show what the user would get,
                    // `max_amount`, and never a claim button.
                    btnClaimNowTop.visibility = View.GONE;
                    youGetReferralLrv.visibility = View.VISIBLE
                    youGetReferralLrv.text = context.getString(R.string.you_get)
                    amountValueReferralLrv.visibility = View.VISIBLE
                    amountValueReferralLrv.text =
                        "₹${item.max_amount?.toDecimalFormat()}"
                }
            }

            // The copy handler takes its text from the code label, so it copies whatever
            // `referralCode` set there.
            copyIv.onOneClick {
                val clipboardManager: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("text", referCodeTv.text)
                clipboardManager.setPrimaryClip(clipData)
                showToast(context, context.getString(R.string.copied).toString())
            }

            // A chooser is used so the user picks the target app. The text comes from the stored
            // "REFERRAL_TEXT", with a default when none is stored.
            shareIv.onOneClick {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    retrieveString(
                        "REFERRAL_TEXT",
                        "Default invite text"
                    )
                )
                shareIntent.type = "text/plain"
                val intent4 = Intent.createChooser(shareIntent, null)
                context.startActivity(intent4)
            }

            whatsappIv.onOneClick {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain";
                // The package restriction makes `startActivity` throw ActivityNotFoundException
                // when that app is not installed, and the catch turns this into a toast. The
                // analytics event is sent before the launch, so it is recorded even when the
                // launch fails.
                intent.setPackage("com.whatsapp");
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    retrieveString(
                        "REFERRAL_TEXT",
                        "Default invite text"
                    )
                )
                try {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.REFERRAL_SHARE.event);
                    context.startActivity(intent);
                } catch (ex: ActivityNotFoundException) {
                    showToast(context, "Whatsapp is not installed in your device.");
                }
            }

            inviteContactsIv.onOneClick {
                // This cast throws ClassCastException if the adapter was built with a context that
                // is not a BaseActivity.
                val activity = context as BaseActivity
                // Contact list is not opened on top of the multi-table game screen
                if (ContactListActivity::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", ContactListActivity::class.simpleName)
                    val intent = Intent(activity, ContactListActivity::class.java)
                    // The result comes back to that activity under request code 100.
                    activity.startActivityForResult(intent, 100, null)
                }
            }

            referCodeCl.onOneClick {
                // The current code is passed to the callback, and the adapter leaves any change to
                // the host.
                if (canEditReferralCode)
                    editReferCodeClicked(referralCode)
            }

            // The claim action here matches the expanded row's claim, with the same null defaults
            // for level and amount.
            btnClaimNowTop.onOneClick {
                onClaimReferWinningsClicked(
                    item.level ?: "",
                    item.claimable_amount ?: 0.0
                )
            }

            holder.itemView.onOneClick {
                // nothing
            }
        }
    }
}
