/*
 * Turns a row tap into a no-argument function that passes the bound tournament to
 * adapter.onItemClicked.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

class ItemClickCallback(
    private val adapter: NewTourneyAdapter,
    private val data: ActiveTournamentsInfo
) : () -> Unit {
    override fun invoke() {
        adapter.onItemClicked(data)
    }
}
