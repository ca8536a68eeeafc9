/*
 * Shows the user's KYC bonus amount and a status icon in a banner. Both are refreshed each time
 * the profile LiveData from profileViewModel emits a non-null value. The observer is bound to
 * viewLifecycleOwner, so it stops when the fragment's view is destroyed.
 */
package com.quareren.rummy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.utils.KycStatusType

class KycStatusBannerFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bonus_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModel.getUserProfileInfo()
            .observe(viewLifecycleOwner, Observer { userProfileInfo ->

                userProfileInfo?.apply {

                    // Reads kyc_bonus from the LiveData's current value and falls back to 0 when
                    // that value or the field is null; a bonus of 250 shows as "250".
                    requireView().findViewById<TextView>(R.id.tvInstantAmt).text =
                        (profileViewModel.getUserProfileInfo().value?.kyc_bonus
                            ?: 0).toString()

                    // REQUIRED, PENDING and any unlisted address_status all show kyc_pending; only
                    // VERIFIED picks a different icon.
                    when (userProfileInfo.address_status) {
                        KycStatusType.REQUIRED.type -> {
                            requireView().findViewById<ImageView>(R.id.ivKycStatus)
                                .setBackgroundResource(R.drawable.kyc_pending)
                        }
                        KycStatusType.PENDING.type -> {
                            requireView().findViewById<ImageView>(R.id.ivKycStatus)
                                .setBackgroundResource(R.drawable.kyc_pending)
                        }
                        KycStatusType.VERIFIED.type -> {

                            // Within VERIFIED, category "C1" gets kyc_verified_deposit_pending,
                            // and every other category, including null, gets kyc_deposit_verified.
                            if(userProfileInfo.category == "C1")
                                requireView().findViewById<ImageView>(R.id.ivKycStatus)
                                    .setBackgroundResource(R.drawable.kyc_verified_deposit_pending)
                            else
                                requireView().findViewById<ImageView>(R.id.ivKycStatus)
                                    .setBackgroundResource(R.drawable.kyc_deposit_verified)
                        }
                        else -> {
                            requireView().findViewById<ImageView>(R.id.ivKycStatus)
                                .setBackgroundResource(R.drawable.kyc_pending)
                        }
                    }
                }

            })
    }
}
