/*
 * Shows two lists on the lobby tournaments screen. One list holds JAX club configurations, each
 * paired with its matching KO cash game plan. The other holds active tournaments, converted into
 * JaxClubConfig.Info. onCreateView starts both requests, attaches the adapters and observes the
 * results; each observer clears its adapter, resubmits the list and refreshes the empty-state
 * image. onResume starts a 30-second polling loop and onDestroy cancels it. Item actions go
 * through checkUserAllowToPlay with small action objects, and several of them request the JAX
 * configuration again.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.FragmentLobbyTournamentsBinding
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.convertInJAX
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.adapter.TourneysAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.AuthenticationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LobbyTournamentsFragment : BaseFragment(){
    lateinit var binding: FragmentLobbyTournamentsBinding
    /**
     * Holds the polling coroutine. startApiCalls cancels it before launching a new one, so
     * repeated resumes do not stack loops.
     */
    private var job: Job? = null
    /**
     * A JAX config only gets a cash game plan whose mode equals this value.
     */
    private var gameTypeMode = "REAL"
    /**
     * Fills rvTourneys with JAX club configs; tournamentAdapter below fills rvTournaments with
     * active tournaments.
     */
    private var tourneysAdapter: TourneysAdapter? = null
    private var tournamentAdapter: TourneysAdapter? = null
    val walletModel: WalletViewModel by store()
    val jaxSubscriptionViewModel: JaxSubscriptionViewModel by store()
    val koViewModel: KOViewModel by store()
    val tourneysViewModel: TournysViewModel by store()
    var dialog: AdaptiveDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLobbyTournamentsBinding.inflate(layoutInflater)

        binding.rvTourneys.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTournaments.layoutManager = LinearLayoutManager(requireContext())

        // These calls only start the requests; the results reach the observers registered below.
        jaxViewModel.getJaxClubConfiguration()
        tourneysViewModel.getActiveTournaments()

        // Can be null while the user profile is not yet loaded, so each observer tries to create
        // the adapter again before using it.
        tourneysAdapter = getAdapterInstance()
        binding.rvTourneys.adapter = tourneysAdapter

        jaxViewModel.jaxClubConfig.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                val cashGamesPlans = currentActivity?.cashGamesViewModel?.cashGamesPlans?.value
                // If cash game plans are not loaded yet, this update is dropped and the list keeps
                // its previous contents.
                if (cashGamesPlans.isNullOrEmpty()) return@observe
                // Attach to each JAX config the KO cash game plan whose tag matches its JAX type
                val plans = currentActivity?.cashGamesViewModel?.cashGamesPlans?.value!!.filter { it.format == "KO" && it.jaxClub && it.mode == gameTypeMode }
                list.forEach { jaxConfig ->
                    jaxConfig.cashGamesPlans = plans.firstOrNull { it.mode == gameTypeMode && it.jaxTag.uppercase() == jaxConfig.jax_type.uppercase() }
                }
                // With no qualifying plan the adapter and the empty-state image are left
                // untouched, even if configs arrived.
                if(plans.isNotEmpty()){
                    if (tourneysAdapter == null) {
                        tourneysAdapter = getAdapterInstance()
                        binding.rvTourneys.adapter = tourneysAdapter
                    }
                    // Clearing before submitting replaces the list instead of appending to it.
                    tourneysAdapter?.clearList()
                    tourneysAdapter?.submitJaxList(list)
                    updateCount()
                }
            }
        }

        tournamentAdapter = getAdapterInstance()
        binding.rvTournaments.adapter = tournamentAdapter
        tourneysViewModel.activeTournaments.observe(viewLifecycleOwner) { activeTourneys ->
            val list = arrayListOf<JaxClubConfig.Info>()
            // A failed or empty response submits an empty list, which clears the previously shown
            // tournaments.
            if (activeTourneys?.success == true && activeTourneys?.info != null) {
                activeTourneys?.info!!.forEach {
                    list.add(convertInJAX(it))
                }
            }

            if (tournamentAdapter == null) {
                tournamentAdapter = getAdapterInstance()
                binding.rvTournaments.adapter = tournamentAdapter
            }
            tournamentAdapter?.clearList()
            tournamentAdapter?.submitJaxList(list)
            updateCount()
        }

        return binding.root
    }

    /**
     * Builds an adapter from the profile's category and JAX club membership flag. It returns null
     * when no profile is available yet.
     */
    private fun getAdapterInstance(): TourneysAdapter? {
        val profile = profileViewModel.userProfileInfo.value
        return if (profile != null) {
            TourneysAdapter(
                requireActivity(),
                profile.category,
                profile.is_jax_club_member,
                R.drawable.item_cash_games_bg,
                onItemClick = { item ->
                    try {
                        // Don't navigate while a multi-table game is open
                        if (currentActivity !is MultiTableGameActivity) {
                            currentActivity?.run {
                                // The details screen opens only after checkUserAllowToPlay invokes
                                // the launcher.
                                checkUserAllowToPlay(allowUserToPlay = JaxClubDetailsLauncher(this@LobbyTournamentsFragment, item))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                onJoinWithTokensCLicked = planClick@{ item, cash ->
                    try {
                        if (!isLoggedIn()) {
                            launchActivity<AuthenticationActivity> {}
                            // A logged-out user goes to authentication, and this return also skips
                            // the configuration refresh below.
                            return@planClick
                        } else {
                            currentActivity?.run {
                                checkUserAllowToPlay(allowUserToPlay = JaxClubPlayAction(item, cash, this@LobbyTournamentsFragment))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Also runs after a caught exception, because the catch block falls through to
                    // this line.
                    jaxViewModel.getJaxClubConfiguration()
                },
                onStartTimeDone = {
                    jaxViewModel.getJaxClubConfiguration()
                },
                unregisterCalled = JaxClubInfoCallback(this),
                refreshLobby = {
                    jaxViewModel.getJaxClubConfiguration()
                },
                registerCalled = { jax ->
                    (activity as BaseActivity).startLoader()
                    requireActivity().checkUserAllowToPlay(allowUserToPlay = AddressVerifiedAction(this@LobbyTournamentsFragment, jax))
                    (activity as BaseActivity).stopLoader()
                }
            )
        } else null
    }

    private fun startApiCalls() {
        stopApiCalls()
        // The first iteration runs immediately, so the first resume repeats the requests already
        // made in onCreateView; after that both refresh every 30000 ms.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                jaxViewModel.getJaxClubConfiguration()
                tourneysViewModel.getActiveTournaments()
                delay(30000L)
            }
        }
    }

    private fun stopApiCalls() {
        job?.cancel()
    }

    private fun updateCount() {
        // Counts the raw LiveData sizes, so configs hidden because no plan matched still count.
        // For example, 2 configs and 0 tournaments hide the image, while 0 and 0 show it.
        val count1 = jaxViewModel.jaxClubConfig.value?.size ?: 0
        val count2 = tourneysViewModel.activeTournaments.value?.info?.size ?: 0
        if (count1 + count2 > 0) {
            binding.ivExcitingTournaments.visibility = View.GONE
        } else {
            binding.ivExcitingTournaments.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the polling loop started in onResume.
        stopApiCalls()
    }

    override fun onResume() {
        super.onResume()
        // Restarts polling each time the fragment resumes; the previous loop is cancelled first.
        startApiCalls()
    }
}
