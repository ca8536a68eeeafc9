/*
 * Shows the player's available offers as a coupon list and hands the picked coupon back to the
 * screen that opened it. onCreate attaches the adapter, asks OffersViewModel for the offers and
 * observes the reply. handleOffersResponse merges the server's valid codes with a free-roll
 * tournament from the shared TournysViewModel and the first special-leaderboard entry, then
 * submits the list. A tap goes through goToWalletScree, which either shows the banned-states sheet
 * or returns the coupon and finishes.
 */
package com.quareren.rummy.ui.lobby.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.showBannedStatesBottomSheet
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.offers.model.BonusOffersResponse
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardList
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.adapter.CouponsAdapter
import com.quareren.rummy.utils.Constants

class BestOffersActivity : BaseActivity() {
    var amount = ""
    val PAYMENTRESPONSE = 2
    var selectedPaymentMode = "others"
    /**
     * When non-null this overrides HomeViewModel in isCash: "REAL" means cash and any other value
     * means not cash.
     */
    var forceGameMode: String? = null
    /**
     * Used as the result code passed to setResult, not as a request code.
     */
    private val REQUESTCODE_PROMO = 101
    /**
     * Filled only from a successful response with valid codes; the adapter's position callback
     * indexes into it.
     */
    var couponsCodes: List<BonusCodes>? = null

    var bottomSheetDialog: BottomSheetDialog? = null


    /**
     * The first callback receives the tapped BonusCodes directly; the second receives a position
     * and looks it up in couponsCodes, doing nothing while couponsCodes is null.
     */
    private val couponsAdapter by lazy {
        CouponsAdapter(this, false, true, {
            goToWalletScree(it)
        }, { position ->
            couponsCodes?.let { goToWalletScree(it[position]) }
        }, true,true)
    }


