/*
 * Same signature in package bindings; it only delegates to binding.bindViewModel, where a null
 * view model is skipped.
 */
package bindings

import androidx.lifecycle.LifecycleOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel

fun bindViewModel(viewModel: BaseViewModel?, activity: BaseActivity, owner: LifecycleOwner) = binding.bindViewModel(viewModel, activity, owner)
