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
            // Reads exactly notes 0 to 3. One to three notes throws, and any extras are dropped.
            return if (notes.isNotEmpty()) {
                "1. ${notes[0]}\n\n" +
                        "2. ${notes[1]}\n\n" +
                        "3. ${notes[2]}\n\n" +
                        "4. ${notes[3]}"
            } else ""
        }
}
