/*
 * Shows the offers screen of the home lobby: an auto-advancing coupon carousel with page dots, a
 * three-column scratch-card grid, a banner child fragment and links that open the scratch-card,
 * referral, bonus and refer-and-earn screens. View setup runs from onViewCreated through initUI. A
 * Handler posts headerRunnable to move the carousel one page every 3 seconds, and the page-change
 * callback re-posts it after each move. Offers are fetched again through the view model whenever
 * the fragment becomes visible, except on its first resume. Results from the launched screens come
 * back through onActivityResult, which opens the wallet with an applied bonus code or reloads the
 * scratch cards.
 */
package com.quareren.rummy.ui.offers.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.quareren.rummy.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.FragmentOffersBinding
import com.quareren.rummy.databinding.OffersItemsNewBinding
import com.quareren.rummy.databinding.VpGridViewItemBinding
import com.quareren.rummy.extensions.changeDrawableGradientColorWithBorderColor
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.setCouponsTimer
import com.quareren.rummy.extensions.showBannedStatesBottomSheet
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.view.BannerFragment
import com.quareren.rummy.ui.new_lobby.view.BannerType
import com.quareren.rummy.ui.offers.adapter.ScratchCardsAdapter
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.offers.model.TotalScratchCards
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.refer_earn.view.ReferAndEarnActivityNew
import com.quareren.rummy.ui.refer_earn.viewModel.ReferAndEarnViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.adapter.CouponsAdapter
import com.quareren.rummy.ui.wallet.view.BonusDistributionActivity
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.GridSpacingItemDecoration
import kotlinx.android.synthetic.main.fragment_offers.*
import kotlinx.android.synthetic.main.vp_grid_view_item.view.*
import java.io.Serializable
import java.util.concurrent.TimeUnit

class OffersFragment : BaseFragment() {

    /**
     * Guards against launching a second ScratchCardActivity from repeated taps; onItemClicked sets
     * it and onActivityResult clears it only in the branch that handles result code
     * REQUESTCODE_SCRATCH_CARD, so until such a result arrives, further card taps do nothing.
     */
    private var isScratchCardActivityOpen = false
    var selectedPaymentMode = "others"
    var amount = ""
    var isFirstDisplay = true

    var bottomSheetDialog : BottomSheetDialog?= null

    private var scratchCards: ArrayList<TotalScratchCards>? = null
    /**
     * Built on first access; if the fragment has no context at that moment the lazy value is null
     * and stays null, and rv_scratchCards then gets no adapter.
     */
    val scratchCardsAdapter: ScratchCardsAdapter? by lazy {
        context?.let { ccontext ->
            ScratchCardsAdapter(ccontext, ::onItemClicked)
        }
    }

