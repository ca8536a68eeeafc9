/*
 * Lists the tables of one tournament plan in a RecyclerView and opens a bottom sheet when a table
 * is tapped. newInstance puts the tournament id, plan id, format and pool value into the arguments
 * bundle, and onCreate reads them back. Tables are requested through a lazily created view model,
 * and the results arrive on the tournamentTablesInfoList LiveData that onViewCreated observes. A
 * request is made in onViewCreated, on every resume, and whenever the fragment is shown again
 * after being hidden, so the first display sends the request from both onViewCreated and onResume.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.ui.tournys.adapters.TablesTournysAdapter
import com.quareren.rummy.ui.tournys.popups.showTableOngoingAndCompletedBottomSheet
import com.quareren.rummy.ui.tournys.viewModel.TournysTablesViewModel

class TournysTablesFragment : BaseFragment() {

    private var tournamentId: String? = null
    private var planId: String? = null
    var stopApiCall = false
    var poolValue: String? = null
    var format: String? = null
    /**
     * The view model is created on first use with a plain NewInstanceFactory, and the host
     * activity is cast to BaseActivity. First access must therefore happen while the fragment is
     * attached to a BaseActivity, or the cast throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[TournysTablesViewModel::class.java].apply {
            activity = this@TournysTablesFragment.activity as BaseActivity
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tournamentId: String,planId:String,format:String,poolValue:String?) =
            TournysTablesFragment().apply {
                // The keys param1 to param4 must match the keys read in onCreate. poolValue may be
                // null.
                arguments = Bundle().apply {
                    putString("param1", tournamentId)
                    putString("param2", planId)
                    putString("param3", format)
                    putString("param4", poolValue)
                }
            }
    }

    /**
     * No creation extras are supplied, because the NewInstanceFactory used above needs none.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, all four fields stay null. The ids then fall back to empty
        // strings when tables are requested.
        arguments?.let {
            tournamentId = it.getString("param1")
            planId = it.getString("param2")
            format = it.getString("param3")
            poolValue = it.getString("param4")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tournys_tables, container, false)
    }

    /**
     * Hide and show transactions do not run onResume, so the tables are requested again here when
     * the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            viewModel.getTournamentTables(tournamentId ?: "",planId?:"")
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getTournamentTables(tournamentId ?: "",planId?:"")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getTournamentTables(tournamentId ?: "",planId?:"")


        viewModel.tournamentTablesInfoList.observe(viewLifecycleOwner) {
            it?.let {
                // A null or empty list leaves the previously attached adapter and its rows
                // unchanged.
                if (it.isNotEmpty()){
                    // Each non-empty emission creates and attaches a new adapter instead of
                    // updating the old one. The click handler asserts that format is non-null,
                    // which newInstance guarantees.
                    val adapter =
                        TablesTournysAdapter(requireContext(), format) { tablesInfo ->
                            activity?.showTableOngoingAndCompletedBottomSheet(viewModel,viewLifecycleOwner,format!!,poolValue,tablesInfo)
                        }
                    requireView().findViewById<RecyclerView>(R.id.rv_tournysTables).adapter = adapter
                    adapter.addList(it)
                }
            }
        }
    }
}
