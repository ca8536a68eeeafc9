/*
 * Names chat message states, each paired with a fixed type string.
 */
package com.quareren.rummy.ui.game.model

enum class ChatMessageStatus (val type : String){
    DEFAULT("Default"),
    BEFORE_FIRST_PICK("Before First Pick"),
    BEFORE_PICK("Before Pick"),
    AFTER_PICK("After Pick"),
    AFTER_PICK_14("After Pick 14"),
    DROP("Drop"),
    SUBMIT("Submit"),
    /**
     * These type strings mix underscores and casing, so they must be matched exactly as written.
     */
    WINNER_SCOREBOARD("Winner_ScoreBoard"),
    LOSER_SCOREBOARD("Loser_Scoreboard"),
    DISCARD_CARD_PICKED("Discard Card Picked"),
    LEADERBOARD_POOLS_SPLIT("LEADERBOARD_POOLS_SPLIT")
}
