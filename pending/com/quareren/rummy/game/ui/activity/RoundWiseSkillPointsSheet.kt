/*
 * Shows round-wise skill points for a member in a sheet. updateItems loads the list and header and
 * switches to a no-rounds message when the list is empty. Tapping the header or the backdrop
 * closes the sheet.
 */
package com.quareren.rummy.game.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.databinding.RoundWiseSklPtsSheetBinding
import com.quareren.rummy.game.data.RoundWiseSP
import com.quareren.rummy.game.ui.adapter.RoundWiseSklPtsAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoundWiseSkillPointsSheet : Hilt_RoundWiseSkillPointsSheet() {

    private var _binding: RoundWiseSklPtsSheetBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView sets the binding.
     */
    private val binding get() = _binding!!

    /**
     * Built lazily; it stays null if first read with no context attached, which makes the adapter
     * call in updateItems do nothing.
     */
    private val roundWiseSklPtsAdapter by lazy {
        context?.let {
            RoundWiseSklPtsAdapter(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate binding
        _binding = RoundWiseSklPtsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismiss on backdrop click
        binding.rootLayout.onOneClick { dismiss() }
        //Prevent click-through inside content
        binding.content.onOneClick { /* consume click */ }

        // RecyclerView
        binding.rvMyGames.layoutManager = LinearLayoutManager(context)
        binding.rvMyGames.adapter = roundWiseSklPtsAdapter

        // The header row also works as a close control.
        binding.rlRoundWiseSPHeader.onOneClick {

            dismiss()
        }
    }

    fun updateItems(members: List<RoundWiseSP>, header: String) {
        // Updates that arrive while the view is absent are dropped, not queued.
        if (!isAdded || view == null || _binding == null) return // Prevent crash

        roundWiseSklPtsAdapter?.updateItems(members)
        binding.tvRoundWiseHeader.text = header

        // Decided from the passed list rather than the adapter, so the empty-state message still
        // shows even when the adapter is null.
        if(members.isEmpty()) {
            binding.llLbRankTabs.visibility = View.GONE
            binding.rvMyGames.visibility = View.GONE
            binding.tvRoundWiseNoRounds.visibility = View.VISIBLE
        }else{
            binding.llLbRankTabs.visibility = View.VISIBLE
            binding.rvMyGames.visibility = View.VISIBLE
            binding.tvRoundWiseNoRounds.visibility = View.GONE
        }
    }
}
