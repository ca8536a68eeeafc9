/*
 * Callable that casts its value to AnyModel and hands runOnMain a FraudStatusUpdate for it.
 */
package com.quareren.rummy.socket

import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.runOnMain

class AnyModelTask(private val value: Any?) : () -> Unit {

    override fun invoke() {
        // Throws if the value is null or not an AnyModel.
        val modelResponse = value as AnyModel
        runOnMain(FraudStatusUpdate(modelResponse))
    }
}
