/*
 * Fetches an owner's view model through a plain function instead of an extension.
 */
package viewmodelstore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import viewmodel.getViewModel

fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, modelClass: Class<T>): T = owner.getViewModel(modelClass)
