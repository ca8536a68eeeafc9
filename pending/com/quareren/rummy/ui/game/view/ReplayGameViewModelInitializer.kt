/*
 * Creates, on each invocation, the GameReplayViewModel scoped to the given fragment. It uses the
 * argument-carrying factory when args exist and the no-argument factory otherwise, then binds the
 * model to the fragment and its activity.
 */
package com.quareren.rummy.ui.game.view

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.game.viewModel.GameReplayViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class ReplayGameViewModelInitializer(
    private val fragment: BaseFragment,
    private val args: JsonElement?
) : () -> BaseViewModel {
    override operator fun invoke(): BaseViewModel {

        val viewModel: BaseViewModel = if (args != null) ViewModelProvider(
            fragment,
            ViewModelWithArgumentsFactory(
                args
            )
        )
            .get(GameReplayViewModel::class.java) else ViewModelProvider(
            fragment,
            ViewModelProvider.NewInstanceFactory()
        ).get(
            GameReplayViewModel::class.java
        )

        // Throws if the fragment has no BaseActivity host, because the cast is not null-checked.
        viewModel.attachViewModel(fragment.activity as BaseActivity, fragment)

        return viewModel
    }
}
