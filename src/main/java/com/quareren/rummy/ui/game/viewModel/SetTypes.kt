/*
 * Kinds of card group a meld can be classified as, each with a display label.
 */
package com.quareren.rummy.ui.game.viewModel

enum class SetTypes(val type: String) {

    PURE_SEQUENCE   ("Pure Sequence"),
    VALID_SEQUENCE  ("Valid Sequence"),
    INVALID_SEQUENCE("Invalid Sequence"),
    SET             ("Set"),
    NOTHING         ("nothing")

}
