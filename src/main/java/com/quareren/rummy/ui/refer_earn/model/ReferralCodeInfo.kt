/*
 * Holds a referral code with its amounts, text and notes, and renders the notes as one numbered
 * block.
 */
package com.quareren.rummy.ui.refer_earn.model

data class ReferralCodeInfo(
    val code: String,
    val amt1: String,
    val amt2: String,
    val text: String,
    val notes: List<String>,
    val referral_amount: String,
) {
    val formattedReferralNotes: String
        get() {
            // Numbers every note in order, separated by blank lines.
            return if (notes.isNotEmpty()) {
                // Notes "A" and "B" give "1. A\n\n2. B".
                notes.mapIndexed { index, note -> "${index + 1}. $note" }
                    .joinToString("\n\n")
            } else ""
        }
}
