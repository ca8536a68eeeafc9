/*
 * Hosts a real-money games list as a child fragment and, for the "all" club type, loads new-user
 * bonus offers into a swipeable carousel above it. Offers arrive through the view model's
 * offersResponse LiveData into showBonusOffers, which fills both couponsAdapter and couponsCodes.
 * Tapping a coupon sends a logged-in user to the wallet on HomeActivity and shows the
 * mobile-number popup to anyone else. headerHandler and headerRunnable auto-advance the carousel:
 * each page change, and each resume, schedules the next step 3 seconds later, and pausing cancels
 * it.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import binding.bindViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.components.OffsetPageTransformer
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.offers.model.BonusOffersResponse
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.wallet.adapter.CouponsAdapter
import com.quareren.rummy.utils.Constants

class GuestUserGameAndOffersFragment : BaseFragment() {
    var position = 0
    var clubType = "all"
    var amount = ""

    /**
     * Created on first use and bound to the host activity, which must be a BaseActivity or the
     * cast fails.
     */
    private val viewModel: OffersViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(OffersViewModel::class.java)
        bindViewModel(model, activity as BaseActivity, this)
        model
    }
    /**
     * Same list as the adapter's contents; the click handler indexes it by the tapped position
     * with !!, so it must be set before any coupon can be clicked.
     */
    private var couponsCodes: List<BonusCodes>? = null

    /**
     * The second lambda gets the tapped item's position; requireContext means first use must
     * happen while attached.
     */
    private val couponsAdapter: CouponsAdapter by lazy {
        CouponsAdapter(
            requireContext(), true, true, { }, {
                if (isLoggedIn()) {
                    val currentActivity = requireActivity()
                    currentActivity.checkUserAllowToPlay {
                        val couponsCode = couponsCodes!![it]
                        triggerCustomFirebaseEvent(
                            Constants.FirebaseCustomEvents.Home_Offers_OpenCoupon.event,
                            Bundle().apply {
                                putString("coupon_code", couponsCode.bonus_code)
                            },
                        )
                        // Cancels the pending auto-advance so the carousel stays put while the
                        // wallet opens.
                        headerHandler.removeCallbacks(headerRunnable)
                        if (activity is HomeActivity) {
                            (activity as HomeActivity).onWalletClicked(true, couponsCode)
                        }
                    }
                } else {
                    (activity as GuestUserActivity).enterMobileNumberPopup()
                }
            }, true
        )
    }

    companion object {
        /**
         * The only place these argument keys are written; onViewCreated reads them back with
         * requireArguments, which throws if the fragment was created without arguments.
         */
        fun newInstance(position: Int, clubType: String): GuestUserGameAndOffersFragment {
            val fragment = GuestUserGameAndOffersFragment()
            val args = Bundle()
            args.putInt("tabPosition", position)
            args.putString("clubType", clubType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_guestuser_games_offers, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        position = requireArguments().getInt("tabPosition", 0)
        clubType = requireArguments().getString("clubType") ?: "all"

        // Forwards the tab position to the child games fragment.
        val bundle = Bundle()
        bundle.putInt("tabPosition", position)

        val cashGamesFragment = CashGamesFragment().apply {
            forceGameMode = "REAL"
            hideFilters = true
            hideUpComingTourneys = true
            type = clubType
            showSplLbTopBar = false
            tabPosition = tabPosition
            arguments = bundle
        }

        replaceChildFragment(cashGamesFragment, R.id.cashGamesFL)

        // Offers are fetched only inside GuestUserActivity, 2 seconds after view creation, and
        // only when clubType is "all".
        if (requireActivity() is GuestUserActivity) {
            log("bonusOfferList")
            timeOut(2000L) {
                if (clubType == "all") {
                    viewModel.getNewUserOffers()
                }
            }
        }

        // Initialize ViewPager2 for the offers
        val offersViewPager = requireView().findViewById<ViewPager2>(R.id.rv_best_offers)
        offersViewPager.setPageTransformer(OffsetPageTransformer(0, 16.dpToPx()))
        // Fires for swipes and for the runnable's own setCurrentItem, so one pending advance is
        // always re-armed 3000 ms after the latest page change; the runnable itself never
        // reschedules.
        offersViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                headerHandler.removeCallbacks(headerRunnable)
                headerHandler.postDelayed(headerRunnable, 3000)
            }
        })

        // Profile updates are observed only when logged in, so guests keep the layout's default
        // padding.
        if (isLoggedIn()) {
            profileViewModel.userProfileInfo.observe(viewLifecycleOwner) {
                applyPaidUserPadding(it)
            }
        }

        // For any other club type the offers section stays hidden and offersResponse is never
        // observed.
        if (clubType == "all") {
            viewModel.offersResponse.observe(viewLifecycleOwner) {
                showBonusOffers(it)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_offers).visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        headerHandler.removeCallbacks(headerRunnable)
    }

    /**
     * Restarts auto-advance; together with onPause this keeps the carousel still while the
     * fragment is not resumed.
     */
    override fun onResume() {
        super.onResume()
        headerHandler.postDelayed(headerRunnable, 3000)
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment.
     */
    private val headerHandler = Handler()
    /**
     * Advances one page and wraps from the last page to the first: with 3 offers, page 2 goes to 0
     * and page 0 goes to 1. Any exception is swallowed, for example requireView throwing after the
     * view is destroyed.
     */
    private val headerRunnable = Runnable {
        try {
            val offersViewPager = requireView().findViewById<ViewPager2>(R.id.rv_best_offers)
            if (offersViewPager.currentItem == couponsAdapter.currentList.size - 1) {
                offersViewPager.setCurrentItem(0, true)
            } else {
                offersViewPager.setCurrentItem(offersViewPager.currentItem + 1, true)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Padding is cleared only when the profile is known and its category is not "PAIDUSER"; a null
     * profile leaves the padding as is.
     */
    private fun applyPaidUserPadding(userProfileDetailsInfo: UserProfileDetailsInfo?) {
        if (userProfileDetailsInfo != null && userProfileDetailsInfo.user_category != "PAIDUSER") {
            requireView().findViewById<LinearLayout>(R.id.mainContent).padding(0, 0, 0, 0, 0)
        }
    }

    /**
     * An unsuccessful response, or a successful one with a null or empty validNewUserCodes, hides
     * the offers section; on success info is assumed non-null.
     */
    private fun showBonusOffers(response: BonusOffersResponse) {
        if (response.success) {
            val offerList = response.info!!.validNewUserCodes
            if (offerList.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_offers).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_offers).visibility = View.VISIBLE
                val viewPager = requireView().findViewById<ViewPager2>(R.id.rv_best_offers)
                viewPager.adapter = couponsAdapter

                val cashGamesFLParam = requireView().findViewById<android.widget.FrameLayout>(R.id.cashGamesFL)
                // A negative top margin is applied to the games container only when offers are
                // shown.
                cashGamesFLParam.margins(0, -20, 0, 0)
                
                // Connect page indicator
                TabLayoutMediator(
                    requireView().findViewById(R.id.offersIndicator),
                    viewPager
                ) { _: TabLayout.Tab, _: Int -> 
                    // Tabs get no labels; the TabLayout only serves as a page indicator
                }.attach()

                // Assigned before submitList so the click handler's indices line up with the
                // adapter's items.
                couponsCodes = offerList
                couponsAdapter.submitList(offerList)
                // A single page needs no indicator, so it is shown only for two or more offers; a
                // single offer gets a 10dp bottom margin instead.
                requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.offersIndicator).visibility = if (offerList.size > 1) View.VISIBLE else View.GONE
                if (offerList.size == 1) {
                    viewPager.marginBottom(10.dpToPx())
                }
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_offers).visibility = View.GONE
        }
    }

}
