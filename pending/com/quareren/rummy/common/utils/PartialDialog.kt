/*
 * Shows a view as a dialog inside the current layout. setView wraps the view in a full-size
 * RelativeLayout, and show adds that wrapper to parentView over a dimmed backdrop with the content
 * centred. cancel or dismiss remove the wrapper and run the matching callback. setView must come
 * before show; otherwise show adds nothing.
 */
package com.quareren.rummy.common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

class PartialDialog(val parentView: ViewGroup) {

    var cancelable: Boolean = true

    private var view: View? = null
    private var actualView: View? = null

    var onCancel: NoArgCallback? = null
    var onDismiss: NoArgCallback? = null

    fun getView(): View? {
        return this.view
    }

    fun setView(actualView: View) {
        this.view = RelativeLayout(parentView.context).also {
            it.z = 9999f
            it.addView(actualView)
            // a click on the dimmed background dismisses a cancelable dialog
            it.setOnClickListener {
                if (cancelable)
                    dismiss()
            }
        }
        this.actualView = actualView
    }

    fun isShowing(): Boolean {
        return this.view?.parent != null
    }

    fun show() {
        this.view?.let {
            parentView.addView(it)
        }
        this.view?.let {
            it.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Integer.MIN_VALUE read as an ARGB colour is black at half alpha, which gives the
            // translucent backdrop.
            it.setBackgroundColor(Integer.MIN_VALUE)
            // The cast holds because addView in setView gives the content
            // RelativeLayout.LayoutParams; -1 is RelativeLayout.TRUE.
            this.actualView!!.let { acv ->
                acv.layoutParams = (acv.layoutParams as RelativeLayout.LayoutParams).also { lp ->
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                }
            }
        }
    }

    fun cancel() {
        parentView.removeView(view)
        onCancel?.invoke()
    }

    fun dismiss() {
        parentView.removeView(view)
        onDismiss?.invoke()
    }
}
