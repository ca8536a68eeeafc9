/*
 * Shows the user's Jax club tourney entries, each matched to a KO cash game plan, and sends taps
 * on them to join, buy, unregister or details flows. On view creation it requests the club
 * configuration, builds a TourneysAdapter from the loaded profile, observes the configuration, and
 * starts a loop that requests it again every 30 seconds until the view is destroyed. Each emission
 * is filtered by game mode, matched plan and display end time, and the list is refilled only when
 * the filtered result differs from the last one submitted. A club id left by a notification in
 * SplashActivity is checked against the filtered list and then cleared.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.FragmentJaxStatusNew2Binding
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.adapter.TourneysAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.new_lobby.view.JoinFragment
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui.splash_screen.view.SplashActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.AuthenticationActivity
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JaxStatusNewFragment : JoinFragment() {
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentJaxStatusNew2Binding

    /**
     * Stays null when the profile had no value at view creation; the observer then retries
     * building it on each emission.
     */
    private var jaxClubListAdapter: TourneysAdapter? = null
    private var lastJaxClubInfo: List<JaxClubConfig.Info>? = null

    private val cashGamesViewModel: CashGamesViewModel by store()


    /**
     * Filters both the cash game plans and the club entries; this class never reassigns it.
     */
    private var gameTypeMode: String = "REAL"
    internal val walletModel: WalletViewModel by store()

    /**
     * Holds the polling coroutine so that onDestroyView can cancel it.
     */
    private var job: Job? = null


    /**
     * Returns null until userProfileInfo has a value. The lambdas passed below open details, join
     * with tokens, refresh, unregister, refresh again, and, as the trailing lambda, buy an entry
     * again.
     */
    private fun getAdapterInstance(): TourneysAdapter? {
        val userDetails = profileViewModel.userProfileInfo.value
        return userDetails?.let {
            TourneysAdapter(
                requireActivity(),
                userDetails.category,
                userDetails.is_jax_club_member,
                R.drawable.item_cash_games_bg,
                { jaxClub ->
                    try {
                        // Inside MultiTableGameActivity the tap does nothing, so the details
                        // screen is never opened over a running game.
                        if (!(currentActivity is MultiTableGameActivity)) {
                            currentActivity?.apply {
                                // The details screen opens only from inside both callbacks: the
                                // play check first, then address verification.
                                checkUserAllowToPlay {
                                    currentActivity?.apply {
                                        checkUserAddressVerificationStatus {
                                            this@JaxStatusNewFragment.launchActivity<JaxClubDetailsActivity> {
                                                putJsonExtra("jaxClubConfigInfo", jaxClub)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from the checks or the launch is printed, and the tap ends
                        // there.
                        e.printStackTrace()
                    }
                },
                { jaxClub, cashGamesPlans ->
                    try {
                        // A logged-out user goes to authentication, and the labelled return also
                        // skips the refresh at the end of this lambda.
                        if (isLoggedIn() == false) {
                            launchActivity<AuthenticationActivity> {}
                            return@TourneysAdapter
                        }
                        currentActivity?.apply {
                            checkUserAllowToPlay {
                                currentActivity?.apply {
                                    checkUserAddressVerificationStatus {
                                        // Stays 0 if reading tokens throws, so the entry then
                                        // falls to the details or insufficient-tokens branch.
                                        var tokenCount = 0
                                        try {
                                            tokenCount = jaxClub.tokens
                                        } catch (e: Exception) {
                                        }
                                        // Example: a joined entry with 3 tokens and a plan needing
                                        // 2 joins by tokens; with 1 token it shows the toast. Only
                                        // the "KO" format is acted on; any other format does
                                        // nothing.
                                        if (jaxClub.isJoined && tokenCount >= cashGamesPlans.entryTokens) {
                                            when (cashGamesPlans.format) {
                                                "KO" -> {
                                                    joinKOWithTokens(cashGamesPlans, jaxClub)
                                                }
                                            }
                                        } else if (!jaxClub.isJoined) {
                                            // This return leaves only the verification callback,
                                            // not the whole lambda.
                                            if (currentActivity is MultiTableGameActivity) return@checkUserAddressVerificationStatus
                                            this@JaxStatusNewFragment.launchActivity<JaxClubDetailsActivity> {
                                                putJsonExtra("jaxClubConfigInfo", jaxClub)
                                            }
                                        } else this@JaxStatusNewFragment.showToast(
                                            this@JaxStatusNewFragment.getString(R.string.insufficient_tokens)
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Reached whichever branch ran, and also after a caught exception, so the list
                    // is refreshed after every join tap by a logged-in user.
                    jaxViewModel.getJaxClubConfiguration()
                },
                { jaxClub ->
                    jaxViewModel.getJaxClubConfiguration()
                },
                { jaxClub ->
                    jaxViewModel.unregisterJaxClub(
                        jaxClub.jaxGamesType,
                        jaxClub.id
                    ) {
                        // On success the configuration, both wallets and the profile are requested
                        // again; on failure the server's description is shown, or an empty toast
                        // if it is null.
                        if (it.success == true) {
                            jaxViewModel.getJaxClubConfiguration()
                            walletModel.getWalletDetailsByToken(true)
                            walletModel.getPlayWalletDetailsByToken(false)
                            profileViewModel.getUserProfileDetailsInfo()
                        } else {
                            showToast(it.description ?: "")
                        }
                    }
                    // Requested here whatever the unregister result turns out to be.
                    jaxViewModel.getJaxClubConfiguration()
                },
                {
                    jaxViewModel.getJaxClubConfiguration()
                },
            ) { jaxClub ->
                (activity as BaseActivity).startLoader()
                val activity = requireActivity()
                activity.checkUserAllowToPlay {
                    requireActivity().checkUserAddressVerificationStatus {
                        // Only entries that can be bought again try a direct purchase from pass
                        // balance; the rest open the details screen.
                        if (jaxClub.canBuyAgain) {
                            jaxViewModel.getTourneyPassInfo {
                                // The pass must exist and not be free, and eligible minus utilized
                                // tourney cash must cover the entry fee. Example: eligible 500,
                                // utilized 350 leaves 150, so a fee of 100 buys directly and a fee
                                // of 200 opens details.
                                if (it.info.userPassInfo != null && !it.info.userPassInfo!!.isFreePass) {
                                    if (((it.info.userPassInfo!!.eligibleTourneyCash.minus(it.info.userPassInfo!!.utilizedTourneyCash))) >= jaxClub.entry_fee) {
                                        jaxViewModel.purchaseJaxClub(
                                            jaxClub.id,
                                            jaxClub.entry_fee
                                        ) {
                                            // A successful purchase refreshes the configuration,
                                            // pass info and profile; a failed one opens the
                                            // details screen instead.
                                            if (it.success) {
                                                this@JaxStatusNewFragment.activity?.showToast("Joined Jax Tourney")
                                                jaxViewModel.getJaxClubConfiguration()
                                                jaxViewModel.getTourneyPassInfo()
                                                profileViewModel.getUserProfileDetailsInfo()
                                            } else {
                                                launchActivity<JaxClubDetailsActivity> {
                                                    putJsonExtra("jaxClubConfigInfo", jaxClub)
                                                }
                                            }
                                        }
                                    } else {
                                        launchActivity<JaxClubDetailsActivity> {
                                            putJsonExtra("jaxClubConfigInfo", jaxClub)
                                        }
                                    }
                                } else {
                                    launchActivity<JaxClubDetailsActivity> {
                                        putJsonExtra("jaxClubConfigInfo", jaxClub)
                                    }
                                }
                            }
                        } else launchActivity<JaxClubDetailsActivity> {
                            putJsonExtra("jaxClubConfigInfo", jaxClub)
                        }
                    }
                }
                (this@JaxStatusNewFragment.activity as BaseActivity).stopLoader()
            }
        }
    }

    /**
     * Uses device time in the default time zone, with no server offset applied.
     */
    private fun getCurrentTime(): String {
        val currentDateTime = Date()
        val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return outputFormat.format(currentDateTime)
    }

    /**
     * The local names are swapped: currentDate holds the parsed end time and endTimeDate holds
     * now, so the result is true when now is after endTime. A parse failure returns false,
     * treating the time as not yet passed.
     */
    private fun isTimePassed(endTime: String): Boolean {
        val currentTime = getCurrentTime()
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            val currentDate = inputFormat.parse(endTime)
            val endTimeDate = inputFormat.parse(currentTime)
            return endTimeDate.after(currentDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The list last submitted to the adapter; compared by list equality so that an unchanged
     * emission does not rebuild the rows.
     */
    var lastFinalPlans = listOf<JaxClubConfig.Info>()


    /**
     * Runs on the main dispatcher in a scope not tied to the view, so only the cancel in
     * onDestroyView stops it. The first pass requests at once, on top of the request made in
     * onCreateView.
     */
    private fun startApiCalls() {
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                jaxViewModel.getJaxClubConfiguration()
                delay(30000) // 30 seconds delay
            }
        }
    }

    private fun stopApiCalls() {
        job?.cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJaxStatusNew2Binding.inflate(layoutInflater)
        binding.rvLobbyOngoing.layoutManager = LinearLayoutManager(requireContext())

        // Requested before the observer is attached; the observer still receives the latest value
        // once it is registered.
        jaxViewModel.getJaxClubConfiguration()
        jaxClubListAdapter = getAdapterInstance()
        // Emptied so that the first non-empty result is always submitted.
        lastFinalPlans = listOf()

        binding.rvLobbyOngoing.adapter = jaxClubListAdapter
        // Scoped to the view lifecycle, so emissions stop being delivered after the view is
        // destroyed.
        jaxViewModel.jaxClubConfig.observe(viewLifecycleOwner) { jaxClubInfo ->
            if (jaxClubInfo.isNullOrEmpty()) {
                binding.rvLobbyOngoing.visibility = View.GONE
                binding.ivExcitingTournaments.visibility = View.VISIBLE
                return@observe
            }
            // Reads the current cash plans once per emission; a later change in those plans does
            // not trigger this observer, and a null value shows the empty state below.
            val koCashGamePlans =
                cashGamesViewModel.cashGamesPlans.value?.filter { it.format == "KO" && it.jaxClub && it.mode == gameTypeMode }
            // Attach the matching KO cash game plan to each Jax club entry
            for (config in jaxClubInfo) {
                // Takes the first plan whose jaxTag matches the club type ignoring case; entries
                // with no match get null and are dropped below.
                config.cashGamesPlans = koCashGamePlans?.find {
                    it.mode == gameTypeMode && it.jaxTag.uppercase() == config.jax_type.uppercase()
                }
            }
            if (koCashGamePlans.isNullOrEmpty()) {
                binding.rvLobbyOngoing.visibility = View.GONE
                binding.ivExcitingTournaments.visibility = View.VISIBLE
                return@observe
            }
            val finalPlans = mutableListOf<JaxClubConfig.Info>()
            for (plan in jaxClubInfo) {
                // Example: with mode "REAL", an entry of another type or one with no matched plan
                // is skipped before its time is checked.
                if (plan.jaxGamesType != gameTypeMode) continue
                if (plan.cashGamesPlans == null) continue
                val endTime = plan.display_end_time.getFormattedDate()
                // The cutoff is device time corrected by the server offset. Example: now 1,000,000
                // ms and offset 5,000 give a cutoff of 995,000, so an end time of 996,000 is kept
                // and 990,000 is dropped.
                if (endTime > System.currentTimeMillis() - timeDiffWithServer) {
                    finalPlans.add(plan)
                }
            }
            // Covers the case where the profile was not loaded when the view was created.
            if (jaxClubListAdapter == null) {
                jaxClubListAdapter = getAdapterInstance()
                binding.rvLobbyOngoing.adapter = jaxClubListAdapter
                lastFinalPlans = listOf()
            }
            // Skips clearing and resubmitting when the filtered entries are equal to the last
            // list.
            if (finalPlans != lastFinalPlans) {
                lastFinalPlans = finalPlans
                jaxClubListAdapter?.clearList()
                jaxClubListAdapter?.submitJaxList(finalPlans)
            }
            binding.rvLobbyOngoing.visibility = View.VISIBLE
            binding.ivExcitingTournaments.visibility = View.GONE
            // Open the Jax club that a notification pointed to, then forget it
            SplashActivity.NOTIFICATION_JAX_CLUB_ID?.apply {
                finalPlans.forEach { jaxClub ->
                    if (jaxClub.id == this && jaxClub.userUsages == 0 && !isTimePassed(jaxClub.purchase_end_time.trim())) {
                        requireActivity().checkUserAllowToPlay {
                            requireActivity().checkUserAddressVerificationStatus {
                                launchActivity<JaxClubDetailsActivity> {
                                    putJsonExtra("jaxClubConfigInfo", jaxClub)
                                }
                            }
                        }
                    }
                }
                SplashActivity.NOTIFICATION_JAX_CLUB_ID = null
            }
        }
        // Started on each view creation and paired with the cancel in onDestroyView.
        startApiCalls()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopApiCalls()
    }


}
