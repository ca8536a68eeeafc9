/*
 * Shows the figures of one past subscription, which the history list passes in as a JSON intent
 * extra. The extra is parsed into ExistingSubscriberData when it is first read in onCreate. Each
 * earnings field is then rounded and shown with the rupee prefix from resources, and the expiry
 * timestamp is reformatted as a day/month/year date. A savings sentence colours the saved amount
 * within its text and is hidden when earnings fall below the subscription amount.
 */
package com.quareren.rummy.ui.subscription.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivitySubscriptionHistoryDetailsBinding
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.subscription.model.ExistingSubscriberData

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubscriptionHistoryDetailsActivity : BaseActivity() {
    lateinit var binding: ActivitySubscriptionHistoryDetailsBinding
    private val subscriptionDetails: ExistingSubscriberData by lazy {
        // The !! makes a missing extra throw when this property is first read, so the screen must
        // be started with the extra set.
        val element = intent.getStringExtra("ExistingSubscriberData")!!.toJsonTree()
        try {
            // A primitive holds the JSON as text, so it is parsed once more
            getGson().fromJson<ExistingSubscriberData>(
                if (!element.isJsonObject && !element.isJsonArray) element.string.toJsonTree() else element
            )
        } catch (e: Exception) {
            // If parsing the primitive's text again fails, Gson gets the original element as it
            // is.
            getGson().fromJson<ExistingSubscriberData>(element)
        }
    }

    fun createColoredText(
        originalText: String,
        coloredText: String,
        @ColorInt color: Int
    ): SpannableString {
        val spannableString = SpannableString(originalText)
        // Only the first match is coloured. For example, the text "Saved ₹10 now" with the
        // coloured part "₹10" gives start 6 and end 9. If there is no match, the text comes back
        // without a span.
        val startIndex = originalText.indexOf(coloredText)
        if (startIndex != -1) {
            val endIndex = startIndex + coloredText.length
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                0
            )
        }
        return spannableString
    }

    fun extractDateFromTimestampString(timestampString: String): String {
        // The timestamp must start with this pattern or parsing throws; any fraction after the
        // seconds is ignored. The output uses the device's default locale and time zone.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        // If parse yields null, the current date is shown instead.
        val date: Date = inputFormat.parse(timestampString) ?: Date()
        return outputFormat.format(date)
    }

    fun formatAmount(amount: Double): String {
        // Formats with the rupee currency under Indian English locale conventions.
        val format = NumberFormat.getCurrencyInstance(Locale("en", "in"))
        return format.format(amount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionHistoryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        findViewById<AppCompatImageView>(R.id.iv_backTournys).apply {
            onOneClick {
                finish()
            }
        }
        findViewById<TextView>(R.id.tv_tournysTitle).apply {
            text = "History"
        }

        binding.tvExpire.text = extractDateFromTimestampString(subscriptionDetails.expiry_date)

        binding.receivedNoCommission.text =
            getString(R.string.ruppe) + subscriptionDetails.no_commission.convertTorounded()
        binding.utilizedSpecialBonus.text =
            getString(R.string.ruppe) + subscriptionDetails.utilized_special_bonus.convertTorounded()
        // The ticket count is shown without a prefix or rounding, and the winnings below also have
        // no rupee prefix.
        binding.utilizedFreeRolls.text = subscriptionDetails.utilized_tickets.toString()
        binding.utilizedFreeRollsWinnings.text =
            subscriptionDetails.free_roll_winnings.convertTorounded()
        // utilized_level_up is converted to Double first so the same rounding extension can apply.
        binding.earnedLevelUp.text =
            getString(R.string.ruppe) + subscriptionDetails.utilized_level_up.toDouble().convertTorounded()
        binding.receivedTdsCashback.text =
            getString(R.string.ruppe) + subscriptionDetails.levelup_stars_winnings.convertTorounded()
        binding.totalEarnings.text =
            getString(R.string.ruppe) + subscriptionDetails.totalEarnings.convertTorounded()
        // The bonus total shows the same totalEarnings value as the earnings total above.
        binding.tvTotalBonus.text =
            getString(R.string.ruppe) + subscriptionDetails.totalEarnings.convertTorounded()

        // Savings are total earnings minus the subscription amount. For example, earnings of 500
        // and an amount of 199 give 301.
        val onlyAmountSave =
            subscriptionDetails.totalEarnings - subscriptionDetails.amount
        val youHaveSaveText =
            "You have saved ₹${onlyAmountSave.toDecimalFormat()} by being jax subscriber"
        // This is built with the same formatting as the sentence, so indexOf in createColoredText
        // finds it.
        val coloredText = "₹${onlyAmountSave.toDecimalFormat()}"
        binding.tvSaving.text = createColoredText(
            youHaveSaveText,
            coloredText,
            Color.parseColor("#E7B746")
        )
        // The line is hidden only when savings are negative, so a zero saving is still shown.
        if (onlyAmountSave < 0.0) {
            binding.tvSaving.visibility = View.GONE
        }
    }

}
