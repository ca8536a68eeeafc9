// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.activity_new_kyc_document_upload

import com.quareren.rummy.R

/**
 * Each read runs a fresh findViewById on the activity's window and keeps no reference, so code
 * that touches the button often pays for a lookup every time. The !! turns an absent id into a
 * NullPointerException instead of a null, for example before setContentView or when a different
 * layout is showing.
 */
val android.app.Activity.btn_submit_kyc_new: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_submit_kyc_new)!!
/**
 * The fragment form goes through requireView(), so it throws IllegalStateException if read before
 * the fragment has created its view or after that view is destroyed, and only then reaches the
 * null check.
 */
val androidx.fragment.app.Fragment.btn_submit_kyc_new: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_submit_kyc_new)!!
/**
 * On a dialog the search runs through the dialog's window, so the lookup succeeds only after
 * content that holds this id has been set on the dialog.
 */
val android.app.Dialog.btn_submit_kyc_new: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_submit_kyc_new)!!
val android.app.Activity.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val androidx.fragment.app.Fragment.iv_backTournys: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.app.Dialog.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.app.Activity.iv_logo_kyc: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_logo_kyc)!!
val androidx.fragment.app.Fragment.iv_logo_kyc: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_logo_kyc)!!
val android.app.Dialog.iv_logo_kyc: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_logo_kyc)!!
/**
 * The result is cast to Spinner at the call site. If the layout gives this id to another widget
 * class, the read fails with ClassCastException instead of returning a usable view.
 */
val android.app.Activity.spinnerDocuments: android.widget.Spinner get() = findViewById<android.widget.Spinner>(R.id.spinnerDocuments)!!
val androidx.fragment.app.Fragment.spinnerDocuments: android.widget.Spinner get() = requireView().findViewById<android.widget.Spinner>(R.id.spinnerDocuments)!!
val android.app.Dialog.spinnerDocuments: android.widget.Spinner get() = findViewById<android.widget.Spinner>(R.id.spinnerDocuments)!!
val android.app.Activity.tvKycDocInProgress: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvKycDocInProgress)!!
val androidx.fragment.app.Fragment.tvKycDocInProgress: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvKycDocInProgress)!!
val android.app.Dialog.tvKycDocInProgress: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvKycDocInProgress)!!
val android.app.Activity.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val androidx.fragment.app.Fragment.tv_tournysTitle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val android.app.Dialog.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
/**
 * Typed as FrameLayout, so the view under this id must be a FrameLayout or a subclass of it.
 */
val android.app.Activity.flVerifyPanInProgress: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.flVerifyPanInProgress)!!
val androidx.fragment.app.Fragment.flVerifyPanInProgress: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.flVerifyPanInProgress)!!
val android.app.Dialog.flVerifyPanInProgress: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.flVerifyPanInProgress)!!
val android.app.Activity.tvPanError1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPanError1)!!
val androidx.fragment.app.Fragment.tvPanError1: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvPanError1)!!
val android.app.Dialog.tvPanError1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPanError1)!!
/**
 * The two error text views are looked up independently by separate ids, and reading one never
 * touches the other.
 */
val android.app.Activity.tvPanError2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPanError2)!!
val androidx.fragment.app.Fragment.tvPanError2: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvPanError2)!!
val android.app.Dialog.tvPanError2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPanError2)!!
