/*
 * Adapter tap callback that opens the ongoing/completed table bottom sheet for the chosen table,
 * using the club's format and pool value.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.ui.tournys.models.TournamentTablesInfo
import com.quareren.rummy.ui.tournys.popups.showTableOngoingAndCompletedBottomSheet

class TableSelectedAdapterAction(
    private val activity: JaxClubDetailsActivity
): (TournamentTablesInfo) -> Unit {
    override fun invoke(table: TournamentTablesInfo) {
        // jaxStatus.configDetails must be set before a table is tapped, or !! throws.
        activity.showTableOngoingAndCompletedBottomSheet(
            activity.tournysTablesViewModel,
            activity,
            activity.jaxStatus.configDetails!!.format,
            activity.jaxStatus.configDetails!!.poolValue,
            table
        )
    }
}
