/*
 * Each method sends one bonus- or wallet-service request through execute. It then posts the reply
 * to a LiveData the screens observe, or hands it to a callback. Nothing is returned to the caller.
 * The guest and signed-in offer calls post to the same offersResponse, so whichever reply arrives
 * last is what observers see.
 */
package com.quareren.rummy.ui.offers.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.ui.offers.model.ApplyPromoCodeResponse
import com.quareren.rummy.ui.offers.model.BonusInfo
import com.quareren.rummy.ui.offers.model.BonusOffersResponse
import com.quareren.rummy.ui.offers.model.LoginBonusResponse
import com.quareren.rummy.ui.offers.model.ScratchCardResponse

/** Offers, promo codes, bonus history, scratch cards and the login bonus. */
class OffersViewModel : BaseViewModel() {

    private val _offersResponse = MutableLiveData<BonusOffersResponse>()
    val offersResponse: LiveData<BonusOffersResponse> = _offersResponse

    private val _applyPromoResponse = MutableLiveData<ApplyPromoCodeResponse>()
    val applyPromoResponse: LiveData<ApplyPromoCodeResponse> = _applyPromoResponse

    private val _bonusDetails = MutableLiveData<BonusInfo>()
    val bonusDetails: LiveData<BonusInfo> = _bonusDetails

    private val _scratchCardList = MutableLiveData<ScratchCardResponse>()
    val scratchCardList: LiveData<ScratchCardResponse> = _scratchCardList

    /**
     * Posts the reply before the callback runs, so a callback reading offersResponse sees this
     * reply. There is no success check, so failed replies are posted too.
     */
    fun getUserOffers(showLoader: Boolean = true, callback: ((BonusOffersResponse) -> Unit)? = null) {
        apiServicesBonus.getUserOffers().execute(activity, showLoader) {
            _offersResponse.value = it
            callback?.invoke(it)
        }
    }

    /** Offers for a guest (not signed in); the reply goes to the same offersResponse. */
    fun getNewUserOffers(showLoader: Boolean = false) {
        // Shows no loader by default, unlike the signed-in call.
        apiServicesBonus.getNewUserOffers().execute(activity, showLoader) {
            _offersResponse.value = it
        }
    }

    fun applyPromoCode(code: String) {
        // Each reply execute delivers is posted without a success check, so observers must read
        // its success themselves.
        apiServicesBonus.applyPromoCode(jsonObject("bonus_code" to code)).execute(activity, true) {
            _applyPromoResponse.value = it
        }
    }

    fun getBonusDetails() {
        apiServicesWallet.getBonusDetails().execute(activity, true) {
            // Only a successful reply updates bonusDetails; a failed one keeps the previous info.
            if (it.success) _bonusDetails.value = it.info
        }
    }

    fun getScritchCardsList(showLoader: Boolean = true, callback: (() -> Unit)? = null) {
        // Sends an empty JSON body, posts the list, then runs the callback.
        apiServicesBonus.getUserScratchCards(jsonObject()).execute(activity, showLoader) {
            _scratchCardList.value = it
            callback?.invoke()
        }
    }

    fun claimLoginBonus(callback: (LoginBonusResponse?) -> Unit) {
        // If claimLoginBonus() returns null, the safe call sends nothing and the callback never
        // runs.
        apiServicesWallet.claimLoginBonus()?.executeNoError(activity) { callback(it) }
    }
}
