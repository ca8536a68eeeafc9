/*
 * Runs a KYC screen with two modes: a PAN form (PAN number plus date of birth) and an Aadhaar form
 * (Aadhaar number). Each submit button checks its input's format locally, then calls
 * decentroPanKyc or decentroAadharKyc on profileViewModel, and the callback shows a result popup
 * through showDialogAfterResponse. On success, the popup's button leads to the wallet screen.
 * isPanVerificationVisible records which form is showing, and both the header back arrow and the
 * system back action use it to decide whether to close or to return to the PAN form. The boolean
 * extra "onlyPan" turns the "no PAN" link into a path to document upload.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.ActivityDecentroKycBinding
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSuccessFailurePopup
import com.quareren.rummy.ui.kyc_related_classes.model.DecentroKycResponse
import com.quareren.rummy.ui.kyc_related_classes.viewModel.PanViewModel
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui_new.NewAddBalanceActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DecentroKycActivity : BaseActivity() {
    lateinit var binding: ActivityDecentroKycBinding
    /**
     * Zero means no date has been chosen yet, so showDatePicker preselects the same cutoff it uses
     * as the latest allowed date.
     */
    private var selectedDate: Long = 0

    private val panViewModel: PanViewModel by store<PanViewModel>()

    /**
     * True while the PAN form is shown; showPanVerification and showAadharVerification are the
     * only places that change it.
     */
    private var isPanVerificationVisible = true

    /**
     * As a side effect, sets the process-wide default locale and this context's configuration
     * locale to English (India) before returning that locale.
     */
    private fun getLocaleForCalendarInstance(context: Context): Locale {
        val locale = Locale("en", "in")
        Locale.setDefault(locale)
        context.resources.configuration.setLocale(locale)
        return locale
    }

    /**
     * Users with category "C1" pass through the play check and then the address check before
     * NewAddBalanceActivity opens; everyone else goes to HomeActivity with the WALLET destination.
     * finish() runs as soon as those calls return, whether or not their callbacks have fired.
     */
    private fun gotoWalletScreen() {
        if (profileViewModel.userProfileInfo.value?.category == "C1") {
            checkUserAllowToPlay {
                checkUserAddressVerificationStatus {
                    launchActivity<NewAddBalanceActivity>()
                }
            }
        } else {
            launchActivity<HomeActivity> {
                putExtra(HomeActivity.DESTINATION, HomeActivity.WALLET)
            }
        }
        finish()
    }

    private fun setUpViews() {
        supportActionBar?.hide()

        // The header back arrow behaves like onBackPressed: it closes the screen from the PAN form
        // and returns to the PAN form from the Aadhaar form.
        binding.header.findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            if (isPanVerificationVisible) {
                finish()
            } else {
                showPanVerification()
            }
        }
        // The screen always opens on the PAN form.
        showPanVerification()
        val subTitle = binding.header.findViewById<TextView>(R.id.tv_tournysTitle)
        subTitle.text = "KYC Verification"

        binding.btnSubmitPan.onOneClick {
//            PAN format: 5 letters, 4 digits and a letter
            val r = Regex("[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}") // A-Z a-z
            // Regex.matches needs the whole text to match, so ABCDE1234F passes, while ABCDE1234
            // or ABCDE1234FG fail.
            if (r.matches(binding.etPanNumber.text)) {
                binding.tvInvalidPanNumber.visibility = View.GONE

                // Splitting "07/03/1990" gives ["07", "03", "1990"].
                val daysMonthsYears = binding.etPanDob.text.split('/')

                // Rejects blank text, anything other than three parts, non-numeric parts, a day
                // outside 1..31, a month above 12 and a year that is not four characters long; for
                // example, "1/2/90" fails on the year length.
                if (binding.etPanDob.text.isBlank() || daysMonthsYears.size != 3 || daysMonthsYears.any { it.toIntOrNull() == null } || daysMonthsYears[0].toInt() < 1 || daysMonthsYears[0].toInt() > 31 || daysMonthsYears[1].toInt() > 12 || daysMonthsYears[2].length != 4) {
                    binding.tvDobError.visibility = View.VISIBLE
                    return@onOneClick
                }

                // Applies per-month day limits. February accepts up to 29 in every year, and a
                // month that is in no list, such as 0 in "05/00/1990", falls to the else branch
                // and shows the error.
                if (listOf(1, 3, 5, 7, 8, 10, 12).contains(daysMonthsYears[1].toInt()) && daysMonthsYears[0].toInt() <= 31) {
                    binding.tvDobError.visibility = View.GONE

                } else if (listOf(4, 6, 9, 11).contains(daysMonthsYears[1].toInt()) && daysMonthsYears[0].toInt() <= 30) {
                    binding.tvDobError.visibility = View.GONE

                } else if (daysMonthsYears[1].toInt() == 2 && daysMonthsYears[0].toInt() <= 29) {
                    binding.tvDobError.visibility = View.GONE

                } else {
                    binding.tvDobError.visibility = View.VISIBLE
                    return@onOneClick
                }


                hideKeyboard(this@DecentroKycActivity)
                // The date of birth is sent with '-' separators, so 07/03/1990 becomes 07-03-1990.
                profileViewModel.decentroPanKyc(binding.etPanNumber.text.toString(), binding.etPanDob.text.toString().replace("/", "-")) {
                    hideKeyboard(this@DecentroKycActivity)
                    showDialogAfterResponse(it)
                }
            } else {
                binding.tvInvalidPanNumber.visibility = View.VISIBLE
            }
        }

        // With "onlyPan", the link is relabelled and underlined, because tapping it will open
        // document upload instead of the Aadhaar form.
        if (intent.getBooleanExtra("onlyPan", false)) {
            binding.tvNoPan.text = "Upload PAN Card"
            binding.tvNoPan.paintFlags = binding.tvNoPan.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Both number fields are cleared before the mode changes, so no stale input carries over.
        binding.tvNoPan.onOneClick {
            binding.etPanNumber.setText("")
            binding.etAadharNumber.setText("")

            // The "onlyPan" flag is passed on to the upload screen, and this screen closes.
            if (intent.getBooleanExtra("onlyPan", false)) {
                launchActivity<NewKycDocumentUploadActivity> { this.putExtra("onlyPan", intent.getBooleanExtra("onlyPan", false)) }
                finish()
            } else {
                showAadharVerification()
            }
        }

        // Formats the DOB as dd/MM/yyyy: inserts '/' after day and month and collapses a doubled '/'
        binding.etPanDob.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Reads the field itself rather than s. Each setText below fires this watcher again,
            // and that repeat pass is the one that sees the corrected text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val currentString = binding.etPanDob.text.toString()
                val len = binding.etPanDob.text.length

                if (len > 1) {
                    // Collapses a doubled slash at the end: typing '/' after the automatic one
                    // turns "12//" into "12/".
                    val doubleSLash = currentString.substring(len - 2, len)

                    if (doubleSLash == "//") {
                        binding.etPanDob.setText(StringBuilder(binding.etPanDob.text.toString()).removeRange(len - 2, len - 1))
                        binding.etPanDob.setSelection(binding.etPanDob.text.length)
                    }
                }
                // Adds a slash only when text grows to length 2 or 5 (before < count): "12"
                // becomes "12/" and "12/05" becomes "12/05/". Deleting back to those lengths adds
                // nothing.
                if (len == 2 || len == 5) {
                    if (before < count) {
                        // At length 2, a slash already present (as in "1/") blocks the insert. At
                        // length 5, the slash count below limits the field to two slashes.
                        if (!currentString.contains("/") || len == 5) {
                            var count = 0
                            for (i in currentString.indices) {
                                if (currentString[i] == '/')
                                    count++
                            }
                            if (count < 2) {
                                binding.etPanDob.setText(
                                    StringBuilder(
                                        binding.etPanDob.text.toString()
                                    ).insert(
                                        currentString.length, "/"
                                    ).toString()
                                )
                                binding.etPanDob.setSelection(binding.etPanDob.text.length)
                            }
                        }
                    }
                }
            }
        })

        // Falls back to document upload when Aadhaar verification can't be used, and passes
        // "onlyPan" through.
        binding.tvAadharMobileNotLinked.onOneClick {
            launchActivity<NewKycDocumentUploadActivity> { this.putExtra("onlyPan", intent.getBooleanExtra("onlyPan", false)) }
            finish()
        }

        binding.btnSubmitAadhar.onOneClick {
            binding.tvInvalidAadharNumber.visibility = View.GONE

            // Twelve digits with a non-zero first digit; 012345678901 is rejected.
            val r = Regex("[1-9]{1}[0-9]{11}")
            if (r.matches(binding.etAadharNumber.text)) {

                hideKeyboard(this@DecentroKycActivity)
                profileViewModel.decentroAadharKyc(findViewById<EditText>(R.id.etAadharNumber).text.toString()) {
                    showDialogAfterResponse(it)
                }
            } else {
                binding.tvInvalidAadharNumber.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches to the Aadhaar form by hiding the PAN widgets and the "no PAN" link, showing the
     * Aadhaar widgets and swapping the sample image. Clearing the flag makes back return to the
     * PAN form.
     */
    private fun showAadharVerification() {
        binding.tvInvalidPanNumber.visibility = View.GONE
        binding.rlPanNumberWrapper.visibility = View.GONE
        binding.btnSubmitPan.visibility = View.GONE
        binding.rlPanDobWrapper.visibility = View.GONE
        binding.rlAadharNumberWrapper.visibility = View.VISIBLE
        binding.btnSubmitAadhar.visibility = View.VISIBLE
        binding.tvAadharMobileNotLinked.visibility = View.VISIBLE
        binding.tvNoPan.visibility = View.GONE
        binding.aivPanPlaceholder.setImageResource(R.drawable.aadhar_placeholder)

        isPanVerificationVisible = false
    }

    /**
     * Dates after the cutoff can't be picked. The initial selection is that cutoff unless
     * selectedDate holds an earlier choice.
     */
    private fun showDatePicker() {
        val ctx: Context = baseContext
        val calendarInstance = Calendar.getInstance(getLocaleForCalendarInstance(ctx))
        // 568025136000 ms is about 18 years
        val selectDate = if (selectedDate == 0L) calendarInstance.timeInMillis - 568025136000L else selectedDate
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(calendarInstance.timeInMillis - 568025136000L))
            .setEnd(calendarInstance.timeInMillis - 568025136000L)

        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select your DOB")
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(selectDate)
        val picker = builder.build()
        picker.show(supportFragmentManager, picker.toString())

        // The picked date is written as dd/MM/yyyy, the same layout the PAN submit check splits on
        // '/'.
        picker.addOnPositiveButtonClickListener { selection: Long ->
            val date = Date(selection)
            val formatter: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            val dateFinal: String = formatter.format(date)
            binding.etPanDob.setText(dateFinal)
        }
    }

    /**
     * On success, the button reads "Okay" and goes to the wallet screen. On failure, it reads "Try
     * again" and does nothing beyond closing the popup. All input fields are cleared in both cases
     * before the popup shows the response's description.
     */
    fun showDialogAfterResponse(apiResponse: DecentroKycResponse) {
        var buttonAction = {}
        var buttonName = "Try again"

        if (apiResponse.success) {
            buttonAction = {
                gotoWalletScreen()
            }
            buttonName = "Okay"
        }
        binding.etPanDob.setText("")
        binding.etAadharNumber.setText("", TextView.BufferType.EDITABLE)
        binding.etPanNumber.setText("", TextView.BufferType.EDITABLE)

        showSuccessFailurePopup(this@DecentroKycActivity, apiResponse.success, apiResponse.description, buttonName, (binding.root as ViewGroup), buttonAction)
    }

    /**
     * Restores the PAN form, hides both invalid-number errors and sets the flag that lets back
     * close the screen.
     */
    private fun showPanVerification() {
        binding.tvInvalidAadharNumber.visibility = View.GONE
        binding.tvInvalidPanNumber.visibility = View.GONE
        binding.rlPanNumberWrapper.visibility = View.VISIBLE
        binding.btnSubmitPan.visibility = View.VISIBLE
        binding.rlPanDobWrapper.visibility = View.VISIBLE
        binding.rlAadharNumberWrapper.visibility = View.GONE
        binding.btnSubmitAadhar.visibility = View.GONE
        binding.tvAadharMobileNotLinked.visibility = View.GONE
        binding.tvNoPan.visibility = View.VISIBLE
        binding.aivPanPlaceholder.setImageResource(R.drawable.sample_pan)

        isPanVerificationVisible = true
    }

    /**
     * From the PAN form, back goes to the dispatcher; from the Aadhaar form, it only switches back
     * to the PAN form.
     */
    override fun onBackPressed() {
        if (isPanVerificationVisible) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            showPanVerification()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be inflated and set as the content before setUpViews, because setUpViews
        // reads binding throughout.
        binding = ActivityDecentroKycBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViews()
    }


}
