/*
 * Puts the join button back into its open-registration state: enabled, with a green background and
 * the register label.
 */
package com.quareren.rummy.ui.tournys.view

import android.widget.Button
import com.quareren.rummy.R
import kotlin.jvm.internal.Ref

internal class NormalCashTourneyReset1(
    private val detailsActivity: TournysDetailsActivity,
    private val flFreeOnClickAction: Ref.ObjectRef<String>,
) : Function0<Unit> {
    override fun invoke() {
        detailsActivity.findViewById<Button>(R.id.btn_joinTournys).isEnabled = true
        detailsActivity.findViewById<Button>(R.id.btn_joinTournys)
            .setBackgroundResource(R.drawable.green_button)
        detailsActivity.findViewById<Button>(R.id.btn_joinTournys)
            .text = detailsActivity.getString(R.string.register)
        // Clearing the shared flag means the next tap in TournysDetailsJoinAction skips the
        // add-money branch.
        flFreeOnClickAction.element = ""
    }
}
