/*
 * Two top-level lists of transaction descriptions, one in English and one in Hindi, with 24
 * entries each. The Hindi entry at each position translates the English entry at the same
 * position. Some entries repeat on the same side, such as the two "Winnings added" forms or the
 * three "Cash Added" forms.
 */
package com.quareren.rummy.ui.wallet.model

/**
 * Near-duplicates that differ only in spacing, hyphens or case are kept as separate entries, so a
 * lookup by exact text needs every variant.
 */
val desc_en: ArrayList<String> =
    arrayListOf("Cash Added", "Winnings added", "Deals Rummy Refund", "Points Rummy-REFUND", "Winnings added!",
        "Deals Rummy Winnings", "Cash Added- Wallet Transaction", "Pools Rummy Winnings", "Pools - Rummy",
        "SignUp Bonus", "Points - Rummy", "Deals Refund", "Bonus Expired", "Fair Play Violation",
        "Initiated Withdrawal", "Pools Rummy Refund", "Cash Added-Wallet Transaction", "Pools Rummy- Refund",
        "Points Rummy Refund", "Usable Bonus", "Withdraw Cancelled", "Deals - Rummy", "Bonus Released",
        "Points Rummy Buy-out")

/**
 * Several positions share the same Hindi text, for example 2 and 5, which both translate a
 * "Winnings added" form.
 */
val desc_hi: ArrayList<String> =
    arrayListOf("\u0915\u0948\u0936 \u091c\u094b\u0921\u093c\u093e \u0917\u092f\u093e", "जीत", "डील्स रम्मी रिफंड", "पॉइंट्स रम्मी रिफंड", "जीत", "डील्स रम्मी में जीती हुई राशि",
        "\u0915\u0948\u0936 \u091c\u094b\u0921\u093c\u093e \u0917\u092f\u093e", "पूल्स रम्मी में जीती हुई राशि", "पूल्स रम्मी बाय-इन", "साइन-अप बोनस", "पॉइंट्स रम्मी बाय-इन",
        "डील्स रम्मी रिफंड", "बोनस की अवधि समाप्त", "फेयर प्ले उल्लंघन", "विड्रॉल प्रोसेस शुरू", "पूल्स रम्मी रिफंड",
        "\u0915\u0948\u0936 \u091c\u094b\u0921\u093c\u093e \u0917\u092f\u093e", "पूल्स रम्मी रिफंड", "पॉइंट्स रम्मी रिफंड", "\u092f\u0941\u095b\u0947\u092c\u0932 \u092c\u094b\u0928\u0938", "विड्रॉल प्रोसेस रद्द",
        "डील्स रम्मी बाय-इन", "बोनस जारी", "पॉइंट्स रम्मी बाय-आउट")
