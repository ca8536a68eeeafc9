/*
 * Shows a multi-level tournament leaderboard in a RecyclerView, with a popup that opens near a
 * tapped row. When the view is created, the leaderboard for groupId is fetched, then the
 * rejoined-entry ids for the same group. The ids go to the adapter and the rows are submitted only
 * after both results arrive. Reaching the end of the list fetches the leaderboard again and
 * resubmits it. The view model and adapter are built lazily on first access, and groupId is read
 * in onViewCreated, so it must be assigned before then.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import bindings.bindViewModel
import com.google.gson.JsonElement
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.onEndReached
import com.quareren.rummy.ui.tournys.adapters.MultiLevelTourneyLeaderboardAdapter
import com.quareren.rummy.ui.tournys.adapters.MultiLevelTourneyViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class MultiLevelTourneyLeaderboardFragment : BaseFragment() {
    /**
     * args is always null here, so NewInstanceFactory is used. The cast to BaseActivity requires
     * the host to be a BaseActivity when vm is first read, and binding happens only once, on that
     * first read.
     */
    val vm: MultiLevelTourneyViewModel by lazy {
        val args: JsonElement? = null
        val model = ViewModelProvider(
            this,
            if (args == null) ViewModelProvider.NewInstanceFactory() else ViewModelWithArgumentsFactory(args)
        ).get(MultiLevelTourneyViewModel::class.java) as BaseViewModel
        bindViewModel(model, activity as BaseActivity, this)
        model as MultiLevelTourneyViewModel
    }
    var groupId: String = ""
    val adapter: MultiLevelTourneyLeaderboardAdapter by lazy {
        // The callback toggles one shared popup. If it is showing, any row tap hides it. Otherwise
        // it takes message and its top is set 50 px below the next row's top; for example, a row
        // at y=300 puts the popup at y=350.
        val adp = MultiLevelTourneyLeaderboardAdapter { isShow, leaderboardId, message, position ->
            val cv = requireView().findViewById<ConstraintLayout>(R.id.customPopupCl)
            if (cv.isVisible) cv.visibility = GONE else {
                try {
                    // Rows are looked up by adapter position, the next row first, so the popup
                    // sits below the tapped row. findViewHolderForAdapterPosition returns null
                    // when that row is not laid out, so the lookup throws, and the catch uses
                    // the tapped row itself.
                    val view = requireView().findViewById<RecyclerView>(R.id.rv_leaderboard).findViewHolderForAdapterPosition(position+1)!!.itemView
                    val y = view.y + 50F
                    cv.y = y
                    requireView().findViewById<TextView>(R.id.popupTv1).text = message
                    cv.visibility = VISIBLE
                }catch (e:java.lang.Exception){
                    // If the tapped row is not laid out either, this catch swallows the failure
                    // and the popup stays hidden.
                    try {
                        val view = requireView().findViewById<RecyclerView>(R.id.rv_leaderboard).findViewHolderForAdapterPosition(position)!!.itemView
                        val y = view.y + 50F
                        cv.y = y
                        requireView().findViewById<TextView>(R.id.popupTv1).text = message
                        cv.visibility = VISIBLE
                    }catch (e:java.lang.Exception){
                    }
                }
            }
            // The listener is set again on every row tap, and tapping the popup while it shows
            // hides it.
            cv.setOnClickListener {
                it.visibility = if (!it.isVisible) VISIBLE else GONE
            }
        }
        // Since adapter is first read in onViewCreated, the fragment is attached and context is
        // non-null at that point.
        adp.contextAdapter = context
        adp
    }
    var refIdList = arrayListOf<String>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_multilevel_tourney, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_leaderboard).adapter = adapter
        // The two calls are nested so refIdListInAdapter is set before submitList, and rows are
        // bound with the ids present. map { it } hands over a new list object.
        vm.getGroupLeaderboard(groupId) { lb ->
            vm.getRejoinedFirstEntries(groupId) { refIdListt ->
                refIdList = refIdListt as ArrayList<String>
                adapter.refIdListInAdapter = refIdList
                adapter.submitList(lb.map { it })
            }
        }
        // Each end-of-list callback refetches with the same groupId and submits whatever list
        // comes back. The rejoined ids are not refetched.
        requireView().findViewById<RecyclerView>(R.id.rv_leaderboard).onEndReached {
            vm.getGroupLeaderboard(groupId){
                adapter.submitList(it.map { item -> item })
            }
        }
    }
}
