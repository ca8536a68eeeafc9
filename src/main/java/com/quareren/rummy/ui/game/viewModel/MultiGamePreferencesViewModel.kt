/*
 * Holds four on/off game preferences (sound, vibration, quick chat, auto refill), each stored
 * under its own string key through putBoolean and read back through retrieveBoolean. Each property
 * getter reads the stored value on every access. Each setter writes the new value to storage and
 * then pushes it into the matching LiveData, so observers see the change. All defaults are true
 * except autoRefill.
 */
package com.quareren.rummy.ui.game.viewModel

import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.setData

class MultiGamePreferencesViewModel : BaseViewModel() {
    var playSound: Boolean = false
        get() = retrieveBoolean("playSound", true)
        set(isChecked) {
            field = isChecked
            putBoolean(
                "playSound",
                isChecked
            )
            // Storage is written before LiveData is updated, so an observer reacting to this value
            // reads the new one back from the getter.
            playSoundLD.setData(isChecked)
        }
    var vibrate: Boolean = false
        get() = retrieveBoolean("vibrate", true)
        set(isChecked) {
            field = isChecked
            putBoolean(
                "vibrate",
                isChecked
            )
            vibrateLD.setData(isChecked)
        }
    var quickChat: Boolean = false
        get() = retrieveBoolean("quickChat", true)
        set(isChecked) {
            field = isChecked
            putBoolean(
                "quickChat",
                isChecked
            )
            quickChatLD.setData(isChecked)
        }
    var autoRefill: Boolean = false
        get() = retrieveBoolean("autoRefill", false)
        set(isChecked) {
            field = isChecked
            putBoolean(
                "autoRefill",
                isChecked
            )
            autoRefillLD.setData(isChecked)
        }
    val exitVisibility = MutableLiveData<Int>()
    /**
     * These are seeded from storage once, when the view model is built. After that, only the
     * setters above update them, so a stored value changed any other way is not reflected here.
     */
    val playSoundLD = MutableLiveData<Boolean>(retrieveBoolean("playSound", true))
    val vibrateLD = MutableLiveData<Boolean>(retrieveBoolean("vibrate", true))
    val quickChatLD = MutableLiveData<Boolean>(retrieveBoolean("quickChat", true))
    val autoRefillLD = MutableLiveData<Boolean>(retrieveBoolean("autoRefill", false))
    var planId = ""
}
