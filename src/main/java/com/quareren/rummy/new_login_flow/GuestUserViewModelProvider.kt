/*
 * Supplies a GuestUserViewModel scoped to the given activity. It picks the factory according to
 * whether arguments are present, then attaches the activity to the returned instance as both
 * activity and context.
 */
package com.quareren.rummy.new_login_flow

import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class GuestUserViewModelProvider(
    private val activity: BaseActivity,
    private val args: JsonElement?,
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        return ViewModelProvider(
            activity,
            when (args) {
                // With no arguments the plain no-arg factory builds the view model; otherwise the
                // JSON is handed to the argument-taking factory.
                null -> ViewModelProvider.NewInstanceFactory()
                else -> ViewModelWithArgumentsFactory(args)
            }
        ).get(GuestUserViewModel::class.java)
            .apply {
                // These are set on every call because ViewModelProvider can return an instance
                // already stored for this activity.
                this.activity = this@GuestUserViewModelProvider.activity
                context = this@GuestUserViewModelProvider.activity
            }
    }
}
