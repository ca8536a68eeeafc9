/*
 * Shows the PAN details the user entered next to the ones detected from their card, then lets the
 * user either re-upload a PAN image or ask for manual verification. The entered values, the
 * detected values and the starting image come from intent extras and getBitMap in onCreate. A
 * picked image arrives in onImagePicked, which stores it in reUploadedImg. The proceed button
 * reads the displayed texts back and sends them to PanViewModel.submitPanDetails. The manual path
 * also shows a dialog and finishes the activity one second later.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.getBitMap
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.loadBitmap
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.kyc_related_classes.viewModel.PanViewModel

class PanDetailsUnmatchedActivity : ImagePickerActivity() {
    /**
     * Set from getBitMap in onCreate. It is the preview shown at start and the image used for
     * manual verification when nothing was re-uploaded.
     */
    var enteredUserPanImage: Bitmap? = null
    var enteredUserPanName = ""
    var enteredUserPanNumber = ""
    var enteredUserDob = ""
    var detectedUserPanName = ""
    var detectedUserPanNumber = ""
    var detectedUserDob = ""
    /**
     * Stays null until onImagePicked receives a non-null bitmap. While it is null, the re-upload
     * branch of proceed submits nothing.
     */
    var reUploadedImg: Bitmap? = null
    /**
     * Kept in a field so the delayed callback started on proceed can dismiss the same dialog
     * before finishing.
     */
    private var manualVerificationDialog: AlertDialog? = null
    private val panViewModel by store<PanViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pan_details_unmatched)
        supportActionBar?.f()
        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.pan_verification)
        enteredUserPanImage = getBitMap()

        intent?.let {
            // If getStringExtras returns null for the name or number key, the !! throws and
            // onCreate fails. The DOB is assigned without that check.
            enteredUserPanName = getStringExtras(intent, "ENTERED_USER_PAN_NAME")!!
            enteredUserPanNumber = getStringExtras(intent, "ENTERED_USER_PAN_NUMBER")!!
            enteredUserDob = getStringExtras(intent, "ENTERED_USER_DOB")

            // Each detected value passes "Nothing Recognised.." as the text argument of
            // getStringExtras. The resulting string is shown in the recognised fields and is later
            // submitted on re-upload.
            detectedUserPanName = getStringExtras(
                intent,
                "DETECTED_USER_PAN_NAME",
                text = "Nothing Recognised.."
            )
            detectedUserPanNumber = getStringExtras(
                intent,
                "DETECTED_USER_PAN_NUMBER",
                text = "Nothing Recognised.."
            )
            detectedUserDob = getStringExtras(
                intent,
                "DETECTED_USER_DOB",
                text = "Nothing Recognised.."
            )
        }

        val reuploadImageView = findViewById<ImageView>(R.id.iv_reupload_pan_img)

        reuploadImageView.onOneClick {
            choosePicture()
        }

        findViewById<TextView>(R.id.tv_entered_pan_number).text = enteredUserPanNumber
        findViewById<TextView>(R.id.tv_entered_pan_user_name).text = enteredUserPanName
        findViewById<TextView>(R.id.tv_entered_pan_dob).text = enteredUserDob
        // The !! throws here if getBitMap returned null, so the screen needs a starting image.
        reuploadImageView.loadBitmap(enteredUserPanImage!!)

        // These views are read back on proceed, so the re-upload path submits exactly the detected
        // strings shown here.
        findViewById<TextView>(R.id.tv_recognised_pan_number).text = detectedUserPanNumber
        findViewById<TextView>(R.id.tv_recognised_pan_user_name).text = detectedUserPanName
        findViewById<TextView>(R.id.tv_recognised_pan_dob).text = detectedUserDob

        val reuploadBtn = findViewById<RadioButton>(R.id.reupload_btn)

        // Each radio button's click clears the other one, which keeps the two options exclusive by
        // hand.
        reuploadBtn.onOneClick {
            findViewById<RadioButton>(R.id.manual_verification_button).isChecked = false
        }

        val manualVerificationBtn = findViewById<RadioButton>(R.id.manual_verification_button)

        manualVerificationBtn.onOneClick {
            findViewById<RadioButton>(R.id.reupload_btn).isChecked = false
        }

        val proceedBtn: Button = findViewById(R.id.btn_proceed_further)

        proceedBtn.onOneClick {
            // Re-upload needs an image picked through onImagePicked first; manual verification
            // falls back to the entered image. With neither option checked, proceeding does nothing.
            if (findViewById<RadioButton>(R.id.reupload_btn).isChecked) {
                //reupload Pan Image
                if (reUploadedImg != null) {
                    // Re-upload sends the new image with the detected texts and
                    // isManualPanVerification false. The activity stays open and no dialog is
                    // shown.
                    panViewModel.submitPanDetails(
                        isManualPanVerification = false,
                        reUploadedImg!!,
                        findViewById<TextView>(R.id.tv_recognised_pan_user_name).text.toString(),
                        findViewById<TextView>(R.id.tv_recognised_pan_number).text.toString(),
                        findViewById<TextView>(R.id.tv_recognised_pan_dob).text.toString()
                    )
                }
            } else if (findViewById<RadioButton>(R.id.manual_verification_button).isChecked) {
                //Manual verification
                panViewModel.submitPanDetails(
                    isManualPanVerification = true,
                    reUploadedImg ?: enteredUserPanImage!!,
                    findViewById<TextView>(R.id.tv_entered_pan_user_name).text.toString(),
                    findViewById<TextView>(R.id.tv_entered_pan_number).text.toString(),
                    findViewById<TextView>(R.id.tv_entered_pan_dob).text.toString()
                )
                // The dialog is shown right after the call, without waiting for any result,
                // because the uploadedPanDetails observer below does nothing.
                showManualVerificationDialog()
                // Handler() binds to the calling thread's looper, here the UI thread. After 1000
                // ms it dismisses the dialog and closes the screen.
                Handler().postDelayed({
                    manualVerificationDialog?.dismiss()
                    finish()
                }, 1000)
            }
        }

        // The uploaded details result is observed but not acted upon here
        panViewModel.uploadedPanDetails.observe(this) { }
    }

    /**
     * A null pick is ignored, so the earlier preview and image stay. The parameter shadows the
     * field, hence this.reUploadedImg.
     */
    override fun onImagePicked(reUploadedImg: Bitmap?) {
        reUploadedImg?.let {
            findViewById<ImageView>(R.id.iv_reupload_pan_img).setImageBitmap(it)
            this.reUploadedImg = reUploadedImg
        }
    }

    /**
     * Builds a non-cancelable dialog from pan_verification_result_dialog, hides the other status
     * views and shows only the manual-submission message.
     */
    fun showManualVerificationDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.pan_verification_result_dialog, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)

        val alertDialog = builder.create()
        manualVerificationDialog = alertDialog
        alertDialog.setCancelable(false)

        // A transparent window background lets only the inflated layout's own background show.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        view.findViewById<TextView>(R.id.tv_verification_under_progress).visibility = View.GONE
        view.findViewById<LottieAnimationView>(R.id.tv_verified).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_verifying).visibility = View.GONE
        view.findViewById<LottieAnimationView>(R.id.tv_verified).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_manual_verification_submitted).visibility = View.VISIBLE

    }
}
