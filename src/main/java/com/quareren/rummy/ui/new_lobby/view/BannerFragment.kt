/*
 * Shows a swipeable row of promotional banners with page dots, taken from the user profile's
 * banner list and filtered by the fragment's BannerType. Each profile emission builds a fresh
 * list, hands it to BannerPagerAdapter, redraws the dots and restarts a coroutine that advances
 * the pager on each banner's own delay. For the lobby type, a second observer on the Jax club
 * config appends or removes a tournament card in that same list. The adapter draws either an image
 * banner or a tournament card, and every tap goes back through one lambda that maps
 * banner_destination to an activity.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quareren.rummy.R
import com.quareren.rummy.extensions.store
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.formatTime
import com.quareren.rummy.extensions.getDayOfMonthSuffix
import com.quareren.rummy.extensions.isTimePassed
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.WebViewActivity
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.jacks_club.viewmodel.JaxViewModel
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.profile.viewModel.ProfileViewModel
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import com.quareren.rummy.ui_new.ReferAndEarnActivity
import com.quareren.rummy.utils.loadImage
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import colors.ContrastColors
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * bannerType picks which profile banners appear, by substring match on each banner's type, and
 * only LOBBY adds the tournament card.
 */
class BannerFragment(val bannerType: BannerType = BannerType.LOBBY) : Fragment() {
    private val profileViewModel: ProfileViewModel by store<ProfileViewModel>()
    val jaxViewModel: JaxViewModel by store<JaxViewModel>()
    /**
     * Handle to the auto-swipe loop; it is cancelled before each relaunch so only one loop runs,
     * and again in onDestroyView because its scope is not tied to the lifecycle.
     */
    private var swipeJob: Job? = null

    /**
     * Rebuilds the dot row from scratch with count dots, the first golden and the rest grey; both
     * observers call it after changing the list so the dot count matches the pages.
     */
    private fun showDots(count: Int) {
        val dots = requireView().findViewById<LinearLayout>(R.id.dots_view)
        dots.removeAllViews()
        for (index in 0 until count) {
            val imageView = ImageView(requireContext())
            imageView.padding(0, 0, 0, 10, 0)
            imageView.setImageResource(if (index == 0) R.drawable.dot_golden else R.drawable.dot_grey)
            dots.addView(imageView)
        }
    }

