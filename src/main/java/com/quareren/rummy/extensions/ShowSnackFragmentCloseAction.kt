/*
 * Close action for a snack view shown in a fragment: sets the shared closed flag, then removes the
 * view.
 */
package com.quareren.rummy.extensions

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

class ShowSnackFragmentCloseAction(private val isClosed: Ref.BooleanRef, private val fragment: Fragment, private val snackView: View, private val rootView: FrameLayout) : () -> Unit {

    override fun invoke() {
        isClosed.element = true
        rootView.removeView(snackView)
    }

}