    /**
     * Scoped to this fragment through NewInstanceFactory, and on first access it is handed the
     * host activity (cast to BaseActivity) and this fragment.
     */
    private val referAndEarnViewModel: ReferAndEarnViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(ReferAndEarnViewModel::class.java).apply {
            this.activity = (this@OffersFragment.activity as BaseActivity)
            this.baseFragment = this@OffersFragment
        }
    }

    /**
     * Opens the tapped card in ScratchCardActivity with a shared-element transition from the
     * tapped view, passing the card as a Serializable extra under SCRATCH_CARD_ITEM and using
     * REQUESTCODE_SCRATCH_CARD.
     */
    private fun onItemClicked(view: View, scratchCard: TotalScratchCards) {
        if (!isScratchCardActivityOpen) {
            isScratchCardActivityOpen = true
            var intent = Intent(activity, ScratchCardActivity::class.java)
            intent.putExtra("SCRATCH_CARD_ITEM", scratchCard as Serializable)
            val transitionName = getString(R.string.transaction_name)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity as FragmentActivity, view,
                transitionName
            )
            startActivityForResult(intent, REQUESTCODE_SCRATCH_CARD, options.toBundle())
        }
    }

    /**
     * ViewModels made through the default factory receive no creation extras.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentOffersBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_offers, container, false)
        binding.apply {
            // Specify the binding variables and objects we will use in the layout.
            host = this@OffersFragment
        }

        return binding.root
    }


    /**
     * Tied to viewLifecycleOwner, so it must first be touched only while a view exists;
     * onHiddenChanged, onResume and onActivityResult all reach it after onCreateView.
     */
    private val viewModel: OffersViewModel by lazy {
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<OffersViewModel>().apply {
            activity = (this@OffersFragment.activity as BaseActivity)
            isStore = true
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, for example when switched back to from another
        // screen, the offers list is fetched again.
        if (!hidden) viewModel.getUserOffers(false, false)
    }


    override fun onPause() {
        super.onPause()
        // Stops the carousel while the screen is paused so the runnable does not keep moving pages
        // in the background.
        headerHandler.removeCallbacks(headerRunnable)
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips the fetch and only clears the flag; every later resume reloads
        // the offers. The carousel timer restarts on every resume.
        if(!isFirstDisplay) viewModel.getUserOffers(false, false)
        isFirstDisplay = false
        headerHandler.postDelayed(headerRunnable, 3000)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts an offers-type banner into bannerLayout; the host activity is then cast to
        // HomeActivity, so this fragment fails with a ClassCastException under any other activity.
        replaceChildFragment(BannerFragment(BannerType.OFFERS),
            R.id.bannerLayout, true)

        (activity as HomeActivity).setScreenTop("")
        initUI()
    }



    private val headerHandler = Handler()
    /**
     * Moves the carousel forward one page, wrapping to the first page after the last; with 4
     * coupons, item 3 goes to 0 and item 1 goes to 2. It runs once per post, and the repeat comes
     * from onPageSelected posting it again. Any exception thrown here, such as touching vp_offers
     * after the view is gone, is caught and dropped.
     */
    private val headerRunnable = Runnable {
        try {
            if (vp_offers.currentItem == couponsAdapter.currentList.size - 1) {
                vp_offers.setCurrentItem(0, true)
            } else {
                vp_offers.setCurrentItem(vp_offers.currentItem + 1, true)
            }
        } catch (e: Exception) {
        }
    }

    private val couponsAdapter by lazy {
        CouponsAdapter(
            requireContext(), true, true,
            {
                // Shows the banned-states sheet instead of opening the coupon only when the user
                // is not staff, the stored isCash flag is true (its default when never stored) and
                // the permanent BANNED_STATE flag is true.
                if(!profileViewModel.isStaff && retrieveBoolean("isCash", true) && retrievePermanentBoolean("BANNED_STATE", false)){
                    this.context?.let {
                        it.showBannedStatesBottomSheet()
                    }
                }else{
                    triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.Home_Offers_OpenCoupon.event, Bundle().apply {
                        putString("coupon_code", it.bonus_code)
                    })
                    // The carousel is stopped before switching to the wallet, which opens with the
                    // tapped coupon.
                    headerHandler.removeCallbacks(headerRunnable)
                    (requireActivity() as HomeActivity).onWalletClicked(true, it)
                }
            }, {

            }, false, true
        )
    }

    /**
     * PagerAdapter in which each page holds one inner list of offers laid out in a single row, so
     * addData expects the offers already split into groups.
     */
    inner class OffersVPAdapter(
        val context: Context,
        val onItemClicked: (BonusCodes) -> Unit
    ) :
        PagerAdapter() {

        fun addData(list: List<List<BonusCodes>>) {
            offersList = list
            notifyDataSetChanged()
        }

        /**
         * Reporting POSITION_NONE for every page makes notifyDataSetChanged in addData destroy and
         * rebuild all pages rather than keep stale ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getCount(): Int {
            return offersList.size
        }

        var offersList: List<List<BonusCodes>> = listOf()

        override fun instantiateItem(collection: ViewGroup, position: Int): View {
            val layoutInflater =
                LayoutInflater.from(context)
            val binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.vp_grid_view_item,
                collection, false
            ) as VpGridViewItemBinding
            val view = binding.root as ViewGroup

            // The freshly inflated page starts empty here and is filled with one card per offer of
            // this page's group.
            view.ll_offersGroup.removeAllViews()

            offersList[position].forEachIndexed { index, it ->
                var binding : OffersItemsNewBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.offers_items_new,
                    collection, false
                )
                view.ll_offersGroup.addView(binding.root)
                binding.data = it
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // Card width is a third of the screen width less 64dp; on a 1080px screen at
                // density 3 that is (1080 - 192) / 3 = 296px. Every card but the one at index 2
                // gets a 12dp end margin.
                val dpWidth = context.resources.displayMetrics.widthPixels - dpToPx(64)
                log("dpWidth",dpWidth)
                params.width = dpWidth / 3
                if (index != 2)
                    params.marginEnd = dpToPx(12)
                binding.root.layoutParams = params
                binding.root.run {
                    onOneClick {
                        onItemClicked(it)
                    }
                }

                binding.tvUsagesLeft.text = "-  "+ it.usagesLeft
                // Time left is the bonus end date in milliseconds minus now; DAYS.convert drops
                // the remainder, so 36 hours left gives 1 day and anything under 24 hours gives 0.
                val totalDiff = getFormattedDate(it.bonus_end_date) - System.currentTimeMillis()

                val days = TimeUnit.DAYS.convert(totalDiff, TimeUnit.MILLISECONDS)
                // A value of 0 matches the first branch and shows Today. Any positive day count
                // shows that number, and a negative count shows the expired string.
                when(days.toInt()){
                    0->{
                        binding.tvTimeLeft.text = "- Today"
                    }
                    in 0..Int.MAX_VALUE ->{
                        binding.tvTimeLeft.text = "-  "+ days.toString()
                    }else->{
                        binding.tvTimeLeft.text = context.getString(R.string.expired)
                    }
                }
                // A live countdown to the end date is started only for offers that fall in the
                // zero-day case.
                if(days.toInt() == 0)
                    binding.tvTimer.setCouponsTimer(getFormattedDate(it.bonus_end_date))
                // Popular offers get the popular banner, a border colour on the gradient
                // background and gold cash-back text with the golden ticket icon. Other offers get
                // a transparent border, white text and the small ticket icon.
                if(it.is_popular){
                    binding.llPopularOffer.visibility = View.VISIBLE
                    binding.llNormalOffer.visibility = View.GONE
                    binding.flOffers.changeDrawableGradientColorWithBorderColor("#48297a", "#100225", "#b7adc7", R.drawable.offers_gray_gradient_5dp)
                    binding.tvCashBackAmount.setTextColor(Color.parseColor("#d7bb00"))
                    binding.tvCashBackTickets.setTextColor(Color.parseColor("#d7bb00"))
                    binding.tvCashBackTickets.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ticket_golden2, 0, 0, 0)

                }else{
                    binding.llPopularOffer.visibility = View.GONE
                    binding.llNormalOffer.visibility = View.VISIBLE
                    binding.flOffers.changeDrawableGradientColorWithBorderColor("#48297a", "#100225", "#00000000", R.drawable.offers_gray_gradient_5dp)
                    binding.tvCashBackAmount.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvCashBackTickets.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvCashBackTickets.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ticket_icon_tiny, 0, 0, 0)
                }
            }
            // The page must be added to the container and the same view returned, because
            // isViewFromObject matches a page to its key by identity.
            collection.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private fun initUI() {
        // The carousel uses couponsAdapter. Any user swipe or automatic move cancels the pending
        // runnable and posts it again, so the next automatic move always comes 3 seconds after the
        // latest page change.
        vp_offers.adapter = couponsAdapter
        vp_offers.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                headerHandler.removeCallbacks(headerRunnable)
                headerHandler.postDelayed(headerRunnable, 3000)
            }
        })
        // The tab configuration block is empty, so the tabs carry no labels and act only as page
        // indicators tied to vp_offers.
        TabLayoutMediator(offersIndicator, vp_offers, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->

        }).attach()
        rv_scratchCards.adapter = scratchCardsAdapter
        val spanCount = 3
        val spacing = dpToPx(40)
        // Scratch cards are spaced in three columns with 40dp gaps.
        rv_scratchCards.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, false))
        // The arrow suffix is appended to the text loaded from the layout; since initUI runs once
        // per created view, each new view gets exactly one arrow.
        view_all_offers.text = "${view_all_offers.text} >"
        tv_more.text = "${tv_more.text} >"

        // Each launch is skipped while a multi-table game is in the foreground
        tv_more.onOneClick{
            val hostActivity = activity
            if (hostActivity != null && (AllScratchCardActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", AllScratchCardActivity::class.java.simpleName)
                val intent = Intent(hostActivity, AllScratchCardActivity::class.java)
                // Only this link uses REQUESTCODE_SCRATCH_CARD; the other links below pass -1.
                startActivityForResult(intent, REQUESTCODE_SCRATCH_CARD, null)
            }
        }
        ll_referral.onOneClick {
            val hostActivity = activity
            if (hostActivity != null && (AllReferralsActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", AllReferralsActivity::class.java.simpleName)
                val intent = Intent(hostActivity, AllReferralsActivity::class.java)
                intent.putExtra(
                    "from",
                    "newReferralScheme"
                )
                startActivityForResult(intent, -1, null)
            }
        }
        ll_bonusAndPromo.onOneClick {
            val hostActivity = activity
            if (hostActivity != null && (BonusDistributionActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", BonusDistributionActivity::class.java.simpleName)
                val intent = Intent(hostActivity, BonusDistributionActivity::class.java)
                startActivityForResult(intent, -1, null)
            }
        }
        referral_new_iv.onOneClick {
            val hostActivity = activity
            if (hostActivity != null && (ReferAndEarnActivityNew::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", ReferAndEarnActivityNew::class.java.simpleName)
                val intent = Intent(hostActivity, ReferAndEarnActivityNew::class.java)
                startActivityForResult(intent, -1, null)
            }
        }

    }

    /**
     * These values are compared with the result code in onActivityResult, not the request code.
     */
    private val REQUESTCODE_PROMO = 101;
    private val REQUESTCODE_SCRATCH_CARD = 1;
    private val tourneyVM: TournysViewModel by lazy {
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<TournysViewModel>().apply {
            activity = (this@OffersFragment.activity as BaseActivity)
            isStore = true
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 101 with data carries the applied bonus code under BONUS_CODE_APPLIED;
        // when present it opens the wallet with that code in HomeActivity.
        if (resultCode == REQUESTCODE_PROMO && data != null) {
            val bonusCode = data.getSerializableExtra("BONUS_CODE_APPLIED") as BonusCodes?
            bonusCode?.let {
                (requireActivity() as HomeActivity).onWalletClicked(true, it)
            }
        }
        // A result code of 1 with data reloads the scratch-card list only when isRefresh is true,
        // then clears the open-card guard so another card can be launched.
        if (resultCode == REQUESTCODE_SCRATCH_CARD && data != null) {
            val refreshRequired = data.getBooleanExtra("isRefresh", false)
            if(refreshRequired){
                viewModel.getScritchCardsList(false)
            }
            isScratchCardActivityOpen = false
        }
    }
}
