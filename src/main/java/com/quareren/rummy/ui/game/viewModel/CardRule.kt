/*
 * Holds one face's point value and its possible run positions.
 */
package com.quareren.rummy.ui.game.viewModel

class CardRule(val name: String, val value: Int, val order: List<Int>)
