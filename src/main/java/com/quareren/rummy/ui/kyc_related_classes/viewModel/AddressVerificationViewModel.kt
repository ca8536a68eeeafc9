/*
 * Holds PAN details for address verification in a private mutable LiveData and exposes them to
 * observers through a read-only LiveData.
 */
package com.quareren.rummy.ui.kyc_related_classes.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.kyc_related_classes.model.PanDetails

class AddressVerificationViewModel : BaseViewModel() {
    private val _panDetails = MutableLiveData<PanDetails>()
    val panDetails: LiveData<PanDetails> = _panDetails
}
