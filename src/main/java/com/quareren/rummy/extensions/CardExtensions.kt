package com.quareren.rummy.extensions

import com.quareren.rummy.ui.game.viewModel.Card

/**
 * The part of a card's drawable name after its suite: [separator] then the face value, so that
 * suite + formatCard('_') gives names such as "h_10".
 */
fun Card.formatCard(separator: Any?): String = "${separator ?: ""}$faceValue"

fun Card.toFormattedString(separator: Any?): String = formatCard(separator)

fun Card.getCardImageName(separator: Any?): String = formatCard(separator)

/** The same formatting for callers that pass the card. */
object CardFormatter {
    @JvmStatic
    fun format(card: Card, separator: Any?): String = card.formatCard(separator)

    @JvmStatic
    fun formatCard(card: Card, separator: Any?): String = card.formatCard(separator)

    @JvmStatic
    fun regularFaceCardFormatted(card: Card, separator: Any?): String = card.formatCard(separator)
}
