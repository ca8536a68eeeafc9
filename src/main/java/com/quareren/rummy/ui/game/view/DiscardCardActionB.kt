/*
 * Each invocation simply delegates to the fragment's discardCard, passing no arguments.
 */
package com.quareren.rummy.ui.game.view

internal class DiscardCardActionB(val fragment: PoolsGameFragment): () -> Unit {
    override fun invoke() {
        fragment.discardCard()
    }
}
