package com.quareren.rummy.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a view model through its one-argument constructor that accepts [args] (a JsonElement of
 * screen arguments, or the SocketIoInstance of a game); a view model without one is built with
 * its no-argument constructor.
 */
class ViewModelWithArgumentsFactory(private val args: Any) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.constructors.firstOrNull { it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(args) }
            ?: return modelClass.getDeclaredConstructor().newInstance()
        return modelClass.cast(constructor.newInstance(args))!!
    }
}
