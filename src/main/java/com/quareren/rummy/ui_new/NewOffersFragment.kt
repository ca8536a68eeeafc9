/*
 * Shows the user's lifetime bonus totals, a list of deposit coupons and an offers banner.
 * onCreateView inflates the binding, and onViewCreated then wires a header tap, two LiveData
 * observers and the banner child fragment. onResume starts the view-model fetches on every resume,
 * and their results reach the screen only through the observers registered earlier. Coupons are
 * filtered by the user's category and handed to the nested ItemAdapter. That adapter binds each
 * coupon, cycles four tint colours, and on tap runs the play and address checks before opening
 * NewAddBalanceActivity with the coupon name and minimum deposit.
 */
package com.quareren.rummy.ui_new

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.FragmentNewOffersBinding
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.new_lobby.view.BannerFragment
import com.quareren.rummy.ui.new_lobby.view.BannerType
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.offers.view.PlayerBonusActivity
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class NewOffersFragment : BaseFragment() {

    /**
     * Only its package request in onResume uses it here; nothing on this screen observes the
     * result.
     */
    private val jaxSubscriptionViewModel by store<JaxSubscriptionViewModel>()
    val offersViewModel by store<OffersViewModel>()
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every later use finds it
     * initialised.
     */
    lateinit var binding: FragmentNewOffersBinding

    /**
     * Created in onViewCreated before the offersResponse observer is registered, so that observer
     * never sees it uninitialised.
     */
    private lateinit var itemAdapter: ItemAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.jaxClubHeader.onOneClick {
            val hostActivity = activity
            // A multi-table game screen is not opened again over a running one
            if (hostActivity != null && (PlayerBonusActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity)
            ) {
                log("\$\$\$ launchActivity", PlayerBonusActivity::class.simpleName)
                val intent = Intent(hostActivity, PlayerBonusActivity::class.java)
                // A negative request code asks Android not to deliver a result back to this
                // fragment.
                startActivityForResult(intent, -1, null)
            }
        }
        itemAdapter = ItemAdapter(requireContext())

        // Each of the four lifetime figures is passed through convertTorounded and shown with a ₹
        // prefix.
        offersViewModel.bonusDetails.observe(this) {
            binding.tvTotalBonus.setText("₹${it.lifetimeStats.totalBonus.convertTorounded()}")
            binding.tvWageredBonus.setText("₹${it.lifetimeStats.wageredBonus.convertTorounded()}")
            binding.tvPendingBonus.setText("₹${it.lifetimeStats.pendingBonus.convertTorounded()}")
            binding.tvExpiredBonus.setText("₹${it.lifetimeStats.expiredBonus.convertTorounded()}")
        }
        offersViewModel.offersResponse.observe(this) {
            // Only coupons meant for the user's category are shown
            val couponList = it.info?.bonusCodes?.filter { code ->
                code.category.contains(profileViewModel.userProfileInfo.value?.category)
            }
            // If info or bonusCodes is null, couponList is null, so the section is hidden just as
            // for an empty list.
            if (!couponList.isNullOrEmpty()) {
                binding.llDepositOffersHeading.setVisibility(View.VISIBLE)
                binding.rvCouponsList.setVisibility(View.VISIBLE)
                binding.rvCouponsList.layoutManager = LinearLayoutManager(requireContext())
                // submitList only swaps the backing list, so the notify call on the next line is
                // what makes the adapter redraw.
                itemAdapter.submitList(couponList)
                itemAdapter.notifyDataSetChanged()
                binding.rvCouponsList.adapter = itemAdapter
            } else {
                binding.llDepositOffersHeading.setVisibility(View.GONE)
                binding.rvCouponsList.setVisibility(View.GONE)
            }
        }
        replaceChildFragment(
            BannerFragment(BannerType.OFFERS),
            R.id.bannerLayoutOffers,
            true
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewOffersBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Parses the expiry in the device's default time zone and truncates toward zero; 36 hours
     * ahead gives 129,600,000 ms, which is 1 day, and 12 hours past gives 0 rather than -1.
     */
    private fun daysLeft(expiryDate: String): Long {
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // An input that does not match the pattern makes parse throw ParseException.
        val expDate = dateFormat.parse(expiryDate) as Date
        val currentDate = System.currentTimeMillis()
        val diff: Long = expDate.getTime() - currentDate
        return TimeUnit.MILLISECONDS.toDays(diff)
    }

    override fun onResume() {
        super.onResume()
        // These requests run on every resume, so returning from PlayerBonusActivity or
        // NewAddBalanceActivity refreshes both the totals and the coupons.
        jaxSubscriptionViewModel.getJaxSubscriptionPackages()
        offersViewModel.getUserOffers(true)
        offersViewModel.getBonusDetails()
    }


    class ItemAdapter(val context: Context) :
        RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
        /**
         * The adapter owns this copy of the list, and submitList replaces its whole contents.
         */
        private val items = ArrayList<BonusCodes>()
        /**
         * Rows take these tints in turn by position.
         */
        private val listOfColors = listOf(
            "#FFD769",
            "#8EBEFF",
            "#B7E0B0",
            "#FFD2A8"
        )

                /**
                 * Looks up the coupon_list_item views once per holder, so binding only sets
                 * values.
                 */
                class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val couponHeading: TextView = itemView.findViewById(R.id.tvCouponHeading)
            val couponBody: TextView = itemView.findViewById(R.id.tvCouponBody)
            val percentageOff: TextView = itemView.findViewById(R.id.tvCouponPercentOff)
            val rlCouponList: RelativeLayout = itemView.findViewById(R.id.rlCouponItem)
            val percentOffBackView: View = itemView.findViewById(R.id.vPercentOffBack)
            val icNextButton: AppCompatImageView = itemView.findViewById(R.id.ivCouponItemNext)
            val tvCouponMinMaxDeposit: TextView = itemView.findViewById(R.id.tvCouponMinMaxDeposit)
            val tvInstantCoupon: TextView = itemView.findViewById(R.id.tvInstantCoupon)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(list: List<BonusCodes>) {
            items.clear()
            items.addAll(list)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_list_item, parent, false)
            return ViewHolder(view)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.couponHeading.setText(item.bonus_code)
            holder.couponBody.setText(item.bonus_description1)
            // Uses only the first bonus_details entry, which must exist. For example, usable 10
            // plus issued 15 is shown as the rounded form of 25 followed by %.
            holder.percentageOff.setText("${(item.bonus_details[0].usable_bonus_perncetage + (item.bonus_details[0].issued_bonus_percentage)).convertTorounded()}%")
            // Equivalent to position % 4. For example, position 5 gives index 1 and so the second
            // colour.
            val index = if(position > listOfColors.size-1) position % listOfColors.size else position

            holder.apply {
                rlCouponList.background.setTint(Color.parseColor(listOfColors[index]))
                percentOffBackView.background.setTint(Color.parseColor(listOfColors[index]))
                icNextButton.background.setTint(Color.parseColor(listOfColors[index]))
                tvCouponMinMaxDeposit.setText("Min. Deposit ₹${item.bonus_details[0].min_amout}")
                // The instant tag appears only when the first entry's usable percentage is
                // nonzero.
                if (item.bonus_details[0].usable_bonus_perncetage == 0.0)
                    tvInstantCoupon.visibility = View.GONE
                else
                    tvInstantCoupon.visibility = View.VISIBLE
            }

            // The launch runs only inside both callbacks, the play check first and then the
            // address check. It uses the position captured when this row was bound.
            holder.itemView.onOneClick {
                currentActivity?.checkUserAllowToPlay {
                    currentActivity?.checkUserAddressVerificationStatus {
                        // A multi-table game screen is not opened again over a running one
                        if (NewAddBalanceActivity::class.java.simpleName != "MultiTableGameActivity"
                            || currentActivity == null
                            || currentActivity !is MultiTableGameActivity
                        ) {
                            log("\$\$\$ launchActivity", NewAddBalanceActivity::class.simpleName)
                            val intent = Intent(context, NewAddBalanceActivity::class.java)
                            intent.putExtra("COUPON_NAME", items[position].bonus_code)
                            // The minimum deposit travels as a String extra, not as a number.
                            intent.putExtra("AMOUNT_TO_ADD", items[position].bonus_details[0].min_amout.toString())
                            context.startActivity(intent, null)
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // Counts the filtered coupons last passed to submitList.
            return items.size
        }
    }
}
