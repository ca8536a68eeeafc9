// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.activity_adress_verification

import com.quareren.rummy.R

/**
 * Each access runs a fresh findViewById, so nothing is cached; the !! throws NullPointerException
 * when the shown layout has no view with this id.
 */
val android.app.Activity.btn_select_aadhar_card: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_aadhar_card)!!
/**
 * The fragment form goes through requireView, which throws IllegalStateException before
 * onCreateView has returned a view or after that view is destroyed.
 */
val androidx.fragment.app.Fragment.btn_select_aadhar_card: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_select_aadhar_card)!!
/**
 * The dialog form searches the dialog's window, so it finds nothing until the dialog has its
 * content, and the !! then throws.
 */
val android.app.Dialog.btn_select_aadhar_card: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_aadhar_card)!!
/**
 * The activity form needs setContentView with a layout that holds this id before the first read.
 */
val android.app.Activity.btn_select_bank_statement: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_bank_statement)!!
val androidx.fragment.app.Fragment.btn_select_bank_statement: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_select_bank_statement)!!
val android.app.Dialog.btn_select_bank_statement: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_bank_statement)!!
val android.app.Activity.btn_select_driver_license: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_driver_license)!!
val androidx.fragment.app.Fragment.btn_select_driver_license: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_select_driver_license)!!
val android.app.Dialog.btn_select_driver_license: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_driver_license)!!
/**
 * If the id belongs to a view of another class, the getter fails with ClassCastException on
 * access.
 */
val android.app.Activity.btn_select_passport: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_passport)!!
val androidx.fragment.app.Fragment.btn_select_passport: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_select_passport)!!
val android.app.Dialog.btn_select_passport: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_select_passport)!!
/**
 * Three getters per id share one name but differ by receiver, so the type of this at the call site
 * decides which lookup runs.
 */
val android.app.Activity.btn_submit_address: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_submit_address)!!
val androidx.fragment.app.Fragment.btn_submit_address: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_submit_address)!!
val android.app.Dialog.btn_submit_address: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_submit_address)!!
val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!
val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_back)!!
val android.app.Dialog.iv_back: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!
val android.app.Activity.spinnerStates: android.widget.Spinner get() = findViewById<android.widget.Spinner>(R.id.spinnerStates)!!
/**
 * The fragment and dialog getters differ only in where the search starts: the fragment's root view
 * or the dialog's window.
 */
val androidx.fragment.app.Fragment.spinnerStates: android.widget.Spinner get() = requireView().findViewById<android.widget.Spinner>(R.id.spinnerStates)!!
val android.app.Dialog.spinnerStates: android.widget.Spinner get() = findViewById<android.widget.Spinner>(R.id.spinnerStates)!!
/**
 * Every read repeats the tree search, so code that uses the view many times can hold it in a local
 * first.
 */
val android.app.Activity.tv_toolbarTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_toolbarTitle)!!
val androidx.fragment.app.Fragment.tv_toolbarTitle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_toolbarTitle)!!
val android.app.Dialog.tv_toolbarTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_toolbarTitle)!!
