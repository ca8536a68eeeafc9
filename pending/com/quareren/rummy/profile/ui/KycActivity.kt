/*
 * Runs a KYC screen with three stacked forms, PAN, Aadhaar and an alternative document (voter ID
 * or driving licence), and only one of them is visible at a time. onCreate picks the starting form
 * from the launch intent and an app flag. Click handlers and slash-inserting date watchers are
 * wired in listeners(). Each submit path validates its input locally and then calls sendVerifyApi,
 * which shows the progress overlay and calls ProfileViewModel.verifyKyc. Its callbacks hide the
 * overlay through showStatusPopup. For Aadhaar, the transaction id stored in aadhaarOtpId links
 * the OTP request to the later OTP submission and decides whether closing the popup finishes the
 * screen.
 */
package com.quareren.rummy.profile.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels

import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.utils.extensions.getAppBoolean
import com.quareren.rummy.common.utils.extensions.handleNavigationBarIcons
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.common.utils.extensions.loadImage
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSuccessFailurePopup
import com.quareren.rummy.databinding.ActivityKycBinding
import com.quareren.rummy.profile.data.VerifyKycApi
import com.quareren.rummy.profile.viewmodel.ProfileViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KycActivity : Hilt_KycActivity() {

    private lateinit var binding: ActivityKycBinding

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Holds the document type code sent to the server for the alternative form. The spinner
     * listener replaces the display name with "VOTER_ID" or "DRIVING_LICENSE". While it is still
     * empty, submitOther does nothing.
     */
    var selectedItem = ""

    /**
     * Holds the Aadhaar transaction id returned when an OTP is sent. It is non-empty only between
     * that response and a verified result or a fresh number submission, and showStatusPopup treats
     * non-empty as "OTP step still pending".
     */
    private var aadhaarOtpId = ""

    /**
     * The id holds a drawable resource id, as the items built in onCreate show. The adapter uses
     * it for the row icon and also for getItemId.
     */
    data class MyModel(val id: Int, val name: String)

    /**
     * Both view methods inflate documents_item themselves, so the resource passed to the
     * superclass (0 in onCreate) is never used to build rows here.
     */
    class CustomArrayAdapter(
        context: Context,
        resource: Int,
        var items: List<MyModel>
    ) :
        ArrayAdapter<MyModel>(context, resource, items) {
        val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Reuses convertView when the spinner hands one back and inflates a new documents_item row
         * only when it is null, then fills the name and the icon from the item's drawable id.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = inflater.inflate(R.layout.documents_item, parent, false)
            }

            val textView = view!!.findViewById<TextView>(R.id.tvDocument)
            textView.text = getItem(position)!!.name

            val imageView = view.findViewById<ImageView>(R.id.ivDocument)
            imageView.loadImage(getItem(position)!!.id)

            return view
        }

        /**
         * Builds each open drop-down row the same way as getView, so the closed spinner and the
         * list show identical rows.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view = convertView
            if (view == null) {
                view = inflater.inflate(R.layout.documents_item, parent, false)
            }
            val textView = view!!.findViewById<TextView>(R.id.tvDocument)
            textView.text = getItem(position)!!.name

            val imageView = view.findViewById<ImageView>(R.id.ivDocument)
            imageView.loadImage(getItem(position)!!.id)

            return view
        }

        /**
         * Returns the drawable resource id as the row id, so two models sharing a drawable would
         * report the same id.
         */
        override fun getItemId(position: Int): Long {
            return items[position].id.toLong()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleNavigationBarIcons(this)
        binding.header.tvHeaderTitle.text = "Verify Kyc"
        binding.header.ivBack.onOneClick { finishActivity() }
        listeners()

        // Position 0 is the voter ID and position 1 is the driving licence. The when block in the
        // listener below depends on this order.
        val items = ArrayList(
            listOf(
                MyModel(R.drawable.ic_voter_image, "Voter Id"),
                MyModel(R.drawable.ic_dl_image, "Driving License"),
            )
        )
        // Custom Adapter
        binding.spDocuments.adapter = CustomArrayAdapter(this, 0, items)
        binding.spDocuments.setSelection(0)
        binding.spDocuments.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The name stored here is only temporary, because both cases below overwrite
                // selectedItem with the server type code.
                selectedItem = items[position].name
                binding.ivOther.setImageResource(items[position].id)
                // Each case sets the number length limit to the exact length its regex in
                // submitOther accepts: 10 for voter ID (3 letters + 7 digits) and 16 for a licence
                // (2 + 4 + 10). Only the licence shows the DOB field, because only that path sends
                // a date.
                when (position) {
                    0 -> {
                        selectedItem = "VOTER_ID"
                        binding.etOtherNumber.hint = resources.getString(R.string.voter_id_number)
                        binding.rlOtherDobWrapper.visibility = View.GONE
                        // edit text setup
                        binding.etOtherNumber.maxEms = 10
                        binding.etOtherNumber.filters = arrayOf(InputFilter.LengthFilter(10))
                    }

                    1 -> {
                        selectedItem = "DRIVING_LICENSE"
                        binding.etOtherNumber.hint = resources.getString(R.string.dl_number)
                        binding.rlOtherDobWrapper.visibility = View.VISIBLE
                        // edit text setup
                        binding.etOtherNumber.maxEms = 16
                        binding.etOtherNumber.filters = arrayOf(InputFilter.LengthFilter(16))
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedItem = "VOTER_ID"
            }
        }

        // A withdrawal launch starts on PAN and hides the "no PAN" link, so Aadhaar cannot be
        // reached. With LOCATION_REGULATIONS set, the screen opens directly on Aadhaar and hides
        // the link to the alternative documents. Otherwise it starts on PAN with the link to
        // Aadhaar visible.
        if (intent.hasExtra("from") && intent.getStringExtra("from") == "withdrawal") {
            showDocuments(1)
            binding.tvNoPan.visibility = View.GONE
        } else if (getAppBoolean("LOCATION_REGULATIONS")) {
            showDocuments(2)
            binding.tvAadharMobileNotLinked.visibility = View.GONE
        } else {
            showDocuments(1)
            binding.tvNoPan.visibility = View.VISIBLE
        }
    }

    private fun listeners() {

        binding.header.ivBack.onOneClick { backPressed() }

        binding.btnSubmitPan.onOneClick { submitPan() }

        binding.tvNoPan.onOneClick { resetForm() }

        // Auto-formats the PAN date as two-digit groups (for example "12/05/..."). The setText
        // calls inside re-enter this callback, but the new lengths (3 or 6) match no checkpoint,
        // so the watcher does not loop.
        binding.etPanDob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val dob = binding.etPanDob.text.toString()
                val lastChar = binding.etPanDob.text.length
                // Collapses a typed slash that follows an auto-inserted one. For example, "12//"
                // (length 4) becomes "12/".
                if (lastChar > 1) {
                    val secondLastChar = dob.substring(lastChar - 2, lastChar)
                    if (secondLastChar == "//") {
                        binding.etPanDob.setText(
                            dob.removeRange(
                                lastChar - 2, lastChar - 1
                            )
                        )
                        binding.etPanDob.setSelection(binding.etPanDob.text.length)
                    }
                }
                // Lengths 2 and 5 are the points right after a day or month group. The before <
                // count test limits this to insertions, so deleting "12/" back to "12" does not
                // add the slash again.
                if (lastChar == 2 || lastChar == 5) {
                    if (before < count) {
                        // At length 2, a slash is added only if the user has not typed one
                        // already, so "1/" is left alone. At length 5 the slash counter below caps
                        // the total at two. Example: "12" becomes "12/", and "12/05" becomes
                        // "12/05/".
                        if (!dob.contains("/") || (lastChar == 5)) {
                            var count1 = 0
                            for (i in dob.indices) {
                                if (dob[i] == '/') {
                                    count1++
                                }
                            }
                            if (count1 < 2) {
                                binding.etPanDob.setText(
                                    StringBuilder(binding.etPanDob.text.toString()).insert(
                                        dob.length, "/"
                                    ).toString()
                                )
                                binding.etPanDob.setSelection(binding.etPanDob.text.length)
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.tvAadharMobileNotLinked.onOneClick { showOtherDocuments() }

        binding.tvResendOtp.onOneClick { verifyAadhaar() }

        binding.btnSubmitAadhar.onOneClick { submitAadhaar() }

        // Other DOB formatting
        binding.etOtherDob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Same logic as the PAN date watcher, but the checkpoints are lengths 4 and 7, which
            // produce the year-first layout that submitOther parses. Example: "2001" becomes
            // "2001/", and "2001/05" becomes "2001/05/".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val dob = binding.etOtherDob.text.toString()
                val lastChar = binding.etOtherDob.text.length
                if (lastChar > 1) {
                    val secondLastChar = dob.substring(lastChar - 2, lastChar)
                    if (secondLastChar == "//") {
                        binding.etOtherDob.setText(
                            dob.removeRange(
                                lastChar - 2, lastChar - 1
                            )
                        )
                        binding.etOtherDob.setSelection(binding.etOtherDob.text.length)
                    }
                }
                if (lastChar == 4 || lastChar == 7) {
                    if (before < count) {
                        var count1 = 0
                        for (i in dob.indices) {
                            if (dob[i] == '/') {
                                count1++
                            }
                        }
                        if (count1 < 2) {
                            binding.etOtherDob.setText(
                                StringBuilder(binding.etOtherDob.text.toString()).insert(
                                    dob.length, "/"
                                ).toString()
                            )
                            binding.etOtherDob.setSelection(binding.etOtherDob.text.length)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.btnSubmitOther.onOneClick { submitOther() }
    }

    private fun submitPan() {
        this.hideKeyboard()

        // Regex.matches needs the whole field to match five letters, four digits and one letter,
        // so "ABCDE1234F" passes and any extra character fails. The date argument is sent empty on
        // this path.
        val panRegex = "[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}".toRegex()
        if (panRegex.matches(binding.etPanNumber.text)) {
            binding.tvInvalidPanNumber.visibility = View.GONE
            sendVerifyApi("PAN", binding.etPanNumber.text.trim().toString(), "")
        } else binding.tvInvalidPanNumber.visibility = View.VISIBLE
    }

    /**
     * Reached from the "no PAN" link. It clears the PAN and Aadhaar inputs and moves to the
     * Aadhaar step.
     */
    private fun resetForm() {
        binding.etPanNumber.setText("")
        binding.etPanDob.setText("")
        binding.etAadhaarNumber.setText("")
        this.hideKeyboard()
        showDocuments(2)
    }

    private fun showOtherDocuments() {
        showDocuments(3)
    }

    /**
     * Bound to "resend OTP". It clears aadhaarOtpId so the request goes out without an OTP, which
     * sendVerifyApi only adds when given a non-empty otp. The number must be 12 digits with a
     * non-zero first digit.
     */
    private fun verifyAadhaar() {
        val aadhaarRegex = "[1-9]{1}[0-9]{11}".toRegex()
        if (aadhaarRegex.matches(binding.etAadhaarNumber.text)) {
            aadhaarOtpId = ""
            binding.tvInvalidAadharNumber.visibility = View.GONE
            sendVerifyApi("AADHAAR", binding.etAadhaarNumber.text.toString(), "")
        } else binding.tvInvalidAadharNumber.visibility = View.VISIBLE
    }

    private fun submitAadhaar() {
        this.hideKeyboard()

        // Otp validation
        if (binding.rlAadhaarNumberOtpWrapper.visibility == View.VISIBLE) {
            // The OTP field is visible only after handleVerifyResponse saw the "OTP sent" message,
            // so this branch submits the 6-character OTP together with the stored transaction id.
            // The else branch is the first step, which only asks for an OTP.
            if (binding.etAadhaarOtp.text.isNotEmpty() && binding.etAadhaarOtp.text.length == 6) {
                binding.tvInvalidAadharOtp.visibility = View.GONE
                sendVerifyApi(
                    "AADHAAR",
                    binding.etAadhaarNumber.text.toString(),
                    "",
                    binding.etAadhaarOtp.text.toString()
                )
            } else binding.tvInvalidAadharOtp.visibility = View.VISIBLE
        } else {
            val aadhaarRegex = "[1-9]{1}[0-9]{11}".toRegex()
            if (aadhaarRegex.matches(binding.etAadhaarNumber.text)) {
                aadhaarOtpId = ""
                binding.tvInvalidAadharNumber.visibility = View.GONE
                sendVerifyApi("AADHAAR", binding.etAadhaarNumber.text.toString(), "")
            } else binding.tvInvalidAadharNumber.visibility = View.VISIBLE
        }
    }

    /**
     * The document number goes into epic_no for every type. When otp is non-empty, the OTP flags
     * and the saved transaction id are added, so the Aadhaar OTP step requires aadhaarOtpId to
     * have been set first.
     */
    private fun sendVerifyApi(
        type: String, number: String, dob: String, otp: String = ""
    ) {
        val request = VerifyKycApi.VerifyKycRequest()
        request.document_type = type
        request.epic_no = number
        request.dob = dob
        if (otp.isNotEmpty()) {
            request.otp_generated = true
            request.otp_value = otp
            request.initial_txn_id = aadhaarOtpId
        }
        // The overlay shown here is hidden only in showStatusPopup, which both callbacks below
        // reach.
        binding.flProgressBar.visibility = View.VISIBLE
        // The first callback receives a VerifyKycResponse and goes through handleVerifyResponse,
        // which can advance the Aadhaar OTP step. The second receives a plain BaseResponse and
        // only shows the popup.
        profileViewModel.verifyKyc(request, { handleVerifyResponse(type, it) }, { applyVerifyResult(it) })
    }

    private fun applyVerifyResult(response: BaseResponse) {
        showStatusPopup(response)
    }

    /**
     * Validates the alternative document chosen in the spinner. Both patterns need uppercase
     * letters and must match the whole field.
     */
    private fun submitOther() {
        this.hideKeyboard()

        if (selectedItem.isNotEmpty()) {
            when (selectedItem) {
                "VOTER_ID" -> {
                    val voterIdRegex = "^[A-Z]{3}[0-9]{7}\$".toRegex()
                    val number = binding.etOtherNumber.text
                    if (voterIdRegex.matches(number)) {
                        binding.tvInvalidOtherNumber.visibility = View.GONE
                        sendVerifyApi("VOTER_ID", binding.etOtherNumber.text.trim().toString(), "")
                    } else {
                        binding.tvInvalidOtherNumber.visibility = View.VISIBLE
                        binding.tvInvalidOtherNumber.text =
                            resources.getString(R.string.enter_valid_voter_id)
                    }
                }

                "DRIVING_LICENSE" -> {
                    val dlRegex = "^[A-Z]{2}\\d{4}[A-Z0-9]{10}\$".toRegex()
                    val number = binding.etOtherNumber.text
                    if (dlRegex.matches(number)) {
                        // The DOB is split on '/' into year, month and day, matching the watcher's
                        // "YYYY/MM/DD" layout. The check that follows needs three non-empty parts,
                        // a four-character year, a day from 1 to 31 and a month of at most 12. The
                        // size check comes before any index access because of short-circuiting.
                        val dob = binding.etOtherDob.text.split('/')
                        binding.tvInvalidOtherNumber.visibility = View.GONE
                        binding.tvInvalidOtherNumber.text =
                            resources.getString(R.string.enter_valid_dl)
                        // dob validation
                        if (binding.etOtherDob.text.isNullOrBlank() || dob.size != 3 || dob.any { it.isEmpty() } || (dob[2].toInt() < 1 || dob[2].toInt() > 31 || dob[1].toInt() > 12 || dob[0].length != 4)) {
                            binding.tvInvalidOtherDob.visibility = View.VISIBLE
                            binding.tvInvalidOtherDob.text =
                                resources.getString(R.string.enter_valid_dob)
                        } else if (listOf(
                                1, 3, 5, 7, 8, 10, 12
                            ).contains(dob[1].toInt()) && dob[2].toInt() <= 31
                        ) {
                            // This branch handles 31-day months. The next one handles 30-day
                            // months, and February accepts days up to 29. Any other combination,
                            // such as "2001/02/30" or month 0, falls through to the last else and
                            // shows the DOB error without a request.
                            binding.tvInvalidOtherDob.visibility = View.GONE
                            sendVerifyApi(
                                "DRIVING_LICENSE",
                                binding.etOtherNumber.text.trim().toString(),
                                binding.etOtherDob.text.toString()
                            )
                        } else if (listOf(
                                4, 6, 9, 11
                            ).contains(dob[1].toInt()) && dob[2].toInt() <= 30
                        ) {
                            binding.tvInvalidOtherDob.visibility = View.GONE
                            sendVerifyApi(
                                "DRIVING_LICENSE",
                                binding.etOtherNumber.text.trim().toString(),
                                binding.etOtherDob.text.toString()
                            )
                        } else if (dob[1].toInt() == 2 && dob[2].toInt() <= 29) {
                            binding.tvInvalidOtherDob.visibility = View.GONE
                            sendVerifyApi(
                                "DRIVING_LICENSE",
                                binding.etOtherNumber.text.trim().toString(),
                                binding.etOtherDob.text.toString()
                            )
                        } else binding.tvInvalidOtherDob.visibility = View.VISIBLE
                    } else {
                        binding.tvInvalidOtherNumber.visibility = View.VISIBLE
                        binding.tvInvalidOtherNumber.text =
                            resources.getString(R.string.enter_valid_dl)
                    }
                }
            }
        }
    }

    /**
     * Which Aadhaar step comes next depends on exact server message text. The popup is shown
     * first, but its dismiss lambda reads aadhaarOtpId only when it runs, so it sees the id stored
     * below.
     */
    private fun handleVerifyResponse(type: String, response: VerifyKycApi.VerifyKycResponse) {
        showStatusPopup(response)
        // Shows the OTP input and the resend link and keeps the transaction id for the OTP
        // submission.
        if (type == "AADHAAR" && response.message == "OTP sent to your mobile number linked with Aadhaar") {
            binding.rlAadhaarNumberOtpWrapper.visibility = View.VISIBLE
            binding.tvResendOtp.visibility = View.VISIBLE
            aadhaarOtpId = response.data.initial_txn_id
        }
        // Clearing the id lets a successful popup close the screen on dismiss.
        if (type == "AADHAAR" && response.message == "Your Aadhaar is verified!"){
            aadhaarOtpId = ""
        }
    }

    private fun finishActivity() {
        this.finish()
    }

    /**
     * Steps 1, 2 and 3 show PAN, Aadhaar and the alternative form. Any other value leaves the
     * visibility unchanged.
     */
    private fun showDocuments(step: Int) {
        when (step) {
            1 -> {
                binding.rlPanLayout.visibility = View.VISIBLE
                binding.rlAadhaar.visibility = View.GONE
                binding.rlOther.visibility = View.GONE
            }

            2 -> {
                binding.rlPanLayout.visibility = View.GONE
                binding.rlAadhaar.visibility = View.VISIBLE
                binding.rlOther.visibility = View.GONE
            }

            3 -> {
                binding.rlPanLayout.visibility = View.GONE
                binding.rlAadhaar.visibility = View.GONE
                binding.rlOther.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every verify result ends here, which is why the progress overlay is hidden first. The button
     * label follows the success flag.
     */
    private fun showStatusPopup(bResponse: BaseResponse) {
        binding.flProgressBar.visibility = View.GONE
        this.showSuccessFailurePopup(
            bResponse.success,
            bResponse.message,
            if (bResponse.success) "Okay" else "Try Again",
            binding.root,
            {
                profileViewModel.getProfile()
                // The profile is reloaded on every dismiss. The screen closes only on a success
                // that leaves no pending OTP, so the success popup saying an OTP was sent keeps
                // the user on the form.
                if (bResponse.success && aadhaarOtpId.isEmpty()) finishActivity()
            })
    }

    /**
     * Walks back through the forms using whichever one is visible: the alternative form goes back
     * to Aadhaar, Aadhaar goes back to PAN, and PAN exits.
     */
    private fun backPressed() {
        this.hideKeyboard()
        if (binding.rlPanLayout.visibility == View.VISIBLE) {
            this.finish()
        } else if (binding.rlAadhaar.visibility == View.VISIBLE) {
            // Under LOCATION_REGULATIONS the Aadhaar form was the starting form, so leaving it
            // exits the screen instead of showing PAN.
            if (getAppBoolean("LOCATION_REGULATIONS")) finishActivity() else showDocuments(1)
        } else if (binding.rlOther.visibility == View.VISIBLE) {
            showDocuments(2)
        }
    }
}
