package viewmodel

import androidx.lifecycle.LifecycleOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel

/**
 * Ties a view model fetched for a screen to that screen: the activity it acts on and its context.
 * Runs on every lookup, so the latest activity wins.
 */
fun BaseViewModel.bindViewModel(activity: BaseActivity, owner: LifecycleOwner) {
    this.activity = activity
    this.context = activity
}
