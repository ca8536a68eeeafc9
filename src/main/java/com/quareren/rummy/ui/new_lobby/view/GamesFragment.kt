/*
 * Chooses the games content shown under a filter bar from login state and the user's category.
 * newInstance packs type and tabPosition into arguments, onCreate unpacks them, and onViewCreated
 * uses them to build child fragments. Logged-in users get a FIlterFragment and a content fragment
 * that follows profile updates; others get only the guest fragment.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quareren.rummy.FIlterFragment
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.replaceChildFragment
import kotlin.properties.Delegates

class GamesFragment : BaseFragment() {
    var type = "all"
    /**
     * The notNull delegate throws IllegalStateException if read before onCreate assigns it. That
     * assignment happens only when arguments exist, so build instances through newInstance.
     */
    private var tabPosition by Delegates.notNull<Int>()

    companion object {
        @JvmStatic
        fun newInstance(type: String, tabPosition: Int): GamesFragment {
            val fragment = GamesFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            bundle.putInt("tabPosition", tabPosition)
            fragment.apply {
                arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Falls back to "all" when the arguments lack a type key.
            type = getString("type", "all")
            tabPosition = getInt("tabPosition")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_games, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isLoggedIn()) {
            replaceChildFragment(
                FIlterFragment().apply {
                    arguments = Bundle().apply {
                        putInt("tabPosition", tabPosition)
                    }
                },
                R.id.flFilterContainer,
                true
            )
            // Lives for this view only; starting at null makes the first profile emission always
            // place a content fragment.
            var currentCategory: String? = null
            // Swap the content fragment only when the user's category changes
            profileViewModel.userProfileInfo.observe(viewLifecycleOwner) { data ->
                data?.let {
                    // Repeated emissions with the same category keep the current child. For
                    // example, a non-PAIDUSER category twice, then PAIDUSER, swaps twice: first
                    // the guest fragment, then cash games.
                    if (currentCategory == null || currentCategory != it.user_category) {
                        currentCategory = it.user_category
                        if (it.user_category == "PAIDUSER") {
                            replaceChildFragment(
                                CashGamesFragment.newInstance(type, tabPosition),
                                R.id.flContainerforUser
                            )
                        } else {
                            replaceChildFragment(
                                GuestUserGameAndOffersFragment.newInstance(tabPosition, type),
                                R.id.flContainerforUser
                            )
                        }
                    }
                }
            }
        } else {
            // Guests get no filter bar and no profile observer, so this fragment does not swap
            // this child while the view lives.
            replaceChildFragment(
                GuestUserGameAndOffersFragment.newInstance(tabPosition, type),
                R.id.flContainerforUser
            )
        }
    }
}
