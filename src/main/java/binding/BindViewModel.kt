/*
 * Forwards to the imported bindViewModel extension with the activity and owner; a null view model
 * is skipped.
 */
package binding

import androidx.lifecycle.LifecycleOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import viewmodel.bindViewModel

fun bindViewModel(viewModel: BaseViewModel?, activity: BaseActivity, owner: LifecycleOwner) {
    viewModel?.bindViewModel(activity, owner)
}
