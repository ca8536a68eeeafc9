/*
 * Loads a paged referral leaderboard and a prize pool list by id and exposes both as LiveData.
 * Leaderboard pages build up in referralLeaderBoardList, with offset as the next page number
 * starting at 1. When a full page arrives, the loading entry is appended so observers can show a
 * loading row at the end. Setting offset back to 1 before a call clears the list and restarts from
 * the first page.
 */
package com.quareren.rummy.ui.refer_earn.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.refer_earn.model.ReferralLeaderBoardInfo
import com.quareren.rummy.ui.refer_earn.model.ReferralPrizePoolInfo

class ReferralLeaderBoardViewModel : BaseViewModel() {
    private val _refferalPrizePoolInfo=MutableLiveData<List<ReferralPrizePoolInfo>>()
    val refferalPrizePoolInfo : LiveData<List<ReferralPrizePoolInfo>> = _refferalPrizePoolInfo
    private val _referralLeadBoardInfo = MutableLiveData<List<ReferralLeaderBoardInfo>>()
    val referralLeadBoardInfo : LiveData<List<ReferralLeaderBoardInfo>> = _referralLeadBoardInfo
    private val _stopApiCall = MutableLiveData<Boolean>()
    val stopApiCall : LiveData<Boolean> = _stopApiCall
    var offset = 1
    val pageLimit = 20
    var referralLeaderBoardList: MutableList<ReferralLeaderBoardInfo> = mutableListOf()
    /**
     * A placeholder row. The same instance is added and removed, so at most one sits in the list,
     * and only at its end.
     */
    val loading =
        ReferralLeaderBoardInfo(0, 0, "", "", "", 0.0, 0.0, 0.0, 0, 0, true)

    fun getReferralLeaderBoardDetails(id: Int,showLoader:Boolean=true) {
        if (offset == 1) {
            referralLeaderBoardList.clear()
        }

        // offset is advanced only after a successful response, so a failed or
        // unsuccessful call asks for the same page again; a request for the page still in
        // flight is skipped.
        apiServicesBonus.getReferralLeadBoardDetails(
            id,offset).execute(activity, showLoader, checkIsApisInProgress = true, callback = {
            if(it.success){
                offset++
                // Stop paging once a page comes back short or empty
                _stopApiCall.value = it.info.size < pageLimit || it.info.isNullOrEmpty()
                // Dropping the placeholder before appending keeps it after the real rows.
                this.referralLeaderBoardList.remove(loading)
                if(it.info.isNullOrEmpty().not()){
                    this.referralLeaderBoardList.addAll(it.info)

                    // With pageLimit 20, a page of 20 gets the placeholder back; a page of 12 does
                    // not and also sets stopApiCall true.
                    if(it.info.size == pageLimit) {
                        this.referralLeaderBoardList.add(loading)
                    }
                }
                // The same mutable list instance is posted on every page.
                _referralLeadBoardInfo.value=referralLeaderBoardList
            }else
            {
                // On failure the list is posted again unchanged, placeholder included if present.
                _referralLeadBoardInfo.value = referralLeaderBoardList
            }
        })

    }

    fun getReferralPrizePoolInfo(id: Int) {
        apiServicesBonus.getReferralPrizePool(id)
            .execute(activity, true,
                callback = {
                    if (it.success) {
                        _refferalPrizePoolInfo.value=it.info
                    } else {
                        // On failure the description is shown and refferalPrizePoolInfo keeps its
                        // old value.
                        activity?.showSnack(it.description)
                    }
                })


    }


}
