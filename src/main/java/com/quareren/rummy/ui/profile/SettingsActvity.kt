/*
 * Runs a settings screen with four parts: an MPIN switch, a fingerprint switch, an English/Hindi
 * language choice, and picking, compressing and uploading an image. The two switches share one
 * chain of calls. Either switch can lead to registerMpin, which asks for a 4-digit MPIN if none is
 * stored and then goes on to registerBioMetrics, which may show the biometric prompt. Every stored
 * setting uses a key built from loggedInMobile plus a suffix, so each logged-in number keeps its
 * own values. An image flows from chooseImage to onActivityResult, then after a delay to
 * compressImage and on to setCompressedImage, passing the file through the actualImage and
 * compressedImage fields.
 */
package com.quareren.rummy.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.chaos.view.PinView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.canAuthenticateWithBiometrics
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.loggedInMobile
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.putPermanentBoolean
import com.quareren.rummy.extensions.putPermanentString
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.showBiometricPrompt
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.utils.FileUtilJava

import id.zelory.compressor.Compressor

import java.io.File
import java.io.IOException

import kotlinx.coroutines.launch

/**
 * Relies on BaseActivity for changeLocaleLang and profileViewModel.
 */
class SettingsActvity : BaseActivity() {
    /**
     * Holds the file to upload, either the original GIF or the Compressor output;
     * setCompressedImage reads it with !!, so it must be set before that call.
     */
    private var compressedImage: File? = null
    /**
     * Holds the file that FileUtilJava.from returns for the picked URI; compressImage reads it
     * when its delayed call runs.
     */
    private var actualImage: File? = null
    /**
     * Links chooseImage's startActivityForResult call to the check in onActivityResult.
     */
    private val PICK_IMAGE_REQUEST = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_profile)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }

        findViewById<TextView>(R.id.tv_tournysTitle).text = getString(R.string.settings)

        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            // applyLanguageChanges sets this flag and then calls finishAffinity, so in that case
            // back opens HomeActivity rather than just finishing this screen.
            if (intent.getBooleanExtra("languageChangeFlag", false)) {
                launchActivity<HomeActivity> {
                    putExtra("IS_FROM_SPLASH", false)
                }
            } else
                finish()
        }

        // Both switches are set from storage before their listeners are attached further down, so
        // restoring their state runs neither registerMpin nor any write.
        val fingerPrintStatus = retrievePermanentBoolean(loggedInMobile + "_IS_FP_ENABLE")
        if (fingerPrintStatus) {
            findViewById<SwitchCompat>(R.id.fp_switch).isChecked = true
        }


        findViewById<TextView>(R.id.tv_changeMPIN).onOneClick {
            launchActivity<ChangeMPINActivity> {
            }
        }


        // Turning the switch on goes through registerMpin, so a missing MPIN is asked for first;
        // turning it off only clears the stored flag.
        findViewById<SwitchCompat>(R.id.fp_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                registerMpin()

            } else {
                putPermanentBoolean(loggedInMobile + "_IS_FP_ENABLE", false)
            }
        }

        //verify mpin existance
        val mpinVal = retrievePermanentString(loggedInMobile + "_MPIN")
        // The Change MPIN row is shown only while an MPIN string is stored; the done handler in
        // registerMpin shows it again once one is saved.
        if (mpinVal.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.change_mpin_cl).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.change_mpin_cl).visibility = View.VISIBLE
        }

        // Both conditions must hold. A true _MPIN_ACTIVE flag with an empty stored MPIN still
        // leaves the switch off.
        val mPinStatus =
            retrievePermanentBoolean(loggedInMobile + "_MPIN_ACTIVE") && mpinVal.isNotEmpty()
        findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked = mPinStatus
        findViewById<SwitchCompat>(R.id.set_mpin_switch)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    registerMpin()

                } else {
                    // Unchecking fingerprint here fires that switch's listener, which writes false
                    // to _IS_FP_ENABLE, so turning off MPIN also turns off fingerprint.
                    findViewById<SwitchCompat>(R.id.fp_switch).isChecked = false
                }
                // This runs after registerMpin returns, while the dialog may still be open, so
                // true is written first; if the dialog closes with no MPIN saved, onDismiss
                // unchecks the switch and this listener writes false.
                putPermanentBoolean(loggedInMobile + "_MPIN_ACTIVE", isChecked)
            }
        // An empty value or "en" selects English; any other stored code selects Hindi.
        val curLang = retrievePermanentString("SELECTED_LANGUAGE", "")
        if (curLang.isEmpty() || curLang == "en") {
            selectEnglish()
        } else {
            selectHindi()
        }
        // Highlights the button first, then calls applyLanguageChanges, which restarts this
        // screen.
        findViewById<AppCompatButton>(R.id.english_btn).onOneClick {
            selectEnglish()
            applyLanguageChanges("en")
        }
        findViewById<AppCompatButton>(R.id.hindi_btn).onOneClick {
            selectHindi()
            applyLanguageChanges("hi")
        }
        findViewById<TextView>(R.id.btn_uploadmeme).onOneClick {
            chooseImage()
        }
    }

    /**
     * Gives the chosen button the filled background and white text, and the other the gray stroke
     * and gray text; selectHindi does the reverse.
     */
    fun selectEnglish() {

        findViewById<AppCompatButton>(R.id.english_btn).background =
            ResourcesCompat.getDrawable(
                resources, R.drawable.button_background,
                theme
            )
        findViewById<AppCompatButton>(R.id.english_btn).setTextColor(Color.WHITE)
        findViewById<AppCompatButton>(R.id.hindi_btn).background = ResourcesCompat.getDrawable(
            resources, R.drawable.stroke_corner_gray,
            theme
        )
        findViewById<AppCompatButton>(R.id.hindi_btn).setTextColor(Color.parseColor("#999999"))
    }

    fun selectHindi() {

        findViewById<AppCompatButton>(R.id.english_btn).background =
            ResourcesCompat.getDrawable(
                resources, R.drawable.stroke_corner_gray,
                theme
            )
        findViewById<AppCompatButton>(R.id.hindi_btn).setTextColor(Color.WHITE)
        findViewById<AppCompatButton>(R.id.hindi_btn).background = ResourcesCompat.getDrawable(
            resources, R.drawable.button_background,
            theme
        )
        findViewById<AppCompatButton>(R.id.english_btn).setTextColor(Color.parseColor("#999999"))
    }

    /**
     * With an MPIN already stored it goes straight to registerBioMetrics; otherwise it opens the
     * create dialog and reaches registerBioMetrics only after a successful save.
     */
    private fun registerMpin() {
        val mpinVal = retrievePermanentString(loggedInMobile + "_MPIN")
        if (mpinVal.isEmpty()) {

            val dialogView = LayoutInflater.from(this).inflate(R.layout.create_mpin_popup, null)
            val dialog = AdaptiveDialog(dialogView)
            dialog.show()

            // Starts false while the field is masked; each click flips it, so true means the
            // digits are currently shown.
            var isPinHide = false

            dialogView.findViewById<ImageView>(R.id.iv_showSetPin).onOneClick {
                if (isPinHide) {
                    // Mask the PIN and show the "show" icon
                    dialogView.findViewById<PinView>(R.id.set_mpin).inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    dialogView.findViewById<ImageView>(R.id.iv_showSetPin)
                        .setBackgroundResource(R.drawable.ic_show_pin)
                    isPinHide = false
                } else {
                    // Reveal the PIN and show the "hide" icon
                    dialogView.findViewById<PinView>(R.id.set_mpin).inputType =
                        InputType.TYPE_CLASS_NUMBER
                    dialogView.findViewById<ImageView>(R.id.iv_showSetPin)
                        .setBackgroundResource(R.drawable.ic_hide_pin)
                    isPinHide = true
                }
            }
            var isConfirmPinHide = false

            dialogView.findViewById<ImageView>(R.id.iv_showConfirmPin).onOneClick {
                if (isConfirmPinHide) {
                    // Mask the PIN and show the "show" icon
                    dialogView.findViewById<PinView>(R.id.confirm_mpin).inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    dialogView.findViewById<ImageView>(R.id.iv_showConfirmPin)
                        .setBackgroundResource(R.drawable.ic_show_pin)
                    isConfirmPinHide = false
                } else {
                    // Reveal the PIN and show the "hide" icon
                    dialogView.findViewById<PinView>(R.id.confirm_mpin).inputType =
                        InputType.TYPE_CLASS_NUMBER
                    dialogView.findViewById<ImageView>(R.id.iv_showConfirmPin)
                        .setBackgroundResource(R.drawable.ic_hide_pin)
                    isConfirmPinHide = true
                }
            }

            // Each watcher checks its own new text and the other field's current text, so Done
            // turns on as soon as both hold 4 characters, whichever field is filled last.
            dialogView.findViewById<PinView>(R.id.set_mpin).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if ((s != null && s.toString().length == 4) && dialogView.findViewById<PinView>(
                            R.id.confirm_mpin
                        ).text!!.toString().length == 4
                    ) {
                        dialogView.findViewById<Button>(R.id.btn_done).isEnabled = true
                        dialogView.findViewById<Button>(R.id.btn_done).alpha = 1f

                    } else {
                        dialogView.findViewById<Button>(R.id.btn_done).isEnabled = false
                        dialogView.findViewById<Button>(R.id.btn_done).alpha = 0.5f

                    }
                }
            })

            dialogView.findViewById<PinView>(R.id.confirm_mpin).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if ((s != null && s.toString().length == 4) && dialogView.findViewById<PinView>(
                            R.id.set_mpin
                        ).text!!.toString().length == 4
                    ) {
                        dialogView.findViewById<Button>(R.id.btn_done).isEnabled = true
                        dialogView.findViewById<Button>(R.id.btn_done).alpha = 1f

                    } else {
                        dialogView.findViewById<Button>(R.id.btn_done).isEnabled = false
                        dialogView.findViewById<Button>(R.id.btn_done).alpha = 0.5f

                    }
                }
            })

            dialogView.findViewById<Button>(R.id.btn_done).onOneClick {
                val setMpinText =
                    dialogView.findViewById<PinView>(R.id.set_mpin).text.toString()
                val confirmMpinText =
                    dialogView.findViewById<PinView>(R.id.confirm_mpin).text.toString()
                // With "1234" in both fields the MPIN is saved and the dialog closes; with "1234"
                // and "1243" a mismatch toast appears and the dialog stays open.
                if (setMpinText.length == 4 && setMpinText == confirmMpinText) {
                    putPermanentString(loggedInMobile + "_MPIN", setMpinText)
                    dialog.dismiss()
                    findViewById<ConstraintLayout>(R.id.change_mpin_cl).visibility = View.VISIBLE
                    // Here the stored MPIN is no longer empty, so the onDismiss check that ran
                    // during dismiss() left both switches as they were.
                    registerBioMetrics()
                } else {
                    showToast(getString(R.string.mpin_mismatch))
                }
            }
            // Runs on every dismissal, both after a save and when the user backs out; only in the
            // second case is the MPIN still empty, and then both switches are reset.
            dialog.onDismiss = {
                val mpinVal = retrievePermanentString(loggedInMobile + "_MPIN")
                if (mpinVal.isEmpty()) {
                    findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked = false
                    findViewById<SwitchCompat>(R.id.fp_switch).isChecked = false
                }
            }
        } else {
            registerBioMetrics()
        }
    }

    /**
     * Starts a new instance of this screen with languageChangeFlag set, requests the profile
     * again, and finishAffinity then closes this activity and those below it in the task.
     */
    private fun applyLanguageChanges(languageCode: String) {
        changeLocaleLang(languageCode)
        launchActivity<SettingsActvity> {
            putExtra("languageChangeFlag", true)
        }
        profileViewModel.getUserProfileDetailsInfo()
        finishAffinity()
    }

    /**
     * Checking the MPIN switch here can run its listener again. That listener calls registerMpin,
     * which finds the stored MPIN and comes back to this method. By then the switch is already
     * checked, so no further change event fires, and the outer call returns without a prompt.
     */
    fun registerBioMetrics() {
        if (!findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked) {
            findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked = true
            return
        }
        // The prompt appears only when fingerprint is not yet stored as enabled; if it already is,
        // this method does nothing more.
        if (!retrievePermanentBoolean(loggedInMobile + "_IS_FP_ENABLE")) {
            if (canAuthenticateWithBiometrics(this)) {
                this.showBiometricPrompt(
                    {
                        // Checking fp_switch here fires its listener, which calls registerMpin. An
                        // MPIN is stored, so that leads back to this method, which stops at this
                        // check because the flag is now true.
                        putPermanentBoolean(loggedInMobile + "_IS_FP_ENABLE", true)
                        findViewById<SwitchCompat>(R.id.set_mpin_switch).isChecked = true
                        findViewById<SwitchCompat>(R.id.fp_switch).isChecked = true

                    },
                    {
                        // Unchecking fires the fp_switch listener, which stores false for
                        // _IS_FP_ENABLE.
                        findViewById<SwitchCompat>(R.id.fp_switch).isChecked = false
                    }
                )
            } else {
                showSnack(getString(R.string.cannot_use_finger_print))
                // On devices without usable biometrics, the switch is turned back off after the
                // message.
                findViewById<SwitchCompat>(R.id.fp_switch).isChecked = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a different request code falls through with no message.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {

            if (data == null) {
                showToast("Failed to open picture!")
                return
            }
            try {
                showToast("Please wait...")
                this.actualImage =
                    FileUtilJava.from(this, data.data)
                if (actualImage != null) {
                    val handler =
                        Handler(Looper.getMainLooper())

                    // Compress after a 2 second delay
                    val delayMillis: Long = 2000
                    // The Runnable runs on the main looper 2000 ms later and reads actualImage at
                    // that moment, not the value it had when posted.
                    handler.postDelayed(
                        { compressImage() },
                        delayMillis
                    )
                }
            } catch (e: IOException) {
                showToast("Failed to read picture data!")
                e.printStackTrace()
            }
        }
    }

    /**
     * Examples by extension: "a.gif" is uploaded as it is, "a.png" is compressed first, and
     * "a.pdf" gets the only-images toast with no upload.
     */
    private fun compressImage() {
        val imageFile = actualImage
        if (imageFile == null) {
            showToast("Please choose an image!")
            return
        } else
        // Gifs are uploaded as they are, other images are compressed first
            lifecycleScope.launch {
                val fileExtn = imageFile.extension
                if (fileExtn == "gif") {
                    compressedImage = imageFile
                    setCompressedImage()
                } else if (fileExtn !in listOf(
                        "apng",
                        "avif",
                        "jpg",
                        "jpeg",
                        "jfif",
                        "pjpeg",
                        "pjp",
                        "png",
                        "svg",
                        "webp"
                    )
                ) {
                    showToast("Only image and gif is allowed")
                    return@launch
                } else {
                    compressedImage = Compressor.compress(this@SettingsActvity, imageFile)
                    setCompressedImage()
                }

            }
    }

    /**
     * Called only from compressImage, right after compressedImage is assigned; the upload callback
     * shows the description of the result as a toast.
     */
    fun setCompressedImage() {
        profileViewModel.uploadMemePic(
            compressedImage!!
        ) {
            showToast(it.description)
        }
    }

    /**
     * The chosen content comes back to onActivityResult under PICK_IMAGE_REQUEST.
     */
    private fun chooseImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    /**
     * The system back action reuses the toolbar arrow's handler, so after a language change it
     * also goes to HomeActivity instead of finishing.
     */
    override fun onBackPressed() {
        findViewById<AppCompatImageView>(R.id.iv_backTournys).performClicked()
    }
}
