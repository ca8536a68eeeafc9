package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The [modelClass] view model of this owner's store (created with its no-argument constructor). */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(modelClass: Class<T>): T = ViewModelProvider(this)[modelClass]
