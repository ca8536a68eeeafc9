/*
 * Shows completed JAX club entries in a RecyclerView with a one-span spacing decoration, and lets
 * a caller swap that list for an error message when there is nothing to show.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.utils.GridSpacingItemDecoration
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein

class CompletedJaxClubFragment : BaseFragment() {
    /**
     * MyApplication.appContext must be set before this fragment is constructed, or the !! throws.
     */
    override val kodein: Kodein by closestKodein(MyApplication.appContext!!)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_completed_jax_club, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spacing is given in dp and converted to pixels, so it scales with screen density.
        val spacing = 20.dpToPx()
        requireView().findViewById<RecyclerView>(R.id.completedRv).addItemDecoration(
            GridSpacingItemDecoration(1, spacing, false)
        )
    }


    /**
     * Call this only while the view exists, because requireView throws otherwise; nothing here
     * makes the list visible again.
     */
    fun updateUIOnEmptyList() {
        requireView().findViewById<RecyclerView>(R.id.completedRv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvJaxClubCompletedErrorMsg).visibility = View.VISIBLE
    }
}
