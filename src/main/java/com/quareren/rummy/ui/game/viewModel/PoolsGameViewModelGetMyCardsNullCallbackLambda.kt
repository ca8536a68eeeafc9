/*
 * Calls callback with null when run; a null callback makes running it a no-op.
 */
package com.quareren.rummy.ui.game.viewModel

import kotlin.jvm.internal.Lambda

class PoolsGameViewModelGetMyCardsNullCallbackLambda(val callback: ((Any?) -> Unit)?) : Lambda<Unit>(0), () -> Unit {
  fun invokeCallback() {
    callback?.invoke(null)
  }

  override fun invoke() {
    invokeCallback();
  }
}
