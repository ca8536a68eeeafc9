/*
 * Does the same as ResetJoinButtonAction: it re-enables the join button, makes it green with the
 * register label, and resets the shared flFreeOnClickAction holder to an empty string.
 */
package com.quareren.rummy.ui.tournys.view

import android.widget.Button

import com.quareren.rummy.R
import kotlin.jvm.internal.Ref

class ResetJoinButtonAltAction(private val activity: MultiLevelTourneyDetailsActivity, private val flFreeOnClickAction: Ref.ObjectRef<String>) : () -> Unit {

    override fun invoke() {
        activity.findViewById<Button>(R.id.btn_joinTournys).isEnabled = true
        activity.findViewById<Button>(R.id.btn_joinTournys).setBackgroundResource(R.drawable.green_button)
        activity.findViewById<Button>(R.id.btn_joinTournys).text = activity.getString(R.string.register)
        flFreeOnClickAction.element = ""
    }
}