    fun addDots() {
        val imageView = ImageView(requireContext())
        imageView.loadImage(R.drawable.dot_golden)
        imageView.loadImage(R.drawable.dot_grey)
        requireView().findViewById<LinearLayout>(R.id.dots_view).addView(imageView)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_banner, container, false)
    }

    override fun onDestroyView() {
        // The loop runs in a plain Main-dispatcher scope, so without this cancel it would keep
        // driving the pager after the view is gone.
        swipeJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty starting list; the pager shows nothing until the first profile emission calls
        // updateData.
        val bannerData = ArrayList<UserProfileDetailsInfo.Banner>()

        // Maps banner_destination, compared as a plain string against enum names, to the screen to
        // open; an unmatched or null destination falls through to Refer and Earn.
        var bannerPagerAdapter = BannerPagerAdapter(requireContext(), bannerData) { banner, isJaxClicked ->
            when (banner.banner_destination) {
                BannerDestination.PAGE_REFER_AND_EARN.name -> {
                    launchActivity<ReferAndEarnActivity>()
                }
                BannerDestination.PAGE_SUBSCRIPTION_COMPARISON.name -> {
                    launchActivity<HomeActivity> {
                        putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                    }
                }
                BannerDestination.PAGE_JAX_CLUB_GAME_PAGE.name -> {
                    launchActivity<HomeActivity> {
                        putExtra("KEY_OPEN_JAX_CLUB_PAGE",true)
                    }
                }
                BannerDestination.PAGE_TRIAL_SUBSCRIPTION_PAGE.name -> {
                    // web_url doubles as a coupon name here and is sent as COUPON_NAME only when
                    // it is non-empty.
                    if(banner.web_url.isNullOrEmpty()) {
                        launchActivity<NewAddBalanceActivity>()
                    } else{
                        launchActivity<NewAddBalanceActivity> {
                            putExtra("COUPON_NAME", banner.web_url)
                        }
                    }
                }
                BannerDestination.WEB_REDIRECTION.name -> {
                    launchActivity<WebViewActivity> {
                        putExtra("ACTIVITY_TITLE", " ")
                        putExtra("ACTIVITY_URL", banner.web_url)
                    }
                }
                BannerDestination.PAGE_CLUB.name -> {
                    launchActivity<HomeActivity> {
                        putExtra(HomeActivity.DESTINATION, HomeActivity.CLUB)
                    }
                }
                BannerDestination.TOURNAMENT_APP.name -> {
                    // Nothing opens when tournamentInfo is null; otherwise the tournament config
                    // travels as a JSON extra.
                    banner.tournamentInfo?.let {
                        launchActivity<JaxClubDetailsActivity> {
                           putJsonExtra("jaxClubConfigInfo",it)
                        }
                    }
                }
                BannerDestination.PAGE_ADD_BALANCE.name -> {
                    launchActivity<NewAddBalanceActivity>()
                }
                else -> {
                    launchActivity<ReferAndEarnActivity>()
                }
            }
        }
        requireView().findViewById<ViewPager2>(R.id.banner_view).adapter = bannerPagerAdapter
        profileViewModel.userProfileInfo.observe(viewLifecycleOwner, Observer {
            val banner = it?.banner
            val bannerList = ArrayList<UserProfileDetailsInfo.Banner>()
            // contains with ignoreCase false is a case-sensitive substring test, so for OFFERS a
            // banner typed OFFERS2 also matches, while a banner with a null type never does.
            banner?.filter { it.type?.contains(bannerType.name, false) == true }?.forEach { bannerList.add(it) }
            // Each profile emission builds a new bannerList; removing the earlier Jax observers
            // leaves a single one, bound to that latest list.
            jaxViewModel.jaxClubConfig.removeObservers(viewLifecycleOwner)
            // Only the lobby row gets the tournament card; the other types never observe the Jax
            // config.
            if (bannerType.name == BannerType.LOBBY.name)
                jaxViewModel.jaxClubConfig.observe(viewLifecycleOwner, Observer { list ->
                    // Adds the upcoming tournament banner, or removes it once it has started or been joined
                    list?.let {
                        // Checking for an existing card keeps repeated config emissions from
                        // appending a second tournament card.
                        var bannerTournament = bannerList.filter { it.banner_destination == BannerDestination.TOURNAMENT_APP.name }
                        if(bannerTournament.isNullOrEmpty()) {
                            // Only the first config entry tagged TOURNAMENT_BANNER is used; a new
                            // card goes at the end of the list with type LOBBY and a 30000 ms
                            // swipe delay.
                            val jaxClubTournamentBanners = list.filter { it.tooltip_tag == "TOURNAMENT_BANNER" }
                            if(jaxClubTournamentBanners.isNotEmpty()) {
                                val jaxClubTournamentBanner = jaxClubTournamentBanners[0]

                                if (!jaxClubTournamentBanner.game_start_time.isTimePassed() && !jaxClubTournamentBanner.isJoined) {
                                    if (bannerList.size > 1) {
                                        bannerList.add(bannerList.size, UserProfileDetailsInfo.Banner(
                                            banner_destination = BannerDestination.TOURNAMENT_APP.name,
                                            type = BannerType.LOBBY.name,
                                            banner_swipe_delay = 30000,
                                            tournamentInfo = jaxClubTournamentBanner
                                        ))
                                    } else {
                                        bannerList.add(bannerList.size, UserProfileDetailsInfo.Banner(
                                            banner_destination = BannerDestination.TOURNAMENT_APP.name,
                                            type = BannerType.LOBBY.name,
                                            banner_swipe_delay = 30000,
                                            tournamentInfo = jaxClubTournamentBanner
                                        ))
                                    }
                                }
                            }
                        }
                        else {
                            val jaxClubTournamentBanners = list.filter { it.tooltip_tag == "TOURNAMENT_BANNER" }

                            if(jaxClubTournamentBanners.isNotEmpty()) {

                                val jaxClubTournamentBanner = jaxClubTournamentBanners[0]

                                // The card removed is the first TOURNAMENT_APP banner found; the
                                // list is the adapter's own instance, so notifyDataSetChanged
                                // below shows the change.
                                if (jaxClubTournamentBanner.game_start_time.isTimePassed() || jaxClubTournamentBanner.isJoined) {
                                        bannerList.remove(bannerTournament[0])
                                }
                            }
                        }
                        showDots(bannerList.size)
                        bannerPagerAdapter.notifyDataSetChanged()
                    }
                })
            // Dots are drawn for the filtered list before any tournament card arrives; the Jax
            // observer redraws them whenever it changes the count.
            showDots(bannerList.size)
            val viewPager = requireView().findViewById<ViewPager2>(R.id.banner_view)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            // From here on, the adapter holds bannerList itself, and the Jax observer and the
            // swipe loop read and edit that same instance.
            bannerPagerAdapter.updateData(bannerList)
            //Auto Swipe Banner
            swipeJob?.cancel()
            // The loop starts only if the list has more than one banner at this point; inside, it
            // reads bannerList.size on every step, so a tournament card added later joins the
            // rotation.
            if (bannerList.size > 1) {
                requireView().findViewById<LinearLayout>(R.id.dots_view).visibility = View.VISIBLE


                swipeJob = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // Each wait uses the swipe delay, in milliseconds, of the banner shown at
                        // that moment, so a tournament card stays for 30000 ms while image banners
                        // use their own values.
                        delay(bannerList[requireView().findViewById<ViewPager2>(R.id.banner_view).currentItem].banner_swipe_delay.toLong())
                        while (true) {
                            // Wraps from the last page to the first, otherwise moves forward one
                            // page: with 3 banners, page 2 gives 2 + 1 > 2 and returns to 0, while
                            // page 1 gives 2 == 2 and moves to 2.
                            if (requireView().findViewById<ViewPager2>(R.id.banner_view).currentItem + 1 > bannerList.size - 1) {
                                requireView().findViewById<ViewPager2>(R.id.banner_view).setCurrentItem(0)
                            } else if (requireView().findViewById<ViewPager2>(R.id.banner_view).currentItem + 1 == bannerList.size - 1) {
                                val pager = requireView().findViewById<ViewPager2>(R.id.banner_view)
                                pager.setCurrentItem(pager.currentItem + 1)
                            } else {
                                val pager = requireView().findViewById<ViewPager2>(R.id.banner_view)
                                pager.setCurrentItem(pager.currentItem + 1)
                            }
                            delay(bannerList[requireView().findViewById<ViewPager2>(R.id.banner_view).currentItem].banner_swipe_delay.toLong())
                        }
                    } catch (e: Exception) {
                        // requireView throws IllegalStateException once the view is destroyed, and
                        // cancellation throws CancellationException; either one ends the loop here
                        // with a debug log.
                        Log.d("/BannerIssue/", e.localizedMessage)
                    }

                }
            } else if (bannerList.size == 1) {
                // With one banner the dots are hidden and no loop runs; with zero the dot row
                // keeps its old visibility, but the pager itself is hidden below.
                requireView().findViewById<LinearLayout>(R.id.dots_view).visibility = View.GONE

            }
            if (bannerList.isNotEmpty()) {
                requireView().findViewById<ViewPager2>(R.id.banner_view).visibility = View.VISIBLE
                // Publishes the first banner's delay to the top-level autoSwipeTime.
                autoSwipeTime = bannerList[0].banner_swipe_delay
            } else {
                requireView().findViewById<ViewPager2>(R.id.banner_view).visibility = View.GONE
            }
        })

    }

    /**
     * Feeds ViewPager2 with two page kinds, chosen per position by banner_destination: a
     * tournament card for TOURNAMENT_APP and a full image for everything else.
     */
    class BannerPagerAdapter(
        private val context: Context,
        private var banners: ArrayList<UserProfileDetailsInfo.Banner>,
        var listener: (UserProfileDetailsInfo.Banner, Boolean) -> Unit
    ) : RecyclerView.Adapter<BannerPagerAdapter.BannerViewHolder>() {

        companion object {
            private const val BANNER_TOURNAMENT = 0
            private const val BANNER_IMAGE = 1
        }

        var dialog: AdaptiveDialog? = null

        inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            @SuppressLint("SetTextI18n")
            fun bind(banner: UserProfileDetailsInfo.Banner, position: Int) {
                // For a tournament card, a null tournamentInfo leaves the inflated layout unbound
                // and without click handlers.
                if (banner.banner_destination == BannerDestination.TOURNAMENT_APP.name) {
                    // The buy-in text is usages and available_codes, each run through
                    // toDecimalFormat, joined by a slash and followed by a trailing space.
                    banner.tournamentInfo?.let { b ->
                        itemView.findViewById<TextView>(R.id.tvBuyInNumber).text =
                            b.usages.toDecimalFormat() + "/" + b.available_codes.toDecimalFormat() + " "
                        itemView.findViewById<TextView>(R.id.tv_entryFee).text =
                            b.jax_tag
                        itemView.findViewById<AppCompatImageView>(R.id.ivJaxType).loadURL(
                            b.jax_type_img,
                            R.drawable.jax_5
                        )
                        itemView.findViewById<TextView>(R.id.prize)
                            .text = b.prizepool.toDecimalFormat()
                        itemView.findViewById<TextView>(R.id.time_tv).text =
                            showTime(b.game_start_time)
                        // There are three button states: registration open and not joined shows
                        // Register; joined shows Unregister whatever the purchase time; otherwise
                        // registration has not opened, and the button shows its start time on two
                        // lines in a smaller regular font.
                        if (b.purchase_start_time.isTimePassed() && !b.isJoined) {
                            itemView.findViewById<TextView>(R.id.playNow)
                                .text = "Register"
                            itemView.findViewById<LinearLayout>(R.id.fl_playNowBtn).setBackgroundResource(
                                R.drawable.button_background)
                            itemView.findViewById<TextView>(R.id.playNow).setTextColor(Color.WHITE)
                        } else {
                            if (b.isJoined) {
                                itemView.findViewById<TextView>(R.id.playNow)
                                    .text = "Unregister"
                                itemView.findViewById<TextView>(R.id.playNow).setTextColor(Color.BLACK)
                                itemView.findViewById<LinearLayout>(R.id.fl_playNowBtn).setBackgroundResource(R.drawable.orange_border_button)
                            } else {
                                itemView.findViewById<TextView>(R.id.playNow).setTextColor(Color.BLACK)
                                itemView.findViewById<TextView>(R.id.playNow).textSize = 8f
                                itemView.findViewById<TextView>(R.id.playNow).typeface =
                                    ResourcesCompat.getFont(
                                        context,
                                        R.font.proximanova_regular
                                    )
                                // FROM_HTML_MODE_LEGACY turns the br tag into a line break inside
                                // the button.
                                itemView.findViewById<TextView>(R.id.playNow).text =
                                    HtmlCompat.fromHtml("Registration Starts<br>at ${b.purchase_start_time.formatTime()}", HtmlCompat.FROM_HTML_MODE_LEGACY)
                                itemView.findViewById<LinearLayout>(R.id.fl_playNowBtn).setBackgroundResource(
                                    R.drawable.black_border_button)
                            }
                        }

                        var tintColorHex = Color.WHITE
                        // An empty jax_color keeps the card white; a non-empty one goes through
                        // Color.parseColor, which throws IllegalArgumentException for text it
                        // cannot parse.
                        if (b.jax_color.isNotEmpty())
                            tintColorHex = Color.parseColor(b.jax_color)


                        itemView.findViewById<ConstraintLayout>(R.id.jax_stats_L).background.setTint(
                            tintColorHex
                        )


                        // The label gets the colour that ContrastColors.textColorFor picks for the
                        // card tint, so it follows jax_color.
                        itemView.findViewById<FrameLayout>(R.id.iv_label).background.setTint(
                            ContrastColors.textColorFor(
                                tintColorHex
                            )
                        )

                        // The listener's Boolean is true only for the play button; a tap elsewhere
                        // on the card passes false.
                        itemView.findViewById<LinearLayout>(R.id.fl_playNowBtn).onOneClick {
                            listener.invoke(banner, true)
                        }
                        itemView.findViewById<ConstraintLayout>(R.id.jax_stats_L).onOneClick {
                            listener.invoke(banner, false)
                        }
                    }
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.banner_image)
                        .loadImageNoPlaceHolder(banner.banner)
                    // Image banners load banner.banner as the picture and make the whole page
                    // tappable.
                    itemView.onOneClick {
                        listener.invoke(banner, false)
                    }
                }
            }
        }

        /**
         * Compares the calendar day only, in the default time zone, using YEAR and DAY_OF_YEAR:
         * 23:59 and 00:01 of the next day differ, while any two times on the same day match.
         */
        private fun isSameDate(date1: Date, date2: Date): Boolean {
            val cal1 = Calendar.getInstance()
            cal1.time = date1
            val cal2 = Calendar.getInstance()
            cal2.time = date2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }

        override fun getItemCount(): Int {
            return banners.size
        }

        /**
         * The view type decides which layout onCreateViewHolder inflates, and bind branches on the
         * same test, so a page's layout and its binding agree.
         */
        override fun getItemViewType(position: Int): Int {
            return if (banners[position].banner_destination == BannerDestination.TOURNAMENT_APP.name) BANNER_TOURNAMENT  else BANNER_IMAGE
        }

        /**
         * Turns a yyyy-MM-dd'T'HH:mm:ss start time, read in the default time zone, into a label: a
         * start at 19:30 today gives "Today | 7:30 PM" in an English locale, tomorrow gives
         * "Tomorrow | " plus the time, and later days give day, suffix, month name and time. Input
         * that does not match the pattern makes parse throw ParseException.
         */
        fun showTime(startTime: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val targetDate = inputFormat.parse(startTime)!!

            val todayCalendar = Calendar.getInstance()
            val today = todayCalendar.time
            // Tomorrow is now plus one day through Calendar, which rolls over month and year ends.
            todayCalendar.add(Calendar.DAY_OF_YEAR, 1)
            val tomorrow = todayCalendar.time

            return when {
                isSameDate(targetDate, today) -> {
                    val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                    "Today | ${outputFormat.format(targetDate)}"
                }

                isSameDate(targetDate, tomorrow) -> {
                    val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                    "Tomorrow | ${outputFormat.format(targetDate)}"
                }

                else -> {
                    val calendar = Calendar.getInstance()
                    calendar.time = targetDate
                    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    val suffix = getDayOfMonthSuffix(dayOfMonth)
                    // The suffix is quoted into the pattern so SimpleDateFormat prints it
                    // literally instead of reading its letters as fields.
                    val outputFormat = SimpleDateFormat(
                        "d'$suffix' MMMM | h:mm a",
                        Locale.getDefault()
                    )
                    outputFormat.format(targetDate)
                }
            }
        }

        /**
         * Clears the list the adapter held before, then adopts newBanners as the same instance, so
         * later in-place edits by the caller show after notifyDataSetChanged; a caller still
         * holding the old list finds it emptied.
         */
        fun updateData(newBanners: ArrayList<UserProfileDetailsInfo.Banner>) {
            banners.clear()
            banners = newBanners
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            holder.bind(banners[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val inflater = LayoutInflater.from(context)
            return BannerViewHolder(
                if (viewType == BANNER_TOURNAMENT) inflater.inflate(
                    R.layout.jax_club_tournament_item,
                    parent,false
                ) else
                    inflater.inflate(R.layout.banner_item_layout, parent, false)
            )
        }
    }
}

/**
 * Top-level shared value, 5000 until onViewCreated writes the first banner's banner_swipe_delay
 * into it.
 */
var autoSwipeTime: Int = 5000

var rightViewVisibility: Int = 150

