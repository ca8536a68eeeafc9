/*
 * Shows a full-screen dialog that pages through the user's scratch cards, with one child
 * ScratchCardFragment per card and a dot indicator tied to the pager. The cards come from the
 * arguments Bundle written by newInstance and are read lazily on first use. Both the back key and
 * the back icon go through closePopup, which dismisses the dialog and then runs the caller's
 * onPopupClosed callback.
 */
package com.quareren.rummy.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseDialogFragment
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui.offers.model.TotalScratchCards
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.getViewModel

class ScratchCardDialogFragment : BaseDialogFragment() {

    // The cards are kept in the arguments, so a dialog the system re-creates still has them; a
    // re-created dialog has no onPopupClosed of its caller and closing it only dismisses.
    @Suppress("UNCHECKED_CAST")
    val userScratchCards: List<TotalScratchCards> by lazy {
        // The unchecked cast holds because newInstance always stores an ArrayList.
        // requireArguments throws if the fragment was built without arguments.
        requireArguments().getSerializable(ARG_SCRATCH_CARDS) as List<TotalScratchCards>
    }
    /**
     * Starts as a no-op, so closePopup can still run when no caller has set a callback.
     */
    var onPopupClosed: () -> Unit = {}

    companion object {
        private const val ARG_SCRATCH_CARDS = "userScratchCards"

        fun newInstance(userScratchCards: List<TotalScratchCards>, onPopupClosed: () -> Unit) =
            ScratchCardDialogFragment().apply {
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value, which ArrayList is.
                arguments = Bundle().apply { putSerializable(ARG_SCRATCH_CARDS, ArrayList(userScratchCards)) }
                this.onPopupClosed = onPopupClosed
            }
    }

    // Shared view models provided by Vita, scoped to the view lifecycle
    private val cashGamesViewModel: CashGamesViewModel by lazy {
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<CashGamesViewModel>().apply {
            activity = this@ScratchCardDialogFragment.activity as BaseActivity
            isStore = true
        }
    }

    private val walletViewModel: WalletViewModel by lazy {
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<WalletViewModel>().apply {
            activity = this@ScratchCardDialogFragment.activity as BaseActivity
            isStore = true
        }
    }

    /**
     * Dismisses first and then notifies the caller.
     */
    private fun closePopup() {
        dismiss()
        onPopupClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME together with a fullscreen theme makes the dialog fill the screen with no
        // window frame or title.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.scratch_card_dialog,
            container
        )

    }

    override fun onResume() {
        super.onResume()
        // Throws if the fragment is not being shown as a dialog.
        val dialog = dialog!!
        // Returning true for BACK consumes the key, so the dialog's default cancel does not close
        // it without the callback. Other keys return false and keep their normal handling.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                log("KEYCODE_BACK", "KEYCODE_BACK")
                closePopup()
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_back).onOneClick {
            closePopup()
        }

        requireView().findViewById<ViewPager>(R.id.vp_scratchCards).apply {
            // Keeps up to 10 pages on each side of the current one alive, so their card fragments
            // are not destroyed when swiping.
            offscreenPageLimit = 10
            adapter =
                object : FragmentStatePagerAdapter(
                    childFragmentManager,
                    // resume only the currently visible fragment
                    1
                ) {
                    override fun getCount(): Int {
                        // An empty card list gives no pages.
                        return userScratchCards.size
                    }

                    override fun getItem(position: Int): Fragment {
                        // The state adapter calls this whenever a page has to be created,
                        // including after a page outside the offscreen limit was destroyed.
                        return ScratchCardFragment.newInstance(userScratchCards[position])
                    }

                }
        }
        requireView().findViewById<TabLayout>(R.id.circle_dots_scratch_cards).let {
            /**link viewpager with tab to show dots*/
            it.setupWithViewPager(
                requireView().findViewById<ViewPager>(R.id.vp_scratchCards)
            )
            // With one card the dots are hidden. With three cards they are shown, one dot per
            // page.
            it.visibility =
                if (userScratchCards.size > 1) View.VISIBLE else View.GONE
        }
    }

}
