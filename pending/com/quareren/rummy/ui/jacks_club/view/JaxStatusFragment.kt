/*
 * Shows the user's Jax club configs as swipeable pages in a ViewPager2 with a tab indicator, and
 * turns taps on a config or one of its plans into a login, eligibility check, details screen,
 * token join or toast. The adapter is built once in onViewCreated from the profile category. It is
 * refilled each time the jaxClubConfig LiveData emits and the cash-game plans are already loaded.
 * Each config is linked to a matching KO club plan before submission. selectedPosition is written
 * by the pager callback and read back after each refill, so the swiped-to page survives data
 * updates.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.adapter.JaxClubListAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.new_lobby.view.JoinFragment
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui_new.AuthenticationActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class JaxStatusFragment : JoinFragment() {

    /**
     * Last page the pager reported as selected; starts at 0, the pager's default page.
     */
    var selectedPosition: Int = 0
    private val cashGamesViewModel: CashGamesViewModel by store()
    var jaxClubListAdapter: JaxClubListAdapter? = null

    /**
     * Uses the device's default time zone and drops milliseconds, so it compares on whole seconds
     * with strings in the same pattern.
     */
    fun getCurrentTime(): String {
        val current = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return sdf.format(current)
    }

    /**
     * Returns true only when now is strictly after givenTime at whole-second precision. It returns
     * false for an equal time or for a string that fails to parse, because the exception is caught
     * and logged.
     */
    fun isTimePassed(givenTime: String): Boolean {
        val currentTimeString = getCurrentTime()
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        try {
            val givenDate = sdf.parse(givenTime)
            // The current time is formatted and then parsed again with the same pattern, so both
            // dates are truncated to seconds and read in the same zone.
            val currentDate = sdf.parse(currentTimeString)

            if (currentDate.after(givenDate)) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_jax_status_new, container, false)
        return v
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val userCategory = profileViewModel.userProfileInfo.value?.category
            // If the profile or its category is not loaded yet, the adapter stays null and the
            // pager below gets no adapter.
            jaxClubListAdapter = userCategory?.let {
                JaxClubListAdapter(
                    requireActivity(),
                    it,
                    onInfoClick = { jaxClubConfigInfo ->
                        try {
                            // A logged-out user is sent to login only when the host is
                            // AuthenticationActivity. Inside the multi-table game screen the tap
                            // does nothing.
                            if (!isLoggedIn() && activity is AuthenticationActivity) {
                                launchActivity<AuthenticationActivity> { }
                            } else if (currentActivity !is MultiTableGameActivity) {
                                // The details screen is launched from inside the callbacks of both
                                // checks, so it opens only after the user-allow check and then the
                                // address check reach their blocks.
                                requireActivity().checkUserAllowToPlay {
                                    requireActivity().checkUserAddressVerificationStatus {
                                        launchActivity<JaxClubDetailsActivity> {
                                            putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    onPlanClick = { jaxClubConfigInfo, cashGamePlan ->
                        try {
                            if (!isLoggedIn() && activity is AuthenticationActivity) {
                                launchActivity<AuthenticationActivity> { }
                            } else {
                                requireActivity().checkUserAllowToPlay {
                                    requireActivity().checkUserAddressVerificationStatus {
                                        // If reading tokens throws, 0 is used. A joined user then
                                        // passes only for a plan with entryTokens of 0 or less.
                                        val tokens = try {
                                            jaxClubConfigInfo.tokens
                                        } catch (e: Exception) {
                                            0
                                        }
                                        //Check If Joined Already
                                        if (jaxClubConfigInfo.isJoined && tokens >= cashGamePlan.entryTokens
                                        ) {
                                            cashGamePlan.apply {
                                                if (format == "KO") {
                                                    joinKOWithTokens(
                                                        cashGamePlan,
                                                        jaxClubConfigInfo
                                                    )
                                                }
                                            }

                                        } else if (jaxClubConfigInfo.isJoined.not()) {
                                            if (currentActivity !is MultiTableGameActivity) {
                                                launchActivity<JaxClubDetailsActivity> {
                                                    putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo)
                                                }
                                            }

                                        } else {
                                            val message = requireContext().getString(R.string.insufficient_tokens)
                                            showToast(message)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    onCheckClick = {
                    }
                )
            }
            requireView().findViewById<ViewPager2>(R.id.vpOngoningJaxClub).adapter = jaxClubListAdapter
            // The empty tab configurator gives the indicator one untitled tab per page.
            TabLayoutMediator(requireView().findViewById(R.id.jaxClubIndicator), requireView().findViewById(
                R.id.vpOngoningJaxClub)) { _, _ -> }.attach()

            requireView().findViewById<ViewPager2>(R.id.vpOngoningJaxClub).apply {

                // Turning clipping off and keeping 3 pages offscreen lets neighbouring pages stay
                // drawn beside the current one.
                this.clipToPadding = false
                this.clipChildren = false
                this.offscreenPageLimit = 3

                registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        selectedPosition = position
                    }
                })
            }
            // Observed with the view lifecycle so updates stop when the view is destroyed.
            jaxViewModel.jaxClubConfig.observe(viewLifecycleOwner, Observer {
                onJaxConfigsLoaded(it)
            })

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun onJaxConfigsLoaded(data: List<JaxClubConfig.Info>?) {
        // Configs that arrive before the cash-game plans are loaded are skipped until
        // jaxClubConfig emits again. An empty or null list leaves the current pages unchanged.
        if (data.isNullOrEmpty() || cashGamesViewModel.cashGamesPlans.value.isNullOrEmpty()) {
            return
        }
        // The indicator is shown only when there are at least two configs to swipe between.
        requireView().findViewById<TabLayout>(R.id.jaxClubIndicator).visibility =
            if (data.size > 1) View.VISIBLE else View.GONE
        try {
            // Only KO plans flagged as Jax club are candidates for linking.
            val pks = cashGamesViewModel.cashGamesPlans.value!!.filter { it.format == "KO" && it.jaxClub }

            data.forEach {
                // Each config gets the first candidate whose jaxTag matches its jax_type ignoring
                // case, or null when none matches. This replaces any plan linked by an earlier
                // emission.
                it.cashGamesPlans = pks.find { f ->
                    f.jaxTag.uppercase() == it.jax_type.uppercase()
                }
            }

            val dataa = data.filter {
                it.userUsages != 0 && isTimePassed(it.purchase_end_time.trim())
            }

            // All loaded configs are submitted, each with its linked plan.
            jaxClubListAdapter?.submitList(data)

            // Position 0 is skipped because it is the pager's default. Higher positions animate
            // back to the page the user had selected before the refill.
            if (selectedPosition > 0) {
                requireView().findViewById<ViewPager2>(R.id.vpOngoningJaxClub)
                    .setCurrentItem(selectedPosition, true)

            }


        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
}
