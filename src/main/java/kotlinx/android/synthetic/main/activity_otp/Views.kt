// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.activity_otp

import com.quareren.rummy.R

/**
 * Like every property here, this getter repeats the id search on each read and throws
 * NullPointerException through !! when the id is absent from the current hierarchy.
 */
val android.app.Activity.btn_verify_otp: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_verify_otp)!!
/**
 * requireView() makes this throw IllegalStateException whenever the fragment has no view, which
 * includes reads from callbacks that fire after onDestroyView.
 */
val androidx.fragment.app.Fragment.btn_verify_otp: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_verify_otp)!!
val android.app.Dialog.btn_verify_otp: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_verify_otp)!!
/**
 * Typed only as View, so any widget class under this id passes the cast, and callers get only the
 * base View API, such as visibility or alpha.
 */
val android.app.Activity.otp_blur_view: android.view.View get() = findViewById<android.view.View>(R.id.otp_blur_view)!!
val androidx.fragment.app.Fragment.otp_blur_view: android.view.View get() = requireView().findViewById<android.view.View>(R.id.otp_blur_view)!!
val android.app.Dialog.otp_blur_view: android.view.View get() = findViewById<android.view.View>(R.id.otp_blur_view)!!
/**
 * PinView comes from the com.chaos.view library, and the cast requires the element with this id to
 * be that class or a subclass of it.
 */
val android.app.Activity.otp_view: com.chaos.view.PinView get() = findViewById<com.chaos.view.PinView>(R.id.otp_view)!!
val androidx.fragment.app.Fragment.otp_view: com.chaos.view.PinView get() = requireView().findViewById<com.chaos.view.PinView>(R.id.otp_view)!!
val android.app.Dialog.otp_view: com.chaos.view.PinView get() = findViewById<com.chaos.view.PinView>(R.id.otp_view)!!
val android.app.Activity.tv_number: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_number)!!
val androidx.fragment.app.Fragment.tv_number: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_number)!!
val android.app.Dialog.tv_number: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_number)!!
val android.app.Activity.tv_resend_otp: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_resend_otp)!!
val androidx.fragment.app.Fragment.tv_resend_otp: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_resend_otp)!!
val android.app.Dialog.tv_resend_otp: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_resend_otp)!!
/**
 * The countdown and resend text views are separate lookups, so changing the visibility or text of
 * one leaves the other unchanged unless the caller updates both.
 */
val android.app.Activity.tv_resend_otp_count_down: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_resend_otp_count_down)!!
val androidx.fragment.app.Fragment.tv_resend_otp_count_down: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_resend_otp_count_down)!!
val android.app.Dialog.tv_resend_otp_count_down: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_resend_otp_count_down)!!
