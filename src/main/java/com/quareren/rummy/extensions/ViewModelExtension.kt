/*
 * Supplies lazy property delegates that resolve BaseViewModel subclasses for activities,
 * fragments, dialog fragments and bottom sheets. Nothing is looked up until the delegate is first
 * read, so the host must be attached by then, and fragment stores must also have a view. viewModel
 * scopes the instance to the host itself, sharedViewModel scopes it to a parent container fragment
 * or the activity, and store goes through vita with a VitaOwner.Multiple owner. ViewModelProvider
 * returns the existing instance per class and owner, so delegates of the same type in the same
 * scope share one object.
 */
package com.quareren.rummy.extensions

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseBottomSheetFragment
import com.quareren.rummy.base.BaseDialogFragment
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

/**
 * The factory only matters when no VM of this class is stored for this owner yet; if one exists,
 * args are ignored. With args null, NewInstanceFactory needs a no-argument constructor on VM;
 * otherwise ViewModelWithArgumentsFactory builds it from the JSON.
 */
inline fun <reified VM : BaseViewModel> BaseFragment.viewModel(
    args: JsonElement? = null,
): Lazy<VM> {
    return lazy {
        val factory: ViewModelProvider.Factory =
            if (args == null) ViewModelProvider.NewInstanceFactory() else ViewModelWithArgumentsFactory(args)
        ViewModelProvider(this, factory)[VM::class.java]
    }
}

/**
 * Same lookup as the fragment version, but scoped to the activity, so the instance outlives
 * configuration changes until the activity finishes.
 */
inline fun <reified VM : BaseViewModel> BaseActivity.viewModel(
    args: JsonElement? = null,
): Lazy<VM> {
    return lazy {
        val factory: ViewModelProvider.Factory =
            if (args == null) ViewModelProvider.NewInstanceFactory() else ViewModelWithArgumentsFactory(args)
        ViewModelProvider(this, factory)[VM::class.java]
    }
}

/**
 * Shares the view model with the parent container fragment, or with the activity
 * when there is no container or [fullActivity] is set.
 */
inline fun <reified VM : BaseViewModel> BaseFragment.sharedViewModel(
    args: JsonElement? = null,
    fullActivity: Boolean = false,
): Lazy<VM> {
    return lazy {
        if (!fullActivity && parentContainerFragment != null) {
            // The container is copied into a local so the null check smart-casts. The one-argument
            // ViewModelProvider uses the owner's default factory, so VM must be constructible by
            // it.
            val container = parentContainerFragment
            if (container != null) {
                ViewModelProvider(container)[VM::class.java]
            } else {
                throw Exception("Container Fragment")
            }
        } else {
            // Reached when fullActivity is set or there is no container. activity is null before
            // attach or after detach, which makes the first read throw.
            val activity = activity
            if (activity != null) {
                ViewModelProvider(activity)[VM::class.java]
            } else {
                throw Exception("Invalid Activity")
            }
        }
    }
}

/** The shared view model, bound to this activity (its calls report there) and marked as a store's. */
inline fun <reified VM : BaseViewModel> BaseActivity.store(): Lazy<VM> {
    return lazy {
        // Setting activity and isStore inside also runs once, when the delegate first resolves;
        // later reads return the same configured instance.
        vita.with(VitaOwner.Multiple(this)).getViewModel<VM>().also {
            it.activity = this
            it.isStore = true
        }
    }
}

inline fun <reified VM : BaseViewModel> BaseFragment.store(): Lazy<VM> {
    return lazy {
        // viewLifecycleOwner throws when the fragment has no view, so the first read must fall
        // between view creation and destruction.
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<VM>().also {
            // Bound to the host activity, which the cast requires to be a BaseActivity.
            it.activity = activity as BaseActivity
            it.isStore = true
        }
    }
}

inline fun <reified VM : BaseViewModel> BaseDialogFragment.viewModel(
    args: JsonElement? = null,
): Lazy<VM> {
    return lazy {
        val factory: ViewModelProvider.Factory =
            if (args == null) ViewModelProvider.NewInstanceFactory() else ViewModelWithArgumentsFactory(args)
        ViewModelProvider(this, factory)[VM::class.java]
    }
}

inline fun <reified VM : BaseViewModel> BaseDialogFragment.sharedViewModel(
    args: JsonElement? = null,
    fullActivity: Boolean = false,
): Lazy<VM> {
    return lazy {
        // Resolution order matches the BaseFragment version: container first unless fullActivity
        // is set, then the activity.
        if (!fullActivity && parentContainerFragment != null) {
            val container = parentContainerFragment
            if (container != null) {
                ViewModelProvider(container)[VM::class.java]
            } else {
                throw Exception("Container Fragment")
            }
        } else {
            val activity = activity
            if (activity != null) {
                ViewModelProvider(activity)[VM::class.java]
            } else {
                throw Exception("Invalid Activity")
            }
        }
    }
}

inline fun <reified VM : BaseViewModel> BaseDialogFragment.store(): Lazy<VM> {
    return lazy {
        // Unlike the activity and fragment stores, this one leaves activity and isStore on the
        // result untouched; it also needs a created view for viewLifecycleOwner.
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<VM>()
    }
}

inline fun <reified VM : BaseViewModel> BaseBottomSheetFragment.viewModel(
    args: JsonElement? = null,
): Lazy<VM> {
    return lazy {
        val factory: ViewModelProvider.Factory =
            if (args == null) ViewModelProvider.NewInstanceFactory() else ViewModelWithArgumentsFactory(args)
        ViewModelProvider(this, factory)[VM::class.java]
    }
}

inline fun <reified VM : BaseViewModel> BaseBottomSheetFragment.sharedViewModel(
    args: JsonElement? = null,
    fullActivity: Boolean = false,
): Lazy<VM> {
    return lazy {
        if (!fullActivity && parentContainerFragment != null) {
            val container = parentContainerFragment
            if (container != null) {
                ViewModelProvider(container)[VM::class.java]
            } else {
                throw Exception("Container Fragment")
            }
        } else {
            val activity = activity
            if (activity != null) {
                ViewModelProvider(activity)[VM::class.java]
            } else {
                throw Exception("Invalid Activity")
            }
        }
    }
}

inline fun <reified VM : BaseViewModel> BaseBottomSheetFragment.store(): Lazy<VM> {
    return lazy {
        // Same as the dialog store: keyed on the view lifecycle, with no activity binding or
        // isStore flag set.
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<VM>()
    }
}

/** Resolves the view model with the current activity as lifecycle owner. */
inline fun <reified VM : BaseViewModel> Any.store(): Lazy<VM> {
    return lazy {
        // currentActivity!! throws a NullPointerException if no activity is current at the first
        // read. The owner is that activity, not the receiver, which is otherwise unused.
        vita.with(VitaOwner.Multiple(currentActivity!!)).getViewModel<VM>()
    }
}
