/*
 * Sends the card's user_bonus_master_id to the bonus service with a loader and posts each reply to
 * openScratchCardResponse. Observers see the reply for the most recently answered card.
 */
package com.quareren.rummy.ui.offers.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui.offers.model.OpenScratchCardResponse

/** The scratch-card screen: opens (reveals) one card on the server. */
class ScratchCardViewModel : BaseViewModel() {

    private val _openScratchCardResponse = MutableLiveData<OpenScratchCardResponse>()
    val openScratchCardResponse: LiveData<OpenScratchCardResponse> = _openScratchCardResponse

    fun openScratchCard(userBonusMasterId: String) {
        apiServicesBonus.openScratchCard(jsonObject("user_bonus_master_id" to userBonusMasterId)).execute(activity, true) {
            _openScratchCardResponse.value = it
        }
    }
}
