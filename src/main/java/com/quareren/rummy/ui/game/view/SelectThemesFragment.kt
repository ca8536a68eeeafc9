/*
 * Shows the table themes as a horizontal strip of thumbnails, hidden until the shared
 * ThemesViewModel's openThemeSwitcher turns true. A tap sets that theme on the view model and
 * hides the strip again. The view model is activity-scoped, so the theme chosen here is the one
 * other screens of the activity read.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.hide
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.show
import com.quareren.rummy.ui.game.model.themes
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import com.quareren.rummy.utils.loadImage

/**
 * Theme picker of MultiTableGameActivity (in masterView). On start it applies the stored table
 * theme, so the tables and their preview tiles have one before they are built; when
 * ThemesViewModel.openThemeSwitcher fires it shows the themes' thumbnails, and a tap applies one.
 */
class SelectThemesFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment of it gets this same instance. activity and
     * context are set on first access, which needs the fragment attached.
     */
    private val themesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ThemesViewModel::class.java).apply {
            activity = requireActivity() as BaseActivity
            context = requireContext()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
            setBackgroundColor(0xCC000000.toInt())
        }
        // One thumbnail per entry in themes, kept in list order.
        themes.forEach { theme ->
            list.addView(ImageView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(80.dpToPx(), 50.dpToPx()).apply { marginEnd = 8.dpToPx() }
                loadImage(theme.thumbnail)
                setOnClickListener {
                    themesViewModel.setTheme(theme)
                    // Hides the root scroll view, not the tapped thumbnail; the null check covers
                    // a tap arriving after the view is gone.
                    view?.hide()
                }
            })
        }
        return HorizontalScrollView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(list)
            // Starts hidden; only the openThemeSwitcher observer shows it.
            hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same key and fallbacks as SettingsFragment.setThemes
        val themeKey = retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type) +
            "_" + SettingsItemType.SELECTEDTHEME.type
        val themeName = retrieveString(themeKey, "new_black_gold")
        var selectedIndex = themes.indexOfFirst { it.name == themeName }
        // An unknown stored name falls back to index 1. For example, "foo" is not found, gives -1,
        // and themes[1] is used. This needs at least two themes.
        if (selectedIndex == -1) selectedIndex = 1
        // A theme already on the view model is kept, so recreating the view does not undo a tapped
        // choice.
        if (themesViewModel.getTheme() == null) themesViewModel.setTheme(themes[selectedIndex])

        // Tied to the view lifecycle; a null or false value hides the strip.
        themesViewModel.openThemeSwitcher.observe(viewLifecycleOwner) { open ->
            if (open == true) view.show() else view.hide()
        }
    }
}
