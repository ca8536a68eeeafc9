/*
 * Lets a view model be tied to an activity and its context through an observe call.
 */
package viewmodelbinding

import androidx.lifecycle.LifecycleOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import viewmodel.bindViewModel

fun BaseViewModel.observe(activity: BaseActivity, owner: LifecycleOwner) = bindViewModel(activity, owner)
