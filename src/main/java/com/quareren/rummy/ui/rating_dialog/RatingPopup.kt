/*
 * Shows a bottom-sheet dialog that collects a star rating and a text review and sends them through
 * the activity's API service. The rating bar and text field listeners apply one shared rule to the
 * submit button, so both inputs are checked whichever changed last. A successful response swaps
 * the before-rating panel for the after-rating panel and plays an animation. A failed response
 * shows its description as a toast. The later button and the after-rating button close the same
 * dialog instance.
 */
package com.quareren.rummy.ui.rating_dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJsonTree
import kotlinx.android.synthetic.main.rating_popup.view.*

fun Activity.showRatingPopup(){
    val view = LayoutInflater.from(this).inflate(R.layout.rating_popup,null,false)
    val bottomSheetDialog = BottomSheetDialog(this, R.style.Theme_Transparent)
    bottomSheetDialog.setContentView(view)
    bottomSheetDialog.window?.statusBarColor= Color.TRANSPARENT
    bottomSheetDialog.window?.setWindowAnimations(R.style.BottomSheetAnim)
    bottomSheetDialog.setCancelable(true)
    bottomSheetDialog.setCanceledOnTouchOutside(true)
    // Submit is enabled when the rating is above zero or the review has text. For example, rating
    // 0 with review "ok" stays enabled, and only rating 0 with an empty review disables it.
    view.rating_bar.setOnRatingBarChangeListener { ratingBar, fl, b ->
        if ((fl<=0) && view.et_review.text.toString().isEmpty()){
            view.btn_submit.setBackgroundResource(R.drawable.light_gray_5dp)
            view.btn_submit.isEnabled = false
        }else{
            view.btn_submit.setBackgroundResource(R.drawable.green_gradient_vertical)
            view.btn_submit.isEnabled = true
        }
    }
    val et_review = view.findViewById<AppCompatEditText>(R.id.et_review)
    // This applies the rating listener's rule from the text side by reading the bar's current
    // rating. Clearing the text therefore disables submit only if no stars are set.
    et_review.afterTextChanged {
        if (it.isEmpty() && (view.rating_bar.rating<=0)){
            view.btn_submit.setBackgroundResource(R.drawable.light_gray_5dp)
            view.btn_submit.isEnabled = false
        }else{
            view.btn_submit.setBackgroundResource(R.drawable.green_gradient_vertical)
            view.btn_submit.isEnabled = true
        }
    }
    view.findViewById<Button>(R.id.btn_later).onOneClick {
        bottomSheetDialog.dismiss()
    }
    // The receiver must be a BaseActivity, because the cast throws otherwise. The request body is
    // the rating and comments map converted to a JSON tree.
    view.findViewById<Button>(R.id.btn_submit).onOneClick {
        (this as BaseActivity).apiServicesPlatform.rateApp(hashMapOf(
            "rating" to view.rating_bar.rating,
            "comments" to et_review.text.toString()
        ).toJsonTree()).execute(this, true){
            if (it.success){
                view.ll_beforeRating.visibility = View.GONE
                view.ll_afterRating.visibility = View.VISIBLE
                view.done_animation.playAnimation()
            }else{
                this@showRatingPopup.showToast(it.description)
            }
        }

    }
    view.findViewById<Button>(R.id.btn_submitAfterRating).onOneClick {
        bottomSheetDialog.dismiss()
    }
bottomSheetDialog.show()
}
