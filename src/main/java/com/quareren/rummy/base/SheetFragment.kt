/*
 * Base dialog sheet that gives subclasses a shared profile view model, a dismissal callback and a
 * fixed right-side dialog style. The one-argument show tags the fragment with its class simple
 * name.
 */
package com.quareren.rummy.base

import com.quareren.rummy.extensions.store

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.quareren.rummy.R
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.ui.profile.viewModel.ProfileViewModel

open class SheetFragment : BaseDialogFragment() {

    val profileViewModel: ProfileViewModel by store()

    var onDismiss: (() -> Unit)? = null

    /**
     * onDismiss runs before the dialog closes, and dismissing with state loss allowed avoids an
     * exception after the state is saved.
     */
    override fun dismiss() {
        onDismiss?.invoke()
        super.dismissAllowingStateLoss()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Immersive sticky fullscreen flags for the dialog window
        dialog!!.window!!.decorView.setSystemUiVisibility(5894)
    }

    fun remove() {
        try {
            // commitNow removes the fragment synchronously; any exception is only logged.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
        } catch (e: Exception) {
            printTrace(e)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // setStyle must run before super.show, because the dialog is built afterwards.
        setStyle(STYLE_NORMAL, R.style.RightDialogStyle)
        super.show(manager, tag)
    }

    open fun show(manager: FragmentManager) {
        show(manager, this.javaClass.simpleName)
    }
}
