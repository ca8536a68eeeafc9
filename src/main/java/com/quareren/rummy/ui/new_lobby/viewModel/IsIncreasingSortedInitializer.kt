/*
 * Creates the sort-order LiveData, seeded from the saved "GAMES_SORT_ORDER" flag, with false as
 * the default.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.extensions.retrieveBoolean

object IsIncreasingSortedInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // The value is assigned directly rather than posted, so invoke must run on the main
        // thread.
        liveData.value = retrieveBoolean("GAMES_SORT_ORDER", false)
        return liveData
    }

}
