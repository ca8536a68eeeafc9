/*
 * Lists the referral prizes. Once the view exists, a RecyclerView is set up with
 * ReferralPrizesAdapter and ReferralViewModel is asked for the prizes. On success the prizes
 * replace the adapter's contents, and on failure the response description appears as a toast.
 */
package com.quareren.rummy.ui_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.FragmentReferAndEarnPrizesBinding
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui_new.adapter.ReferralPrizesAdapter
import com.quareren.rummy.ui_new.viewModel.ReferralViewModel

class ReferAndEarnPrizesFragment : Fragment() {
    lateinit var binding: FragmentReferAndEarnPrizesBinding
    val referralViewModel: ReferralViewModel by store()
    lateinit var adapter: ReferralPrizesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, and binding must be set here because onViewCreated reads it.
        binding = FragmentReferAndEarnPrizesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireContext is usable here because the fragment is attached while its view is being
        // created.
        adapter =  ReferralPrizesAdapter(requireContext())
        binding.rvPrizes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPrizes.adapter = adapter

        referralViewModel.getReferralPrizes {
            if(it.success)
            {
                adapter.clearList()
                adapter.submitList(it.info.prizes)
            }
            else
            {
                // On failure the existing rows stay and only the description is shown.
                this.showToast(it.description)
            }

        }
    }
}
