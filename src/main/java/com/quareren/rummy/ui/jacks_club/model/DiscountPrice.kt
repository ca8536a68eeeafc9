/*
 * Groups nine integer values under fixed property names, with data-class equality and copying.
 */
package com.quareren.rummy.ui.jacks_club.model

data class DiscountPrice(
    val C1: Int,
    val C2: Int,
    val C3: Int,
    val C4: Int,
    val C5: Int,
    val C6: Int,
    val C7: Int,
    val C8: Int,
    val C9: Int
)
