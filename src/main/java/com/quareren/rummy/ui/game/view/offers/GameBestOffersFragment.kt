/*
 * Shows a side sheet listing the user's valid bonus codes through a CouponsAdapter, whose second
 * callback opens AddBonusFragment on top. onViewCreated binds the adapter, requests offers from
 * OffersViewModel and observes the response. A success with codes submits them and shows the list,
 * a success with none hides it, and a failure hides it and shows the response description in a
 * snackbar. couponsCodes keeps the last list that was handed to the adapter.
 */
package com.quareren.rummy.ui.game.view.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.wallet.adapter.CouponsAdapter

class GameBestOffersFragment: RightSheetFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.game_best_offers, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back).onOneClick { dismiss() }
        requireView().findViewById<FrameLayout>(R.id.root).onOneClick { dismiss() }
        // Swallow clicks on the content so they don't reach the root, which dismisses the sheet
        requireView().findViewById<ScrollView>(R.id.content).setOnClickListener { }


        val rvRechargeOffers = requireView().findViewById<RecyclerView>(R.id.rv_bestOffers)
        // This first read creates the lazy adapter, which calls requireContext, so it must run
        // while the fragment is attached.
        rvRechargeOffers.adapter = couponsAdapter

        offersViewModel.getUserOffers()
        offersViewModel.offersResponse.observe(viewLifecycleOwner) {
            if (it.success) {
                // On success info is asserted non-null; a null or empty validCodes only hides the
                // list and leaves any earlier items in the adapter.
                if (it.info!!.validCodes.isNullOrEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.rv_bestOffers).visibility = View.GONE

                } else {
                    requireView().findViewById<RecyclerView>(R.id.rv_bestOffers).visibility = View.VISIBLE

                        // The codes are stored before submission, so couponsCodes always holds the
                        // most recent non-null list.
                        it.info.validCodes?.let { it1 -> couponsCodes = it1 }
                        couponsCodes?.let { it1 -> couponsAdapter.submitList(it1) }

                }
            } else {
                // A failed response hides the list too, and the description is shown to the user
                // instead.
                rvRechargeOffers.visibility = View.GONE
                showSnack(it.description)
            }
        }

    }

    private val offersViewModel: OffersViewModel by store()

    /**
     * Stays null until the first successful response that carries codes.
     */
    private var couponsCodes: List<BonusCodes>? = null

    private val couponsAdapter by lazy {
        // Created on first access; the two flags are passed as false and true, and the first
        // callback does nothing.
        CouponsAdapter(requireContext(),
            false,
            true,
            {

            },
            {
                // Opened through childFragmentManager, so the new sheet is owned by this sheet
                // rather than by its activity.
                AddBonusFragment().show(childFragmentManager)
            })
    }

}
