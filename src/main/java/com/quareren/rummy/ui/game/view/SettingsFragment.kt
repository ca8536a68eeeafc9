/*
 * Shows a settings popup over the game screen and keeps three stored profiles (regular, night and
 * custom) of sound, vibration, chat, brightness, volume and theme. When the view is created, the
 * active profile is reset to regular, the theme strip is built, and getSettings marks the profile
 * button and calls applySettings. applySettings detaches every switch and seek bar listener, loads
 * each control from keys prefixed with the profile type, and pushes the values to the window
 * brightness, the game's meme chat fragment and the multi-game preferences view model. It then
 * reattaches listeners that write back under the same prefix, except for the open/close-deck mute
 * key, which has no prefix and is shared by all profiles.
 */
package com.quareren.rummy.ui.game.view

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.putInt
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveInt
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.model.themes
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import com.quareren.rummy.utils.loadImage
import kotlinx.android.synthetic.main.fragment_settings.*
import kotlinx.android.synthetic.main.theme_item.view.*

class SettingsFragment : BaseFragment() {

    // Assigned from outside this class. The volume listener checks isInitialized first, so a
    // volume change made before assignment is only stored.
    lateinit var playerViews : PlayerViewsNew

    // The inflated theme row whose marker is shown. It is first assigned in setThemes, so
    // onThemeSelected must not run before setThemes.
    private lateinit var selectedTheme: View
    // Resolved on first use, which is in applySettings. The cast throws if the parent container is
    // not a GameFragment.
    private val gameFragment by lazy { parentContainerFragment as GameFragment<GameViewModel> }
    private val viewModel by lazy { gameFragment.viewModel }
    // Scoped to the hosting activity through ViewModelProvider, so it is the instance that other
    // owners of the same activity get. The first access throws if the fragment has no activity.
    private val themesViewModel by lazy {
        (activity)?.run {
            val model = ViewModelProvider(this).get(ThemesViewModel::class.java)
            model.activity = this@run as BaseActivity
            model.context = this@run
            return@lazy model
        } ?: throw Exception("Invalid Activity")
    }

    var activeButtonAlpha              = 1f
    var inActiveButtonAlpha            = .5f

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    // Inflated without attaching to the container. The synthetic accessors used below resolve
    // against this view.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so getSettings always starts from the regular profile here,
        // whatever was stored before.
        putString(
            key = "SETTINGS_TYPE_FILTER",
            value = SettingsSelectedType.REGULAR.type
        )
        // Must run before getSettings. applySettings clicks a child of themesLL, and
        // onThemeSelected needs selectedTheme to be set.
        setThemes()

        getSettings()

