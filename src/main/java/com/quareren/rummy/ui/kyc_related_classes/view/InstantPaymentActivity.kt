/*
 * Shows the add-cash screen, made of a header whose back button closes the activity, an optional
 * KYC status banner and a NewUpiUiFragment in the wallet container that is tied to this activity
 * rather than to a parent fragment.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.KycStatusBannerFragment
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.ui.wallet.view.NewUpiUiFragment

class InstantPaymentActivity :BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intant_payment)
        supportActionBar?.hide()
        val ivBackTournys = findViewById<AppCompatImageView>(R.id.iv_backTournys)
        ivBackTournys.onOneClick {
            finish()
        }
        val tvTournysTitle = findViewById<TextView>(R.id.tv_tournysTitle)
        tvTournysTitle.text=getString(R.string.add_cash)

        profileViewModel.getUserProfileDetailsInfo(true)
        profileViewModel.getKycStatus(true)
        // The profile is read once from the view model's current value, with no observer, so the
        // banner choice is made only at creation and is not revisited if the value changes later.
        val userProfileDetailsInfo=profileViewModel.userProfileInfo.value
        if(userProfileDetailsInfo?.category=="C1"){
            replaceFragment(KycStatusBannerFragment(), R.id.flKycStatusContainer,true)
        }
        val newUpiUiFragment=NewUpiUiFragment()
        newUpiUiFragment.baseFragment=null
        newUpiUiFragment.baseActivity=this
        newUpiUiFragment.isFromKyc=true
        replaceFragment(newUpiUiFragment, R.id.flWalletContainer,true)
    }
}
