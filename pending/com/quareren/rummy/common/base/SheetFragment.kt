/*
 * Base for side sheets shown as full-screen immersive dialogs with the RightDialogStyle theme. It
 * adds a show that needs no tag, an immediate remove, and a hook that runs before the dialog
 * closes.
 */
package com.quareren.rummy.common.base

import androidx.fragment.app.FragmentManager
import com.quareren.rummy.R
import android.os.Bundle
import android.view.View

open class SheetFragment : BaseDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By onActivityCreated the dialog and its window exist, so the !! calls rely on this
        // fragment being shown as a dialog.
        val window = dialog!!.window
        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // keep nav bar hidden

    }

    var onDismiss: (() -> Unit)? = null


    open fun show(manager: FragmentManager) {
        // The tag defaults to the runtime subclass name, e.g. a subclass named FilterSheet is
        // tagged "FilterSheet".
        show(manager, this::class.java.simpleName)
    }


    /**
     * Removes this fragment immediately from the activity's fragment manager.
     */
    fun remove() {
        try {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // The style must be set before super.show, because the dialog is built from it when the
        // fragment is created.
        setStyle(STYLE_NORMAL, R.style.RightDialogStyle)

        super.show(manager, tag)
    }

    override fun dismiss() {
        onDismiss?.invoke()
        // Allowing state loss lets dismiss run after the host has saved its state without
        // throwing.
        super.dismissAllowingStateLoss()
    }
}
