package com.quareren.rummy.ui.manage_bank_accounts.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetails

/** The user's fund accounts for the withdraw sheet (NewUpiUiFragment) and AccConfirmationActivity: list, default, delete. */
class ManageAccountViewModel : BaseViewModel() {

    private val _getBankDetails = MutableLiveData<GetBankDetails>()
    val getBankDetails: LiveData<GetBankDetails> = _getBankDetails

    fun getBankDetails() {
        apiServicesPlatform.getBankDetails().execute(activity, true) {
            if (it.success) _getBankDetails.value = it else activity?.showSnack(it.description)
        }
    }

    /** Makes [detailId] the default account, then runs [onChanged] (the caller reloads the list). */
    fun changeDefaultBankAccount(onChanged: () -> Unit, detailId: String) {
        apiServicesPlatform.changeDefaultBankAccount(jsonObject("detailId" to detailId)).execute(activity, true) {
            if (it.success == true) onChanged() else activity?.showSnack(it.description)
        }
    }

    private val _deleteBankAccount = MutableLiveData<BaseModel>()
    val deleteBankAccount: LiveData<BaseModel> = _deleteBankAccount

    /** Deletes the fund account [detailId]; the answer goes to [deleteBankAccount]. */
    fun deleteBankDetails(detailId: String) {
        apiServicesPlatform.deleteBankDetails(jsonObject("detailId" to detailId)).execute(activity, true) {
            _deleteBankAccount.value = it
        }
    }
}
