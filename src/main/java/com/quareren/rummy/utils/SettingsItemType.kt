/*
 * Names the settings entries, each paired with a fixed string value exposed as type.
 */
package com.quareren.rummy.utils

enum class SettingsItemType(val type: String) {
    SOUND("Sound"),
    VIBRATION("Vibration"),
    QUICKCHAT("QuickChat"),
    QUICKMEME("QuickMeme"),
    MUTECHAT("MuteChat"),
    MuteOpenClose("MuteOpenClose"),
    BRIGHTNESSLEVEL("BrightnessLevel"),
    VOLUMELEVEL("VolumeLevel"),
    SELECTEDTHEME("SelectedTheme")

}
