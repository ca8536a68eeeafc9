/*
 * Shows the ongoing jax-club list. A list adapter is built only when the user's profile already
 * has a category. The list is re-bound whenever either the jax-club config or the cash-game plans
 * change, and each config entry is paired with the first KO jax-club plan whose tag matches its
 * jax type. Item taps and token-join taps go through login, play-permission and
 * address-verification checks before opening the details screen or joining a KO plan. An empty or
 * null config shows an error block whose "Upcoming" link asks the parent fragment to switch tabs.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import com.quareren.rummy.ui.new_lobby.view.JoinFragment
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui_new.AuthenticationActivity
import java.util.Locale

class OngoingJaxClubFragment : JoinFragment() {
    /**
     * Stays null when the profile or its category is missing at view creation; later submits are
     * then skipped by the safe call and the list stays empty.
     */
    var jaxClubListAdapter: JaxClubListAdapter? = null

    private val cashGamesViewModel: CashGamesViewModel by store()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ongoing_jax_club, container, false)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // The profile is read once here, so a profile that arrives later does not rebuild the
        // adapter.
        val profile = profileViewModel.userProfileInfo.value
        val category = profile?.category
        jaxClubListAdapter = if (profile != null && category != null) {
            JaxClubListAdapter(
                requireActivity(), category, true, false,
                onItemClick = { item ->
                    try {
                        // Login is relaunched only when logged out and the host is already an
                        // AuthenticationActivity; logged-out users in other hosts fall through to
                        // the checks below.
                        if (!isLoggedIn() && activity is AuthenticationActivity) {
                            launchActivity<AuthenticationActivity>()
                        } else {
                            // A tap made while a MultiTableGameActivity is current does nothing.
                            if (currentActivity !is MultiTableGameActivity) {
                                val activity = requireActivity()
                                // The details launch sits inside the address-verification
                                // callback, which is itself passed to the play-permission check,
                                // so it runs only if both checks invoke their callbacks.
                                activity.checkUserAllowToPlay {
                                    requireActivity().checkUserAddressVerificationStatus {
                                        launchActivity<JaxClubDetailsActivity> {
                                            putJsonExtra("jaxClubConfigInfo", item)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                onJoinWithTokensCLicked = { item, plan ->
                    try {
                        if (!isLoggedIn() && activity is AuthenticationActivity) {
                            launchActivity<AuthenticationActivity>()
                        } else {
                            val activity = requireActivity()
                            activity.checkUserAllowToPlay {
                                requireActivity().checkUserAddressVerificationStatus {
                                    // Any exception while reading the tokens counts as zero
                                    // tokens, which leads to the details branch if not joined,
                                    // otherwise the toast.
                                    val tokens: Int = try {
                                        item.tokens
                                    } catch (e: Exception) {
                                        0
                                    }
                                    // With 5 tokens and an entry cost of 5, a joined KO plan is
                                    // joined; a non-KO plan does nothing. A not-joined item opens
                                    // the details screen. A joined item with 3 tokens gets the
                                    // insufficient-tokens toast.
                                    if (item.isJoined && tokens >= plan.entryTokens) {
                                        // can join
                                        if (plan.format == "KO") {
                                            joinKOWithTokens(plan, item)
                                        }
                                    } else if (!item.isJoined) {
                                        if (currentActivity !is MultiTableGameActivity) {
                                            launchActivity<JaxClubDetailsActivity> {
                                                putJsonExtra("jaxClubConfigInfo", item)
                                            }
                                        }
                                    } else {
                                        showToast(requireContext(), requireContext().getString(R.string.insufficient_tokens))
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                onStartTimeDone = {
                }
            )
        } else null
        v.findViewById<RecyclerView>(R.id.rvOngoningJaxClub).adapter = jaxClubListAdapter

        // Attach the matching KO jax-club plan to every config entry, or show the empty state
        fun bindJaxClub() {
            // Called from both observers, so whichever of config or plans arrives last completes
            // the binding. With a config present but no plans, the error block is hidden yet
            // nothing is submitted.
            val jaxClubInfo = jaxViewModel.jaxClubConfig.value
            if (!jaxClubInfo.isNullOrEmpty())
            {
                requireView()
                    .findViewById<LinearLayout>(R.id.llJaxClubOngoingErrorMsg).visibility = View.GONE
                val plans = cashGamesViewModel.cashGamesPlans.value
                if (!plans.isNullOrEmpty()) {
                    // Keeps only plans that are KO format and flagged as jax club.
                    val koPlans = cashGamesViewModel.cashGamesPlans.value!!.filter {
                        it.format == "KO" && it.jaxClub
                    }
                    // Mutates the config entries in place. The comparison ignores case, so
                    // jax_type "gold" matches jaxTag "GOLD". The first matching plan wins, and
                    // entries with no match get null.
                    jaxClubInfo.forEachIndexed { _, info ->
                        info.cashGamesPlans = koPlans.firstOrNull {
                            it.jaxTag.uppercase(Locale.ROOT) == info.jax_type.uppercase(Locale.ROOT)
                        }
                    }
                    jaxClubListAdapter?.submitList(jaxClubInfo)
                }
            }else{
                setNegativeScreen()
            }
        }
        // Both observers use the view lifecycle, so they stop delivering once the view is
        // destroyed.
        jaxViewModel.jaxClubConfig.observe(viewLifecycleOwner) { bindJaxClub() }
        cashGamesViewModel.cashGamesPlans.observe(viewLifecycleOwner) { bindJaxClub() }

    }

    fun setNegativeScreen() {
        requireView().findViewById<LinearLayout>(R.id.llJaxClubOngoingErrorMsg).visibility = View.VISIBLE
        val text = "You can easily join one from the Upcoming section"
        val spannableString = SpannableString(text)

        // "Upcoming" starts at index 33 and ends at 41, so only that word is clickable.
        val startIndex = text.indexOf("Upcoming")
        var endIndex = startIndex + "Upcoming".length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The redirect happens only when the parent is a JaxClubFragment; under any other
                // parent the tap does nothing.
                if (parentFragment is JaxClubFragment)
                {
                    (parentFragment as JaxClubFragment).redirectToUpcoming()
                }
            }

            // Draws the link word in the progress-bar yellow with an underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.yellow_progressbar)
                ds.isUnderlineText = true
            }
        }

        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.tvJaxClubOngoingGoToLobby).text = spannableString
        // LinkMovementMethod lets the ClickableSpan receive taps. The transparent highlight hides
        // the pressed-state background.
        requireView().findViewById<TextView>(R.id.tvJaxClubOngoingGoToLobby).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tvJaxClubOngoingGoToLobby).highlightColor = Color.TRANSPARENT
    }

}
