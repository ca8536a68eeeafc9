/*
 * Fetches trending matches through the K11 API and exposes them read-only; observers of
 * trendingMatches only get a value after a successful reply.
 */
package com.quareren.rummy.ui.k11.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.executeNoError

/** Fantasy (K11) matches shown in the lobby; loaded at start by SplashActivity. */
class K11ViewModel : BaseViewModel() {

    private val _trendingMatches = MutableLiveData<AnyModel>()
    val trendingMatches: LiveData<AnyModel> = _trendingMatches

    fun getTrendingMatches() {
        apiInterfaceK11.getTrendingMatches().executeNoError(activity, false) {
            // A failed or null reply leaves the previous value in place.
            if (it?.success == true) _trendingMatches.value = it
        }
    }
}
