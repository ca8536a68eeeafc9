/*
 * Binds upcoming club entries to a card showing a trophy image, prize pool, type icon, free-roll
 * label and start time. Items count as the same when their ids match. A private extension turns
 * the start time string into a label with the day and its suffix.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import com.bumptech.glide.Glide
import com.quareren.rummy.R
import com.quareren.rummy.databinding.JaxClubItemviewUpcomingBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.utils.EasyBindingAdapter

import java.text.SimpleDateFormat
import java.util.Locale

class JaxClubListUpcomingAdapter :
    EasyBindingAdapter<JaxClubConfig.Info, JaxClubItemviewUpcomingBinding>(
        R.layout.jax_club_itemview_upcoming,
        diffChecker { old, new -> old.id == new.id }) {

    override fun onBindViewHolder(
        holder: Holder<JaxClubItemviewUpcomingBinding>,
        position: Int,
    ) {
        val item = getItemAt(position)
        Glide.with(holder.binding.ivTrophy).load(R.drawable.jax_club_trophy)
            .into(holder.binding.ivTrophy)

        holder.binding.apply {
            prize.text = toDecimalFormat(item.prizepool)

            ivJaxType.loadURL(item.jax_type_img, R.drawable.jax_20)
            // The label keeps the category's first character and lowercases the rest, so "DAILY"
            // becomes "Daily Free Rolls". An empty category would throw when reading index 0.
            tvRollType.text = buildString {
                append("${
                    item.freeroll_category.run {
                        toCharArray()[0]
                    }
                }${
                    item.freeroll_category.subSequence(
                        1,
                        item.freeroll_category.length
                    ).toString().lowercase()
                } Free Rolls"
                )
            }

            timeTv.text = item.game_start_time.trim().formatDateString()
        }
    }


    // Parses the zone-less timestamp in the default time zone and picks the English ordinal suffix
    // from the day of the month. It embeds the suffix as a quoted literal in the output pattern,
    // so day 22 at 18:05 becomes "22nd <month> | 6:05 PM".
    private fun String.formatDateString(): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val date = originalFormat.parse(this)
        if (date != null) {
            val dayOfMonth = date.date
            val daySuffix = when (dayOfMonth) {
                1, 21, 31 -> "st"
                2, 22 -> "nd"
                3, 23 -> "rd"
                else -> "th"
            }
            // Use the day suffix directly without any formatting
            val targetFormat =
                SimpleDateFormat("d'$daySuffix' MMMM | h:mm a", Locale.US)
            val formattedDate = targetFormat.format(date)
            val formattedDateWithSuperscript =
                formattedDate.replace(" 0:", " 12:")
            return formattedDateWithSuperscript
        }
        // Reached only when parse returns null, and the row then shows an empty time.
        return ""
    }
}
