/*
 * Holds the most recently selected theme for the whole process; it is set by
 * ThemesViewModel.setTheme and is null until then.
 */
@file:JvmName("ThemesViewModelKt")

package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Theme

var selectedTheme:Theme? = null
