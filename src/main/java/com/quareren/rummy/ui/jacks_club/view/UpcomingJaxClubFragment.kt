/*
 * Shows the upcoming Jax Club list, pairs each entry with a matching knockout cash-game plan, and
 * sends taps either to the details screen or to a token-based join. onViewCreated builds the
 * adapter with three callbacks, attaches it to the RecyclerView, requests the upcoming
 * configuration and observes it. Each list the observer receives goes through
 * onUpcomingConfigChanged, which either fills the adapter or falls back to setNegativeScreen. Both
 * tap callbacks run the play-permission check and then the address-verification check before
 * opening JaxClubDetailsActivity or joining. Plan pairing reads cashGamesViewModel's current value
 * at the moment a list arrives.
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
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.view.JoinFragment
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui_new.AuthenticationActivity

import java.util.Locale

class UpcomingJaxClubFragment : JoinFragment() {

    /**
     * Null until onViewCreated, and it stays null when the profile has no category, so the safe
     * call in onUpcomingConfigChanged then submits nothing.
     */
    var jaxClubListAdapter: JaxClubListAdapter? = null

    /**
     * Only its current cashGamesPlans value is read; it is not observed here, so later plan
     * updates do not re-pair a list that is already shown.
     */
    private val cashGamesViewModel by store<CashGamesViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_upcoming_jax_club, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built only from a non-null profile category; the two true flags are
        // passed as they stand.
        jaxClubListAdapter = profileViewModel.userProfileInfo.value?.category?.let {
            JaxClubListAdapter(
                requireActivity(),
                it,
                true,
                true,
                { info: JaxClubConfig.Info ->
                    try {
                        // A user who is not logged in, with an AuthenticationActivity as host, is
                        // sent to AuthenticationActivity; every other case moves on to the checks.
                        // Details then open only when the current activity is not a
                        // MultiTableGameActivity.
                        if (!isLoggedIn() && activity is AuthenticationActivity) {
                            launchActivity<AuthenticationActivity> {}
                        } else if (currentActivity !is MultiTableGameActivity) {
                            requireActivity().checkUserAllowToPlay {
                                requireActivity().checkUserAddressVerificationStatus {
                                    launchActivity<JaxClubDetailsActivity> {
                                        putJsonExtra("jaxClubConfigInfo", info)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { info, plan ->
                    try {
                        // Same login branch as the details tap, but here the
                        // MultiTableGameActivity guard applies only to the not-joined path below.
                        if (!isLoggedIn() && activity is AuthenticationActivity) {
                            launchActivity<AuthenticationActivity> {}
                        } else {
                            requireActivity().checkUserAllowToPlay {
                                requireActivity().checkUserAddressVerificationStatus {

                                    // A failed token lookup counts as zero tokens
                                    val tokens = try {
                                        info.tokens
                                    } catch (e: Exception) {
                                        0
                                    }

                                    // Example: joined with 5 tokens and a plan needing 5
                                    // entryTokens passes; if the plan needs 6, the toast below
                                    // shows. Only the "KO" format joins, and any other format does
                                    // nothing.
                                    if (info.isJoined && tokens >= plan.entryTokens) {
                                        when {
                                            plan.format == "KO" -> {
                                                joinKOWithTokens(plan, info)
                                            }
                                        }
                                    } else if (!info.isJoined) {
                                        // When the user has not joined, the details screen opens
                                        // with the info instead of a join.
                                        if (currentActivity !is MultiTableGameActivity) {
                                            launchActivity<JaxClubDetailsActivity> {
                                                putJsonExtra("jaxClubConfigInfo", info)
                                            }
                                        }
                                    } else {
                                        showToast(requireContext().getString(R.string.insufficient_tokens))
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                },
                {
                    // Re-requests the upcoming configuration, and its result comes back through
                    // the observer set up below.
                    jaxViewModel.getUpcomingJaxClubConfiguration()
                }
            )
        }

        requireView().findViewById<RecyclerView>(R.id.rvUpcomingJaxClub).adapter =
            jaxClubListAdapter

        // The request is sent before the observer is added; LiveData still delivers its latest
        // value to a new active observer.
        jaxViewModel.getUpcomingJaxClubConfiguration()
        // Bound to viewLifecycleOwner, so the callback runs only while the view exists, which the
        // requireView calls rely on.
        jaxViewModel.upcomigJaxClubConfig.observe(viewLifecycleOwner, ::onUpcomingConfigChanged)
    }

    private fun onUpcomingConfigChanged(list: List<JaxClubConfig.Info>?) {
        // Null and empty lists both take the error-screen branch.
        if (!list.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llJaxClubUpcomingErrorMsg).visibility =
                View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvUpcomingJaxClub).visibility =
                View.VISIBLE

            // With null or empty plans, the RecyclerView is made visible but nothing is submitted,
            // so the adapter keeps its earlier contents.
            if (cashGamesViewModel.cashGamesPlans.value != null && cashGamesViewModel.cashGamesPlans.value!!.isNotEmpty()) {

                // Only knockout plans flagged jaxClub can be paired.
                val plans =
                    cashGamesViewModel.cashGamesPlans.value!!.filter { it.format == "KO" && it.jaxClub }

                // Compares the plan's jaxTag with the info's jax_type, ignoring case under
                // Locale.ROOT, so "abc" pairs with "ABC". The first match wins, no match sets
                // null, and the emitted info objects are changed in place.
                list.forEachIndexed { index, info ->
                    info.cashGamesPlans = plans.find { plan ->
                        plan.jaxTag.uppercase(Locale.ROOT) == info.jax_type.uppercase(
                            Locale.ROOT
                        )
                    }
                }

                jaxClubListAdapter?.submitList(list)

                requireView().findViewById<LinearLayout>(R.id.llJaxClubUpcomingErrorMsg).visibility =
                    View.GONE

            }

        } else {
            requireView().findViewById<RecyclerView>(R.id.rvUpcomingJaxClub).visibility =
                View.GONE
            setNegativeScreen()
        }
    }


    /**
     * Shows the error block and makes the word "lobby" in the fallback text tappable.
     */
    fun setNegativeScreen() {
        requireView().findViewById<LinearLayout>(R.id.llJaxClubUpcomingErrorMsg).visibility =
            View.VISIBLE
        val str = "However, you can still enjoy playing\nreal cash games from the lobby"

        val coloredSpan = object : ClickableSpan() {
            // Acts only when the host is a HomeActivity; anywhere else, the tap does nothing.
            override fun onClick(textView: View) {
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).onLobbyClicked()
                }
            }

            // Colours and underlines the span text each time it is drawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.yellow_progressbar)
                ds.isUnderlineText = true
            }
        }

        // The text is 67 characters long and "lobby" covers indices 62 to 66 (end exclusive 67),
        // so any edit to the text needs both indices recomputed.
        val spannableString = SpannableString(str)


        // Makes the word "lobby" a link that opens the lobby
        spannableString.setSpan(coloredSpan, 62, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.tvJaxClubUpcomingGoToLobby).text = spannableString

        // Without LinkMovementMethod, the ClickableSpan gets no taps.
        requireView().findViewById<TextView>(R.id.tvJaxClubUpcomingGoToLobby).movementMethod =
            LinkMovementMethod.getInstance()

        // Removes the background highlight that would otherwise flash on a tap.
        requireView().findViewById<TextView>(R.id.tvJaxClubUpcomingGoToLobby).highlightColor =
            Color.TRANSPARENT
    }

}
