// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.rating_popup.view

import com.quareren.rummy.R

/**
 * Each read looks the id up again under the receiver. A missing id throws NullPointerException
 * through !!, and a view of another class throws ClassCastException.
 */
val android.view.View.rating_bar: android.widget.RatingBar get() = findViewById<android.widget.RatingBar>(R.id.rating_bar)!!
val android.view.View.et_review: androidx.appcompat.widget.AppCompatEditText get() = findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.et_review)!!
val android.view.View.btn_submit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_submit)!!
val android.view.View.ll_beforeRating: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_beforeRating)!!
val android.view.View.ll_afterRating: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_afterRating)!!
/**
 * The layout's done_animation view must be a LottieAnimationView or a subclass of it for this read
 * to succeed.
 */
val android.view.View.done_animation: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.done_animation)!!
