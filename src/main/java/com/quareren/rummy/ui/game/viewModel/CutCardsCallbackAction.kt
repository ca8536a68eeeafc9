/*
 * Zero-argument action that calls the stored callback with null, and does nothing when that
 * callback is null.
 */
package com.quareren.rummy.ui.game.viewModel

import kotlin.jvm.internal.Lambda

@JvmSuppressWildcards
class CutCardsCallbackAction : Lambda<Unit>, () -> Unit{
    private var callback: ((Any?) -> Unit)?=null

    constructor(callback: ((Any?) -> Unit)?) : super(0) {
        this.callback=callback

    }

    override fun invoke() {
        callback?.invoke(null)
    }
}
