/*
 * Holds the chosen game theme and tells observers when the theme changes or the theme menu is
 * opened. setTheme stores the theme both here and in the shared top-level selectedTheme, records
 * an event, saves the theme name to settings, and then emits the theme.
 */
package com.quareren.rummy.ui.game.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType

class ThemesViewModel: BaseViewModel(){
    private val _onThemeSelected = MutableLiveData<Theme>()
    val onThemeSelected: LiveData<Theme> = _onThemeSelected

    private val _openThemeSwitcher = MutableLiveData<Boolean>()
    val openThemeSwitcher = _openThemeSwitcher

    private var currentTheme: Theme? = null

    fun getTheme(): Theme?{
     return currentTheme
    }

    fun openThemeSwitcher(){
        log("themesViewModel", "theme_menu clicked")
        _openThemeSwitcher.value = true
    }

    /**
     * The theme must not be null, because the event name uses theme!! and a null throws there. The
     * settings key is the stored SETTINGS_TYPE_FILTER value, or the regular type when none is
     * stored, joined by an underscore to the selected-theme item type.
     */
    fun setTheme(theme: Theme?){
        this.currentTheme = theme
        selectedTheme = theme
        customGameFirebaseEvent("SELECTED_THEME_${theme!!.name}")
        val settingsType = retrieveString(
            "SETTINGS_TYPE_FILTER",
            SettingsSelectedType.REGULAR.type) +"_"+SettingsItemType.SELECTEDTHEME.type
        putString(settingsType, theme.name)
        _onThemeSelected.value = getTheme()
    }
}
