/*
 * Defines the suit and face vocabularies and each face's scoring rule. It also supplies the
 * conversions between full names and short codes that Card uses. The order of cardFaces, from ace
 * to king, is what Card.previous steps through. cardRules maps each face, and the joker, to its
 * points and its positions in a run. The face-code helpers invert each other for the names they
 * list and pass other faces through unchanged. Unknown suits map to the empty string in both
 * directions.
 */
@file:JvmName("CardRuleKt")

package com.quareren.rummy.ui.game.viewModel

val suites = listOf("spade", "heart", "club", "diamond")
val cardFaces = listOf("a", "2", "3", "4", "5", "6", "7", "8", "9", "10", "j", "q", "k")
/**
 * Value is the point count, and order gives the rank positions. The ace scores 10 and can sit at 1
 * or 14, either below the 2 or above the king. The joker scores 0 at 14, and ace_joker has no
 * entry.
 */
val cardRules: Map<String, CardRule> = mapOf(
            Pair(cardFaces[0], CardRule(cardFaces[0], 10, listOf(1,14))),
            Pair(cardFaces[1], CardRule(cardFaces[1], 2, listOf(2))),
            Pair(cardFaces[2], CardRule(cardFaces[2], 3, listOf(3))),
            Pair(cardFaces[3], CardRule(cardFaces[3], 4, listOf(4))),
            Pair(cardFaces[4], CardRule(cardFaces[4], 5, listOf(5))),
            Pair(cardFaces[5], CardRule(cardFaces[5], 6, listOf(6))),
            Pair(cardFaces[6], CardRule(cardFaces[6], 7, listOf(7))),
            Pair(cardFaces[7], CardRule(cardFaces[7], 8, listOf(8))),
            Pair(cardFaces[8], CardRule(cardFaces[8], 9, listOf(9))),
            Pair(cardFaces[9], CardRule(cardFaces[9], 10, listOf(10))),
            Pair(cardFaces[10], CardRule(cardFaces[10], 10, listOf(11))),
            Pair(cardFaces[11], CardRule(cardFaces[11], 10, listOf(12))),
            Pair(cardFaces[12], CardRule(cardFaces[12], 10, listOf(13))),
            Pair("joker", CardRule("joker", 0, listOf(14)))
        )

/**
 * Digit faces 2 to 9 pass through unchanged, and "T" gives "10".
 */
internal fun cardFaceActualForm(face: String):String{
    return when(face){
        "A" -> { "a" }
        "J" -> { "j" }
        "Q" -> { "q" }
        "K" -> { "k" }
        "T" -> { "10" }
        "JO" -> { "joker" }
        "AJO" -> { "ace_joker" }
        else -> {
            face
        }
    }
}

fun cardFaceShortForm(cardFace: String): String {
    return when(cardFace){
        "a" -> { "A" }
        "j" -> { "J" }
        "q" -> { "Q" }
        "k" -> { "K" }
        "10" -> { "T" }
        "ace_joker" -> { "AJO" }
        "joker" -> { "JO" }
        else -> {
            cardFace
        }
    }
}

internal fun suiteShortForm(suite: String): String {
    return when(suite){
        "diamond" -> { "D" }
        "spade" -> { "S" }
        "club" -> { "C" }
        "heart" -> { "H" }
        else -> {  "" }
    }
}

fun suiteActualForm(shortForm: String):String{
    return when(shortForm){
        "C" -> { "club" }
        "H" -> { "heart" }
        "S" -> { "spade" }
        "D" -> { "diamond" }
        else -> {
            ""
        }
    }
}
