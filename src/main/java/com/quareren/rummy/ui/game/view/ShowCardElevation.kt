/*
 * Lifts fragment.showCard to z 10 so it draws above siblings with lower z.
 */
package com.quareren.rummy.ui.game.view

internal class ShowCardElevation(
    private val fragment: DealsGameFragment
) : () -> Unit {

    override fun invoke() = showCardElevation()

    private fun showCardElevation() {
        with(fragment.showCard!!) {
            z = 10f
        }
    }
}
