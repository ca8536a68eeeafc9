/*
 * Shows a screen that hosts a payment-option fragment inside its layout and closes itself when the
 * close icon or the outer area is tapped.
 */
package com.quareren.rummy.ui.wallet.view

import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceFragment

class AddBalanceNewUserActivity: BaseActivity() {

    /**
     * Built lazily, so profileViewModel is first read when onCreate calls replaceFragment, after
     * super.onCreate; a null last-used option falls back to "others" as the preselected pay mode.
     */
    val newUpiUiFragment: NewUpiUiFragment by lazy {
        val lastUsedPaymentOption = profileViewModel.last_used_payment_option
        NewUpiUiFragment().apply {
            baseFragment = null
            baseActivity = this@AddBalanceNewUserActivity
            proceedBtnText = null
            selectedPayModeFromApi = lastUsedPaymentOption ?: "others"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_balance_newuser)
        supportActionBar?.hide()
        val closeIv: ImageView = findViewById(R.id.close_iv)
        closeIv.onOneClick { finish() }
        // Tapping the outer area also closes the screen
        val mainOuterCl: ConstraintLayout = findViewById(R.id.mainOuterCl)
        mainOuterCl.onOneClick {  finish()  }

        // Must run after setContentView, because the upiAppsItemFl container only exists once the
        // layout has been set.
        replaceFragment(
            newUpiUiFragment,
            R.id.upiAppsItemFl
        )
    }

}
