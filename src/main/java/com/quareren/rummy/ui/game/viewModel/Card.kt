/*
 * Models a playing card by its face and suit names and converts it to and from a short code using
 * the helpers in CardRuleKt. Equality and hashing use only face and suit. Two instances of the
 * same card are therefore equal, even though each gets its own random uid. Derived properties give
 * the display color, a drawable icon and the card one step lower in cardFaces order.
 */
package com.quareren.rummy.ui.game.viewModel

import android.graphics.Color
import com.quareren.rummy.R
import java.util.UUID

data class Card(val faceValue: String, val suite: String){

    // uid is use to differentiate among two cards of same value and suite like 7 of diamond.
    val uid = UUID.randomUUID().toString()

    /**
     * The uid is ignored here, so list lookups and removals match any card with the same face and
     * suit, not the exact instance.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Card){
            if(other.faceValue == this.faceValue && other.suite == this.suite){
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Built from the same two fields that equals compares, which keeps equal cards hashing
        // alike.
        return faceValue.hashCode()*31 + suite.hashCode()
    }

    override fun toString(): String {
        return shortForm
    }

    /**
     * For example, Card("10","heart") gives "T" plus "H", which is "TH". A joker has an empty
     * suit, so it gives just "JO".
     */
    val shortForm: String
        get() = cardFaceShortForm(faceValue) + suiteShortForm(suite)

    val color: Int
        get() {
            // Diamonds and hearts are red. Every other suit, including the empty suit of a joker,
            // is black.
            return when (suite) {
                "diamond" -> {
                    Color.parseColor("#ec0000")
                }
                "heart" -> {
                    Color.parseColor("#ec0000")
                }
                else -> {
                    Color.BLACK
                }
            }
        }

    val icon: Int
        get() {
            return when (suite) {
                "club" -> {
                    R.drawable.club_icon
                }
                "heart" -> {
                    R.drawable.heart_icon
                }
                "spade" -> {
                    R.drawable.spade_icon
                }
                "diamond" -> {
                    R.drawable.diamond_icon
                }
                else -> {
                    Color.BLACK
                }
            }
        }

    val previous: Card
        get() {
            // Steps down one place in cardFaces, and the ace at index 0 wraps to the king. For
            // example, a 7 gives a 6 and an ace gives a k of the same suit.
            val currentCardIndex = cardFaces.indexOf(faceValue)
            return if(currentCardIndex == 0){
                Card(cardFaces[cardFaces.size-1], suite)
            }else
                Card(cardFaces[currentCardIndex-1], suite)
        }

    companion object{

        /**
         * Decodes "JO" and "AJO" as jokers. Otherwise the first character is the face and the
         * second the suit, so "TH" gives ("10","heart"). A string shorter than two characters
         * throws inside the try and becomes a closed card.
         */
        fun fromShortForm(shortForm: String): Card {
            return when {
                shortForm == "JO" -> {
                    Card("joker", "")
                }
                shortForm == "AJO" -> {
                    Card("ace_joker", "")
                }
                else -> {
                    try {
                        Card(cardFaceActualForm(shortForm[0].toString()), suiteActualForm(shortForm[1].toString()))
                    }catch (e: Exception){
                        Card("closed_card", "")
                    }
                }
            }
        }
    }

}
