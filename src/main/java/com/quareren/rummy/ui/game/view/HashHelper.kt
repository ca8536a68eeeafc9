package com.quareren.rummy.ui.game.view

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.CardRule

/** The rule of the card's face value in [cardRules]; a face with no rule (ace_joker) throws. */
fun getCardRule(card: Card, cardRules: Map<String, CardRule>): CardRule = cardRules.getValue(card.faceValue)

fun Card.findRule(cardRules: Map<String, CardRule>): CardRule = getCardRule(this, cardRules)

/**
 * Card-rule lookups, card-name pieces and the show-state setter that the game view models share
 * (a card-rule helper, not hashing).
 */
object HashHelper {
    @JvmStatic fun getCardRule(card: Card, cardRules: Map<String, CardRule>): CardRule = card.findRule(cardRules)
    @JvmStatic fun findRule(card: Card, cardRules: Map<String, CardRule>): CardRule = card.findRule(cardRules)
    @JvmStatic fun lookup(card: Card, cardRules: Map<String, CardRule>): CardRule = card.findRule(cardRules)
    @JvmStatic fun ruleFor(card: Card, cardRules: Map<String, CardRule>): CardRule = card.findRule(cardRules)
    @JvmStatic fun find(card: Card, cardRules: Map<String, CardRule>): CardRule = card.findRule(cardRules)

    /** The separator between suite and face value in drawable names. */
    @JvmStatic fun separator(c: Char): Any = c
    @JvmStatic fun withSeparator(c: Char): Any = c

    /**
     * Start of a card's drawable name: appends the suite to [builder] and returns its length, 0
     * for a joker (which is then named by its face value alone).
     */
    @JvmStatic fun appendSuite(card: Card, builder: StringBuilder): Int {
        builder.append(card.suite)
        return card.suite.length
    }

    @JvmStatic fun charBuilder(c: Char): StringBuilder = StringBuilder().append(c)

    /** Sets the (message, flag) pair of a show state. */
    @JvmStatic fun setShowState(message: String, flag: Boolean, liveData: MutableInstantLiveData<Pair<String, Boolean>>) {
        liveData.data = message to flag
    }
    @JvmStatic fun setPair(message: String, flag: Boolean, liveData: MutableInstantLiveData<Pair<String, Boolean>>) =
        setShowState(message, flag, liveData)

    /**
     * Adds the card a server JSON entry names: an object holds its short form under [key], a
     * plain entry is the short form itself.
     */
    @JvmStatic fun addCard(element: JsonElement, key: String, source: JsonElement, companion: Card.Companion, cards: MutableList<Card>) {
        cards.add(companion.fromShortForm(if (source.isJsonObject) element[key].string else source.string))
    }
    @JvmStatic fun addParsedCard(element: JsonElement, key: String, source: JsonElement, companion: Card.Companion, cards: MutableList<Card>) =
        addCard(element, key, source, companion, cards)
}
