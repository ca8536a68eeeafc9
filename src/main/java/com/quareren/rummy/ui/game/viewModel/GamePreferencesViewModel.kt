/*
 * View model holding two integer LiveData fields, exitVisibility and lastLastCountVisibility, both
 * created without an initial value.
 */
package com.quareren.rummy.ui.game.viewModel

import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel

class GamePreferencesViewModel: BaseViewModel() {

    val exitVisibility: MutableLiveData<Int> = MutableLiveData()
    val lastLastCountVisibility: MutableLiveData<Int> = MutableLiveData()

}
