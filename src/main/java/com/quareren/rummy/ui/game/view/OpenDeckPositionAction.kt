/*
 * Posts a main-thread action only when a dragged point moves onto or off the open deck. The shared
 * Ref.BooleanRef keeps the state between calls. Entering sets it true and posts the copy action
 * once, and leaving clears it and posts the hide action.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Point
import com.quareren.rummy.extensions.runOnMain
import kotlin.jvm.internal.Ref

class OpenDeckPositionAction(
    private val owner: PoolsGameFragment,
    private val point: Point,
    private val viewScaled: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() = updatePosition()

    fun updatePosition() {

        if (owner.isDropPositionAtOpenDeck(point.x.toFloat(), point.y.toFloat())) {
            if (viewScaled.element.not()) {
                runOnMain(OpenDeckImageCopyAction(owner))
                viewScaled.element = true
            }
        } else {
            if (viewScaled.element) {
                runOnMain(PoolsOpenDeckHideAction(owner))
                viewScaled.element = false
            }
        }
    }
}
