/*
 * Zero-argument function object that forwards each invocation to the fragment's discardCard.
 */
package com.quareren.rummy.ui.game.view

internal class DiscardCardActionA(val fragment: PoolsGameFragment): () -> Unit {
    override fun invoke() {
        fragment.discardCard()
    }
}
