/*
 * Shows a view as an overlay inside a given parent. Assigning view wraps it in a RelativeLayout
 * raised to z 9999. show adds that wrapper, stretches it to the parent, sets its background colour
 * and centres the real view. dismiss and cancel remove the wrapper and run their own callback, and
 * taps on the wrapper dismiss it when cancelable.
 */
package com.quareren.rummy.components

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

class PartialDialog(parentView: ViewGroup) {
    val parentView : ViewGroup = parentView
    private var actualView: View? = null

    // Setting the view wraps it in a full-screen layout; the wrapper is what gets stored
    var view: View? = null
        set(view) {
            val rl = RelativeLayout(parentView.context)
            rl.z = 9999.0F
            rl.addView(view)
            rl.setOnClickListener(::onBackgroundClick)
            field = rl
            this.actualView = view
        }

    var cancelable: Boolean = true

    var onDismiss: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    val isShowing : Boolean
        get() = this.view?.parent != null

    fun dismiss() {
        this.parentView.removeView(this.view)
        this.onDismiss?.invoke()
    }

    fun cancel() {
        this.parentView.removeView(this.view)
        this.onCancel?.invoke()
    }

    private fun onBackgroundClick(view: View) {
        if (this.cancelable) {
            // Background taps go through dismiss, so onDismiss runs, not onCancel.
            dismiss()
        }
    }

    fun show() {
        if (this.view == null) return
        this.parentView.addView(this.view)
        if (this.view == null) return
        val layoutParams = this.view!!.layoutParams
        layoutParams.width = -1
        layoutParams.height = -1
        this.view!!.setBackgroundColor(0x80000000.toInt())
        // The cast holds because the real view was added to the RelativeLayout wrapper, which gave
        // it RelativeLayout params.
        val params = this.actualView!!.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
        this.actualView!!.layoutParams = params
    }
}