        // The transparent backdrop toggles the popup through onSettingsIconClick.
        blur_bg_transparent_settings_cl.setOnClickListener { onSettingsIconClick(it) }
        // Consumes clicks on the popup so they do not reach the background
        settings_float_cl.setOnClickListener { }
    }

    // The stored theme of the current settings type, as an index into themes
    private fun storedThemeIndex(): Int {
        // The key is the active profile type, an underscore, then the selected-theme item type, so
        // each profile keeps its own theme.
        val themeKey = retrieveString(
            key = "SETTINGS_TYPE_FILTER",
            default = SettingsSelectedType.REGULAR.type
        ) + "_" + SettingsItemType.SELECTEDTHEME.type

        // Older theme names are mapped onto their current equivalents
        val themeName = when (val storedTheme = retrieveString(key = themeKey, default = "new_black_gold")) {
            "dark_blue" -> "new_blue"
            "rc" -> "new_blue_green"
            "blue" -> "new_blue"
            "ace23" -> "new_red"
            "black" -> "new_black_gold"
            else -> storedTheme
        }

        // An unknown stored name falls back to index 1, so themes must hold at least two entries
        // or the caller's lookup throws.
        var selectedIndex = themes.indexOfFirst { it.name == themeName }
        if (selectedIndex == -1) selectedIndex = 1
        return selectedIndex
    }

    // One row per entry of themes is appended to themesLL in list order, so child i of themesLL
    // stands for themes[i]. applySettings relies on that when it clicks the stored index.
    fun setThemes() {
        val selectedIndex = storedThemeIndex()

        // Applied directly rather than through onThemeSelected, so no THEMES analytics event is
        // logged here.
        themesViewModel.setTheme(themes[selectedIndex])

        themes.forEachIndexed { index, theme ->
            val view = LayoutInflater.from(context).inflate(R.layout.theme_item, null)
            themesLL.addView(view)

            // The thumbnail view is sized to wrap its loaded image.
            view.table.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            view.table.loadImage(theme.thumbnail)

            view.margins(right = 4)

            if (index == selectedIndex) selectedTheme = view

            // Each row captures its own theme for the selection handler.
            view.setOnClickListener { onThemeSelected(theme, it) }
        }

        // Only the matched row has its marker made visible here. The other rows keep the
        // visibility set in the item layout.
        selectedTheme.selected.visibility = View.VISIBLE
    }

    // The view is the clicked row, so v!! holds for click-listener calls. Clicking the row that is
    // already selected changes nothing but still logs the analytics event.
    private fun onThemeSelected(theme: Theme, v: View?) {
        if (selectedTheme != v) {
            selectedTheme.selected.visibility = View.GONE
            selectedTheme = v!!
            v.selected.visibility = View.VISIBLE
            themesViewModel.setTheme(theme)
        }

        // Logged on every call, including the click that applySettings performs each time a
        // profile is applied.
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.THEMES.event)
    }

    // The stored type is compared in turn with regular, night and custom. If it matches none, no
    // button is selected and applySettings is not called, but the button handlers are still set.
    private fun getSettings() {
        if (retrieveString(
                key = "SETTINGS_TYPE_FILTER",
                default = SettingsSelectedType.REGULAR.type) == SettingsSelectedType.REGULAR.type) {
            btnRegular.isSelected = true
            btnNight.isSelected = false
            btnCustom.isSelected = false
            applySettings(
                SettingsSelectedType.REGULAR.type
            )
        }
        else if (retrieveString(
                key = "SETTINGS_TYPE_FILTER",
                default = SettingsSelectedType.REGULAR.type) == SettingsSelectedType.NIGHT.type) {
            btnRegular.isSelected = false
            btnNight.isSelected = true
            btnCustom.isSelected = false
            applySettings(
                SettingsSelectedType.NIGHT.type
            )
        }
        else if (retrieveString(
                key = "SETTINGS_TYPE_FILTER",
                default = SettingsSelectedType.REGULAR.type) == SettingsSelectedType.CUSTOM.type) {
            btnRegular.isSelected = false
            btnNight.isSelected = false
            btnCustom.isSelected = true
            applySettings(
                SettingsSelectedType.CUSTOM.type
            )
        }


        // Each profile button stores its type first, so storedThemeIndex inside applySettings
        // reads that profile's theme key.
        btnRegular.onOneClick(100L, action = {
            putString(key = "SETTINGS_TYPE_FILTER", value = SettingsSelectedType.REGULAR.type)

            btnRegular.isSelected = true
            btnNight.isSelected = false
            btnCustom.isSelected = false


            applySettings(
                SettingsSelectedType.REGULAR.type
            )

        })



        btnNight.onOneClick(100L, action = {

            putString(key = "SETTINGS_TYPE_FILTER", value = SettingsSelectedType.NIGHT.type)

            btnRegular.isSelected = false
           btnNight.isSelected = true
            btnCustom.isSelected = false


            applySettings(
                SettingsSelectedType.NIGHT.type
            )

        })

        btnCustom.onOneClick(100L, action = {

            putString(key = "SETTINGS_TYPE_FILTER", value = SettingsSelectedType.CUSTOM.type)

            btnRegular.isSelected = false
            btnNight.isSelected = false
           btnCustom.isSelected = true

            applySettings(
                SettingsSelectedType.CUSTOM.type
            )

        })

    }


    // selectedType picks both the key prefix and the defaults. The listeners are cleared first so
    // that loading stored values into the controls does not fire them, which would write the
    // values back and log analytics events.
    fun applySettings(selectedType: String) {

        switchCompatSound.setOnCheckedChangeListener(null)
        switchCompatVibration.setOnCheckedChangeListener(null)
        switchCompatQuickchat.setOnCheckedChangeListener(null)
        switchCompatQuickmeme.setOnCheckedChangeListener(null)
        switchCompatMutechat.setOnCheckedChangeListener(null)
        switchCompatMuteOpenCloseDeck.setOnCheckedChangeListener(null)
        seekBrightness.setOnSeekBarChangeListener(null)
        seekVolume.setOnSeekBarChangeListener(null)

        // The three branches differ only in defaults. For brightness, regular uses 180, night 52
        // and custom 204. For volume, regular and night use 40 and custom 100. Mute chat defaults
        // on only for custom, and deck mute defaults off only for night.
        if (selectedType == SettingsSelectedType.REGULAR.type) {

            switchCompatSound.isChecked = retrieveBoolean(
               key=  "${selectedType}_${SettingsItemType.SOUND.type}", default = true
            )
            switchCompatVibration.isChecked = retrieveBoolean(
                 key="${selectedType}_${SettingsItemType.VIBRATION.type}", default = true
            )
            switchCompatQuickchat.isChecked = retrieveBoolean(
                key= "${selectedType}_${SettingsItemType.QUICKCHAT.type}", default = false
            )
            switchCompatQuickmeme.isChecked = retrieveBoolean(
               key=  "${selectedType}_${SettingsItemType.QUICKMEME.type}", default = false
            )
            switchCompatMutechat.isChecked = retrieveBoolean(
                key= "${selectedType}_${SettingsItemType.MUTECHAT.type}", default = false
            )

            // This key has no profile prefix, so one stored value serves all profiles. While it is
            // unset, the branch's own default decides what is shown.
            switchCompatMuteOpenCloseDeck.isChecked = retrieveBoolean(
               key=  "${SettingsItemType.MuteOpenClose.type}", default = true
            )

            // Window brightness takes a fraction from 0 to 1, so the 0 to 255 level is divided by
            // 255. For example, the default 180 gives about 0.706.
            var currentBrightness: Float = (retrieveInt(
               key=  "${selectedType}_${SettingsItemType.BRIGHTNESSLEVEL.type}", default = 180
            ).toFloat() / 255)
            // The attributes object is changed and then assigned back to the window, because
            // reassigning it is what makes the window use the new brightness. The cast throws if
            // the fragment is detached.
            var layoutParams =
                ((context as BaseActivity).window).attributes
            try {
                // The raw system value is read for logging only. The stored level is applied.
                val systemBrightness =
                    Settings.System.getInt(context?.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                        .toFloat()
                log("currentBrightness", systemBrightness)

            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            layoutParams.screenBrightness = currentBrightness
            (context as BaseActivity).window.attributes = layoutParams
            // The seek bar is set while its listener is detached, so this does not store the value
            // again.
            seekBrightness.progress = retrieveInt(
                key=  "${selectedType}_${SettingsItemType.BRIGHTNESSLEVEL.type}", default = 180
            )

            seekVolume.progress = retrieveInt(
               key=  "${selectedType}_${SettingsItemType.VOLUMELEVEL.type}", default = 40
            )

        } else if (selectedType == SettingsSelectedType.NIGHT.type) {
            switchCompatSound.isChecked = retrieveBoolean(
               key=  "${selectedType}_${SettingsItemType.SOUND.type}", default = true
            )
            switchCompatVibration.isChecked = retrieveBoolean(
               key=  "${selectedType}_${SettingsItemType.VIBRATION.type}", default = true
            )
            switchCompatQuickchat.isChecked = retrieveBoolean(
                key= "${selectedType}_${SettingsItemType.QUICKCHAT.type}", default = false
            )
            switchCompatQuickmeme.isChecked = retrieveBoolean(
               key=  "${selectedType}_${SettingsItemType.QUICKMEME.type}", default = false
            )
            switchCompatMutechat.isChecked = retrieveBoolean(
                key= "${selectedType}_${SettingsItemType.MUTECHAT.type}", default = false
            )

            switchCompatMuteOpenCloseDeck.isChecked = retrieveBoolean(
               key=  "${SettingsItemType.MuteOpenClose.type}", default = false
            )


            // With the night default of 52, brightness is 52 / 255, about 0.204.
            val currentBrightness: Float = (retrieveInt(
               key=  "${selectedType}_${SettingsItemType.BRIGHTNESSLEVEL.type}", default = 52
            ).toFloat() / 255)

            var layoutParams =
                ((context as BaseActivity).window).attributes
            layoutParams.screenBrightness = currentBrightness
            (context as BaseActivity).window.attributes = layoutParams
            seekBrightness.progress = retrieveInt(
                key=  "${selectedType}_${SettingsItemType.BRIGHTNESSLEVEL.type}", default = 52
            )
            seekVolume.progress = retrieveInt(
               key=  "${selectedType}_${SettingsItemType.VOLUMELEVEL.type}", default = 40
            )

        } else if (selectedType == SettingsSelectedType.CUSTOM.type) {
            switchCompatSound.isChecked = retrieveBoolean(
                key= "${selectedType}_${SettingsItemType.SOUND.type}", default = true
            )
            switchCompatVibration.isChecked = retrieveBoolean(
                key= "${selectedType}_${SettingsItemType.VIBRATION.type}", default = true
            )
            switchCompatQuickchat.isChecked = retrieveBoolean(
               key=  "${selectedType}_${SettingsItemType.QUICKCHAT.type}", default = false
            )
            switchCompatQuickmeme.isChecked = retrieveBoolean(
               key=  "${selectedType}_${SettingsItemType.QUICKMEME.type}", default = false
            )
            switchCompatMutechat.isChecked = retrieveBoolean(
               key=  "${selectedType}_${SettingsItemType.MUTECHAT.type}", default = true
            )

            switchCompatMuteOpenCloseDeck.isChecked = retrieveBoolean(
                key= "${SettingsItemType.MuteOpenClose.type}", default = true
            )


            // With the custom default of 204, brightness is 204 / 255 = 0.8.
            val currentBrightness: Float = (retrieveInt(
               key=  "${selectedType}_${SettingsItemType.BRIGHTNESSLEVEL.type}", default = 204
            ).toFloat() / 255)

            var layoutParams =
                ((context as BaseActivity).window).attributes
            layoutParams.screenBrightness = currentBrightness
            (context as BaseActivity).window.attributes = layoutParams
            seekBrightness.progress = retrieveInt(
                key= "${selectedType}_${SettingsItemType.BRIGHTNESSLEVEL.type}", default = 204
            )
            seekVolume.progress = retrieveInt(
               key=  "${selectedType}_${SettingsItemType.VOLUMELEVEL.type}", default = 100
            )

        }

        // A chat feature stays on only if its switch is on and mute chat is off. For example,
        // quick chat on with mute chat on gives false.
        gameFragment.memeChatFragment.setQuickChat(switchCompatQuickchat.isChecked && !switchCompatMutechat.isChecked)
        gameFragment.memeChatFragment.setQuickMeme(switchCompatQuickmeme.isChecked && !switchCompatMutechat.isChecked)
        log("mutechatlog", !switchCompatMutechat.isChecked)
        // setMuteChat receives the opposite of the mute switch and is only called while the game's
        // cl_buttons view is visible. gameFragment.view!! throws if the game fragment has no view.
        if (gameFragment.view!!.findViewById<ConstraintLayout?>(R.id.cl_buttons)?.isVisible == true)
            gameFragment.memeChatFragment.setMuteChat(!switchCompatMutechat.isChecked)

        // The listeners are still detached here, so unchecking the quick switches under mute chat
        // changes only the display. Their stored values stay as they were.
        if (!switchCompatMutechat.isChecked) {
            switchCompatQuickchat.isEnabled = true
            switchCompatQuickmeme.isEnabled = true
        } else {
            switchCompatQuickchat.isEnabled = false
            switchCompatQuickmeme.isEnabled = false
            switchCompatQuickchat.isChecked = false
            switchCompatQuickmeme.isChecked = false
        }

        // The volume bar can be used only while sound is on.
        if (switchCompatSound.isChecked)
            seekVolume.isEnabled = true
        else
            seekVolume.isEnabled = false

        // Sound and vibration are pushed to the shared preferences view model so the game uses the
        // loaded profile.
        gameFragment.multiGamePreferencesViewModel.playSound = switchCompatSound.isChecked

        gameFragment.multiGamePreferencesViewModel.vibrate = switchCompatVibration.isChecked

        // Re-select the stored theme for the current settings type. This goes through
        // onThemeSelected, so the theme is applied only if it differs from the current one.
        themesLL[storedThemeIndex()].performClicked()


        // Each listener captures selectedType, so writes go to the profile that was active when
        // applySettings last ran.
        switchCompatSound.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                putBoolean(
                    key= "${selectedType}_${SettingsItemType.SOUND.type}", value = false
                )

                seekVolume.isEnabled = false
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SOUND_NEW_OFF.event)

            }else {
                // In this branch isChecked is true, and !!isChecked is the same value.
                putBoolean(
                   key=  "${selectedType}_${SettingsItemType.SOUND.type}", value = !!isChecked

                )

                seekVolume.isEnabled = true
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SOUND_NEW_ON.event)

            }

            gameFragment.multiGamePreferencesViewModel.playSound = switchCompatSound.isChecked
        }

        // Stores the unprefixed deck mute key, so a change here affects every profile.
        switchCompatMuteOpenCloseDeck.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                putBoolean(
                   key=  "${SettingsItemType.MuteOpenClose.type}", value = false )

                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MuteOpenClose_OFF.event)

            }
            else {
                putBoolean(
                    key=  "${SettingsItemType.MuteOpenClose.type}", value = !!isChecked )

                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MuteOpenClose_ON.event)

            }

            gameFragment.multiGamePreferencesViewModel.vibrate = switchCompatVibration.isChecked
        }

        // The same value that is stored also drives vibrate on the preferences view model.
        switchCompatVibration.setOnCheckedChangeListener { _, isChecked ->

            if (!isChecked) {
                putBoolean(
                    key=  "${selectedType}_${SettingsItemType.VIBRATION.type}", value = false )

                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.VIBRATION_NEW_OFF.event)

            }
            else {
                putBoolean(

                key=  "${selectedType}_${SettingsItemType.VIBRATION.type}", value = !!isChecked )

                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.VIBRATION_NEW_ON.event)

            }

            gameFragment.multiGamePreferencesViewModel.vibrate = switchCompatVibration.isChecked
        }

        // Updates the chat fragment directly without checking mute chat. While chat is muted, this
        // switch is disabled.
        switchCompatQuickchat.setOnCheckedChangeListener { _, isChecked ->

            if (!isChecked) {
                putBoolean(
                    key=  "${selectedType}_${SettingsItemType.QUICKCHAT.type}", value = false )

                gameFragment.memeChatFragment.setQuickChat(false)

                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.QUICK_CHAT_NEW_OFF.event)

            }
            else
            {
                putBoolean(
                key=  "${selectedType}_${SettingsItemType.QUICKCHAT.type}", value = !!isChecked )
                gameFragment.memeChatFragment.setQuickChat(true)
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.QUICK_CHAT_NEW_ON.event)

            }
        }

        switchCompatQuickmeme.setOnCheckedChangeListener { _, isChecked ->

            if (!isChecked) {
                putBoolean(
                    key=  "${selectedType}_${SettingsItemType.QUICKMEME.type}", value = false
                )

                gameFragment.memeChatFragment.setQuickMeme(false)

                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.QUICK_MEME_NEW_OFF.event)

            }
            else{
                putBoolean(
                    key=  "${selectedType}_${SettingsItemType.QUICKMEME.type}", value = !!isChecked
                )
                gameFragment.memeChatFragment.setQuickMeme(true)
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.QUICK_MEME_NEW_ON.event)

            }
        }

        // Setting the quick switches below fires their listeners, because those listeners are
        // attached and CompoundButton fires only when the checked state actually changes. Turning
        // mute off therefore stores true for both quick switches and turns both features on.
        // Turning it on stores false for both.
        switchCompatMutechat.setOnCheckedChangeListener { _, isChecked ->

            if (!isChecked) {
                putBoolean(
                   key=  "${selectedType}_${SettingsItemType.MUTECHAT.type}", value = false
                )


                if (gameFragment.view!!.findViewById<ConstraintLayout?>(R.id.cl_buttons)?.isVisible == true)
                    gameFragment.memeChatFragment.setMuteChat(true)

                switchCompatQuickchat.isEnabled = true
                switchCompatQuickmeme.isEnabled = true

                switchCompatQuickchat.isChecked = true
                switchCompatQuickmeme.isChecked = true


                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MUTE_CHAT_NEW_ON.event)

            } else {
                putBoolean(
                   key=  "${selectedType}_${SettingsItemType.MUTECHAT.type}", value = !!isChecked )
                gameFragment.memeChatFragment.setMuteChat(false)

                switchCompatQuickchat.isEnabled = false
                switchCompatQuickmeme.isEnabled = false

                switchCompatQuickchat.isChecked = false
                switchCompatQuickmeme.isChecked = false


                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MUTE_CHAT_NEW_OFF.event)

            }
        }

        // Brightness is applied and stored on every progress change, including changes not made by
        // the user. For example, progress 128 gives 128 / 255, about 0.502.
        seekBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {


            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {

                val params = (context as BaseActivity).window.attributes
                // Variable p is a float type which ranges from 0 to 1.
                val p = progress / 255f
                params.screenBrightness = p

                (context as BaseActivity).window.attributes = params
                // Store the selected brightness level for this settings type
               putInt(
                   "${selectedType}_${SettingsItemType.BRIGHTNESSLEVEL.type}",
                   progress

               )
            }


            override fun onStartTrackingTouch(seek: SeekBar?) {
            }


            // Logged once when a drag ends, not on each progress step.
            override fun onStopTrackingTouch(seek: SeekBar?) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.BRIGHTNESS_BAR_CHANGE.event)
            }
        })

        seekVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // The level is stored under the active profile's prefix before it is applied.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

               putInt(
                   "${selectedType}_${SettingsItemType.VOLUMELEVEL.type}",
                   progress
               )

                // The same fraction is passed as both arguments. For example, progress 40 gives
                // 0.4.
                if (this@SettingsFragment::playerViews.isInitialized)
                    playerViews.graceTimeSound?.setVolume(
                        progress / 100f,
                        progress / 100f
                    )

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.VOLUME_BAR_CHANGE.event)
            }
        })

    }

    // Once applySettings has attached the listeners, a change here fires the quick chat listener,
    // which stores the value for the current profile and logs an event.
    fun setQuickChatOnOff(enabled: Boolean) {
        switchCompatQuickchat.isChecked = enabled
    }

    // Behaves like setQuickChatOnOff, but for the quick meme switch.
    fun setQuickMemeOnOff(enabled: Boolean) {
        switchCompatQuickmeme.isChecked = enabled
    }

    // Hides the popup and its backdrop without logging an event or reloading the settings.
    fun hideSettingsPopup() {

        settings_cl.visibility = View.GONE
        blur_bg_transparent_settings_cl.visibility = View.GONE

    }

    // Goes through the backdrop's click listener, so this toggles the popup. If the popup is
    // hidden, it opens and the active profile is reloaded.
    fun onBackgroundClick() {
        blur_bg_transparent_settings_cl.performClicked()
    }

    // Opening logs the icon event and calls getSettings, which applies the stored active profile
    // again and sets the button handlers again.
    private fun onSettingsIconClick(v: View) {
        if (settings_cl.isVisible) {
            settings_cl.visibility = View.GONE
            blur_bg_transparent_settings_cl.visibility = View.GONE
        } else {
            settings_cl.visibility = View.VISIBLE
            blur_bg_transparent_settings_cl.visibility = View.VISIBLE

            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SETTINGS_NEW_ICON.event)

            // Rereads storage, so any change written while the popup was closed, for example
            // through setQuickChatOnOff, shows when it opens.
            getSettings()

        }
    }
}
