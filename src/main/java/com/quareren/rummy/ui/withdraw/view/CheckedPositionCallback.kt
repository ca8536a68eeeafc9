/*
 * Records the row position the user taps into the shared IntRef, which SelectAccountAction later
 * reads.
 */
package com.quareren.rummy.ui.withdraw.view

import kotlin.jvm.internal.Ref

class CheckedPositionCallback(
    private val defaultCheckedPos: Ref.IntRef,
) : (Int) -> Unit {
    override operator fun invoke(position: Int) {
        defaultCheckedPos.element = position
    }
}
