/*
 * Lists the drop outcomes, each with a display label; the AUTO_DROPPED label contains a line
 * break.
 */
package com.quareren.rummy.ui.game.model

enum class Droptype(val type: String) {
    DROPPED("Dropped"),
    AUTO_DROPPED("Auto Drop\nEnabled"),
    WRONG_SHOW("Wrong Show"),
    NOT_DROPPED("Not Dropped"),
    DROP_AND_GO("DROP_AND_GO")
}
