/*
 * Re-enables the activity's join-tournament button and gives it the green background, as a
 * no-argument function object the activity can call.
 */
package com.quareren.rummy.ui.tournys.view

import android.widget.Button
import com.quareren.rummy.R

internal class EnableJoinButtonAction(private val activity: MultiLevelTourneyDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.findViewById<Button>(R.id.btn_joinTournys).isEnabled = true
        activity.findViewById<Button>(R.id.btn_joinTournys).setBackgroundResource(R.drawable.green_button)
    }
}