    /**
     * NewInstanceFactory means OffersViewModel is built without constructor arguments, so activity
     * and context are set here on first access.
     */
    private val viewModel: OffersViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[OffersViewModel::class.java].apply {
            activity = this@BestOffersActivity
            context = this@BestOffersActivity

        }
    }

    private val paymentViewModel: PaymentViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[PaymentViewModel::class.java].apply {
            activity = this@BestOffersActivity
            context = this@BestOffersActivity

        }
    }

    // Shared store view model, kept across owners through Vita
    private val tourneyVM: TournysViewModel by lazy {
        vita.with(VitaOwner.Multiple(this)).getViewModel<TournysViewModel>().apply {
            activity = this@BestOffersActivity
            isStore = true
        }
    }
    /**
     * Source of the isCash LiveData read by isCash when forceGameMode is null.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[HomeViewModel::class.java].apply {
            activity = this@BestOffersActivity
            context = this@BestOffersActivity
        }
    }

    fun goToWalletScree(bonusCode: BonusCodes) {
        // The banned-states sheet appears only for non-staff users in cash mode whose stored
        // BANNED_STATE flag is true; everyone else gets the coupon.
        if (!profileViewModel.isStaff && isCash() && retrievePermanentBoolean(
                "BANNED_STATE", false
            )
        ) {
            showBannedStatesBottomSheet()
        } else {
            val eventName = Constants.FirebaseCustomEvents.Home_Offers_OpenCoupon.event
            val params = Bundle()
            params.putString("coupon_code", bonusCode.bonus_code)
            triggerCustomFirebaseEvent(eventName, params)
            // The coupon travels back in this activity's own launching intent, with result code
            // 101 instead of RESULT_OK, so the caller must check for 101.
            intent.putExtra("BONUS_CODE_APPLIED", bonusCode)
            setResult(REQUESTCODE_PROMO, intent)
            finish()

        }
    }




    private fun initUi() {
        supportActionBar?.hide()
        findViewById<ImageView>(R.id.iv_back).onOneClick {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_toolbarTitle).text =
            getString(R.string.bonus_and_promotions)
    }

    companion object {
        private fun BestOffersActivity.handleOffersResponse(response: BonusOffersResponse) {
            // info is force-unwrapped, so a successful response without info throws here.
            if (response.success) {
                if (response.info!!.validCodes.isNullOrEmpty()) {
                    // Starts with a default BonusCodes placeholder; the leaderboard and free-roll
                    // items are each inserted at index 0, giving the order free roll, leaderboard,
                    // placeholder.
                    val list = arrayListOf(BonusCodes())
                    if (!specialLeaderboardList.isNullOrEmpty()) {
                        try {
                            list.add(
                                0,
                                BonusCodes(splLBData = specialLeaderboardList!![0])
                            )
                        } catch (e: Exception) {
                            e.printTrace()
                        }
                    }
                    var tournyId =
                        (tourneyVM.activeTournaments.value)?.info?.find {
                            val planDetails = it.planDetails
                            planDetails?.isDiscountApplicable == true && planDetails.discountEntryFee == 0 && !it.userJoined
                        }
                    if (null != tournyId) {
                        list.add(
                            0,
                            BonusCodes(freeRoll = tournyId)
                        )

                    }
                    couponsAdapter.submitList(list)
                } else {
                    // Only this branch changes these visibilities; the other branches leave the
                    // layout's defaults.
                    findViewById<RecyclerView>(R.id.rv_best_offers).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_no_best_offers).visibility = View.GONE
                    response.info.validCodes?.let {
                        this.couponsCodes = response.info.validCodes
                    }

                    // validCodes is known non-empty here, so arr[0] cannot fail. The first code is
                    // kept and appended again at the end, e.g. codes [A, B] become [A, B,
                    // freeRoll, leaderboard, A].
                    var arr = response.info.validCodes!!.toMutableList()
                    val mandatoryDepositCoupon = arr[0]
                    var tournyId =
                        (tourneyVM.activeTournaments.value)?.info?.find {
                            val planDetails = it.planDetails
                            planDetails?.isDiscountApplicable == true && planDetails.discountEntryFee == 0 && !it.userJoined
                        }
                    if (null != tournyId) {
                        arr.add(
                            BonusCodes(freeRoll = tournyId)
                        )

                    }
                    if (!specialLeaderboardList.isNullOrEmpty()) {
                        try {
                            log("spl_lb_data1", specialLeaderboardList)
                            arr.add(
                                arr.size,
                                BonusCodes(splLBData = specialLeaderboardList!![0])
                            )
                        } catch (e: Exception) {
                            e.printTrace()
                        }
                    }
                    arr.add(mandatoryDepositCoupon)

                    couponsAdapter.submitList(arr)
                }
            } else {
                // On failure the placeholder comes first, the leaderboard item is appended after
                // it, and the free roll is inserted at 0, giving [freeRoll, placeholder,
                // leaderboard].
                var tournyData: ActiveTournamentsInfo? = null
                val list = arrayListOf(BonusCodes())
                if (!specialLeaderboardList.isNullOrEmpty()) {
                    try {
                        list.add(
                            BonusCodes(splLBData = specialLeaderboardList!![0])
                        )
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                }

                var activeTournaments =
                    (tourneyVM.activeTournaments.value)
                if (null != activeTournaments) {
                    // The find lambda stores the match in tournyData as a side effect; find's own
                    // return value is ignored.
                    activeTournaments.info?.find {
                        val planDetails = it.planDetails
                        if (planDetails?.isDiscountApplicable == true && planDetails.discountEntryFee == 0 && !it.userJoined) {
                            tournyData = it
                            true
                        } else {
                            false
                        }
                    }
                    if (null != tournyData)
                        list.add(
                            0,
                            BonusCodes(freeRoll = tournyData)
                        )

                }
                couponsAdapter.submitList(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_best_offers)
        initUi()
        // The adapter is attached before any response can arrive, so the first submitList has a
        // list to update.
        findViewById<RecyclerView>(R.id.rv_best_offers).adapter = couponsAdapter
        viewModel.getUserOffers()
        // LiveData delivers its latest value to a new active observer, so a response already
        // posted before this call is still handled.
        viewModel.offersResponse.observe(this) { handleOffersResponse(it) }
    }

    fun isCash(): Boolean {
        // forceGameMode takes precedence; otherwise homeViewModel.isCash.value is force-unwrapped
        // and throws if it has not been set.
        return forceGameMode?.let { it == "REAL" } ?: homeViewModel.isCash.value!!
    }
}
