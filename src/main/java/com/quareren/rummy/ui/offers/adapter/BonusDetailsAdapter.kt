/*
 * Binds bonus records to expandable rows, with at most one row open at a time, tracked by
 * expandedPosition. Each bind fills in amounts and dates, and hasDatePassed chooses a red Expired
 * label or a green end date. The final row also shows a footer whose tap may open
 * OldSupportActivity.
 */
package com.quareren.rummy.ui.offers.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.BonusDetailsItemBinding
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.offers.model.BonusItem
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.utils.EasyBindingAdapter
import strings.StringBuilders
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class BonusDetailsAdapter(val context: Context) :
    EasyBindingAdapter<BonusItem, BonusDetailsItemBinding>(R.layout.bonus_details_item) {
    /**
     * Holds the index of the open row; -1 means every row is collapsed.
     */
    private var expandedPosition = -1

    /**
     * Reparses a timestamp in the year-month-day T time pattern with six fractional digits and
     * returns it as day/month/year. Input that does not match makes parse throw.
     */
    fun convertTimestamp(timestamp: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.US)
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val date = inputFormat.parse(timestamp)
        return outputFormat.format(date!!)
    }


    /**
     * Returns true only when the device clock is strictly later than the parsed time, so a time
     * equal to now does not count as passed.
     */
    fun hasDatePassed(timestamp: String): Boolean {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.US)
        val inputDate = inputFormat.parse(timestamp)
        val currentDate = Calendar.getInstance().time
        return currentDate.after(inputDate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: Holder<BonusDetailsItemBinding>,
        position: Int
    ) {
        val itemData = getItem(position)

        with(holder.binding)
        {
            // Tapping the open row sets -1, and tapping any other row opens it: with 2 open,
            // tapping 2 gives -1 and tapping 4 gives 4. The full refresh rebinds every row, so the
            // row that was open before collapses.
            root.onOneClick {
                expandedPosition =
                    if (expandedPosition == position) -1 else position
                notifyDataSetChanged()
            }
            // Only the last row of currentList gets the footer; the else branch hides it again
            // because holders are reused.
            val lastPosition = currentList.lastIndex
            if (lastPosition == position) {
                holder.binding.rlLastItem.visibility = View.VISIBLE
                // Support is skipped only when hasName returns true and currentActivity is a
                // MultiTableGameActivity; a null currentActivity always launches it.
                holder.binding.rlLastItem.onOneClick {
                    // Skip opening support while a multi-table game is in front
                    if (!StringBuilders.hasName(OldSupportActivity::class.java, "MultiTableGameActivity")
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity
                    ) {
                        log("\$\$\$ launchActivity", OldSupportActivity::class.simpleName)
                        val intent = Intent(context, OldSupportActivity::class.java)
                        context.startActivity(intent, null)
                    }
                }
            } else {
                holder.binding.rlLastItem.visibility = View.GONE
            }

            // Open rows show the details block, turn the arrow to -90 and use white_bg_8dp_up;
            // closed rows reverse all three so a reused holder does not keep the open look.
            if (position == expandedPosition) {
                holder.binding.llExpended.visibility = View.VISIBLE
                holder.binding.ivArrow.setRotation(-90F)
                holder.binding.rlBonus.setBackgroundResource(R.drawable.white_bg_8dp_up)
            } else {
                holder.binding.llExpended.visibility = View.GONE
                holder.binding.ivArrow.setRotation(90F)
                holder.binding.rlBonus.setBackgroundResource(R.drawable.white_bg_8dp_radius)
            }
            tvPendingOrPlayableText.text = itemData.bonusName
            // compoundDrawablesRelative is ordered start, top, end, bottom; only index 0 is tinted
            // below.
            val drawableEnd =   tvExpireDate.compoundDrawablesRelative
            tvBonusAmount.text = "\u20b9${itemData.bonusValue.convertTorounded()}"
            tvBonusAmountSmall.text = "\u20b9${itemData.bonusValue.convertTorounded()}"
            tvIssuedDate.text = convertTimestamp(itemData.bonusExpiryStartDate)
            tvCouponName.text = itemData.bonusCode ?: "Coupon Code"
            rvPendingOrExpiredValue.text = itemData.bonusExpiredAmount.convertTorounded()
            // The utilized amount is bonusValue minus bonusPendingAmount, e.g. 500 and 120 give
            // 380 before convertTorounded formats it.
            tvUtilizedBonus.text =
                "\u20b9${(itemData.bonusValue - itemData.bonusPendingAmount).convertTorounded()}"



            // The text, the start drawable and the background all take the same colour.
            if (hasDatePassed(itemData.bonusExpiryEndDate)) {
                val color = Color.parseColor("#EE0000")
                tvExpireDate.text = "Expired"
                tvExpireDate.setTextColor(color)
                // Setting the tinted drawable back as the start drawable, with null for the
                // others, removes any top, end or bottom drawables.
                drawableEnd[0]?.apply {
                    DrawableCompat.setTint(this, color)
                    DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                    tvExpireDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        this,
                        null,
                        null,
                        null
                    )

                }

                tvExpireDate.background.setTint(color)
            } else {

                val color = Color.parseColor("#1DA672")

                tvExpireDate.text = convertTimestamp(itemData.bonusExpiryEndDate)
                tvExpireDate.setTextColor(color)
                drawableEnd[0]?.apply {
                    DrawableCompat.setTint(this, color)
                    DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                    tvExpireDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        this,
                        null,
                        null,
                        null
                    )

                }
                tvExpireDate.background.setTint(color)


            }


        }
    }
}
