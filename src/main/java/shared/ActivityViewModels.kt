package shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import viewmodel.getViewModel

/** The activity-wide view model, shared by all fragments of the activity. */
fun <T : ViewModel> ViewModelStoreOwner.getActivityViewModel(modelClass: Class<T>): T = getViewModel(modelClass)
