/*
 * Close action for a snack view: sets the shared closed flag, then removes the view from its root.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ShowSnackCloseAction(private val isClosed: Ref.BooleanRef, private val activity: Activity, private val snackView: View, private val rootView: ViewGroup) : () -> Unit {
    override fun invoke() {
        isClosed.element = true
        rootView.removeView(snackView)
    }
}
