/*
 * Shows a meme picker panel for a game screen and sends the chosen meme as a chat message. Setting
 * isMemeActive shows or hides the panel, and the first time it is shown it calls callMemesApi.
 * callMemesApi reads the cached meme list, builds the filter names (with "Recent" first when
 * recent memes are stored), and then observes the shared filter name to list the memes whose tags
 * match. When a meme is sent, it moves to the front of the stored recent list and the panel
 * reloads. The view model comes from the parent GameFragment, so this fragment must be hosted by
 * one.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.putModel
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.model.MemeList
import com.quareren.rummy.ui.game.model.Memes
import com.quareren.rummy.ui.game.viewModel.GameViewModel

class MemeFragment : BaseFragment() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflating with no parent means the layout_ attributes on the layout's root element are
        // not applied.
        return inflater.inflate(R.layout.fragment_meme, null)
    }

    private val gameFragment by lazy {
        // The unchecked cast throws a ClassCastException on first use if the parent is not a
        // GameFragment.
        parentContainerFragment as GameFragment<GameViewModel>
    }

    private val viewModel by lazy {
        gameFragment.viewModel
    }

    var isMemeActive: Boolean = false
        set(value) {
            field = value
            requireView().findViewById<LinearLayout>(R.id.root).visibility =
                if (value) View.VISIBLE else View.GONE

            // selectedMemeFilter stays empty until the filter observer first sets it, so later
            // openings reuse the loaded list instead of reloading.
            if (value && memeFilterAdapterNew.selectedMemeFilter == "")
                callMemesApi()
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.meme_filter_rv).adapter = memeFilterAdapterNew

        requireView().findViewById<RecyclerView>(R.id.meme_rv).adapter = memeAdapterNew

        // Tapping the panel's backdrop closes it.
        requireView().findViewById<LinearLayout>(R.id.root).onOneClick {
            isMemeActive = false
        }
    }

    fun callMemesApi() {
        val memes = ArrayList<Memes>()
        // Stored models are JSON strings; the anonymous TypeToken keeps the generic type for Gson
        val memeList =
            MyApplication.sharedPreferences.getString("memeListModel", null)
                ?.let { gson.fromJson<MemeList>(it, object : TypeToken<MemeList>() {}.type) }

        // The memes come from the memes service once (GameViewModel.getMemeList) and are kept as memeListModel.
        if (memeList == null) viewModel.getMemeList {
            putModel("memeListModel", it)
            // The second pass finds the cached list. The first pass has already registered an
            // observer over an empty list, and that observer is replaced here.
            callMemesApi()
        }
        if (memeList != null) {
            val filterList = ArrayList<String>()
            if (memeList.success) {
                val recentMemes = ArrayList<Memes>()
                recentMemes.addAll(MyApplication.sharedPreferences.getString(
                    "recentMemesModel",
                    null
                )?.let { gson.fromJson<List<Memes>>(it, object : TypeToken<List<Memes>>() {}.type) }
                    ?: ArrayList())

                // The first parse of the recent memes only decides whether the "Recent" filter
                // exists. Recent memes are placed before the main memes.
                if (recentMemes.isNotEmpty()) {
                    filterList.add("Recent")
                    memes.addAll(
                        MyApplication.sharedPreferences.getString(
                            "recentMemesModel",
                            null
                        )?.let {
                            gson.fromJson<List<Memes>>(it, object : TypeToken<List<Memes>>() {}.type)
                        } as ArrayList<Memes>
                    )
                }
                filterList.addAll(memeList.info.order)
                memeFilterAdapterNew.submitList(filterList)
                memes.addAll(memeList.info.memes)

                if (filterList.isNotEmpty())
                    // This picks the first filter: "Recent" when recent memes exist, otherwise the
                    // first name in the order. Setting it fires the observer below.
                    viewModel._memeFilterName.value = filterList[0]

            }
        }

        // The previous load's observer (with its older memes) is replaced, not kept beside this one.
        memeFilterObserver?.let { viewModel.memeFilterName.observers.remove(it) }
        viewModel.memeFilterName.observe({ it: String? ->
            val memesFilterList = ArrayList<Memes>()
            if (!it.isNullOrEmpty()) {
                // Matching needs the exact tag. A meme tagged ["Recent"] shows under "Recent" and
                // under no other filter.
                for (meme in memes) {
                    if (meme.tags.contains(it))
                        memesFilterList.add(meme)
                }
                memeFilterAdapterNew.selectedMemeFilter = it
                memeFilterAdapterNew.notifyDataSetChanged()
                memeAdapterNew.submitList(memesFilterList)
            } else {
                showToast("Some error occured while loading memes.")
            }
        }.also { memeFilterObserver = it })
    }

    private var memeFilterObserver: ((String?) -> Unit)? = null

    /**
     * This moves memeId to the front. For example, [A(1), B(2), C(3)] with memeId 2 gives [B, A,
     * C], and memeId 9 gives [new meme 9 tagged "Recent", A, B, C]. The cast means the passed list
     * itself is changed.
     */
    fun getSortedRecentMemeList(memeId: Long, currentMemeImageUrl: String, memeList: List<Memes>): List<Memes> {
        val items = memeList as ArrayList<Memes>
        var index = -1
        val memesRecent = arrayListOf<Memes>()

        items.forEachIndexed { mIndex, memes ->

            if (memes.id == memeId) {
                index = mIndex
                memesRecent.add(memes)
            }
        }

        if (index == -1) {
            memesRecent.add(Memes(memeId, "", currentMemeImageUrl, listOf("Recent"), true))
        } else {
            items.removeAt(index)
        }

        memesRecent.addAll(items)

        return memesRecent
    }


    /**
     * Tapping a filter writes _memeFilterName, and the observer from callMemesApi reacts to it.
     * viewModel is only resolved when a filter is tapped, not at construction.
     */
    val memeFilterAdapterNew = MemeChatFragment.MemeFilterAdapter(
        {
            viewModel._memeFilterName.value = it
        },
        MyApplication.appContext!!
    )

    /**
     * After the send completes, clicking the root runs its click handler, which closes the panel.
     * Then the recent list is reordered and saved.
     */
    val memeAdapterNew = MemeChatFragment.MemeAdapter { itt ->
        viewModel.sendUserMessage(itt) {

            requireView().findViewById<LinearLayout>(R.id.root)?.performClicked()

            val memeList = getSortedRecentMemeList(
                memeId = itt.id, currentMemeImageUrl = itt.img,
                memeList = MyApplication.sharedPreferences.getString(
                    "recentMemesModel",
                    null
                )?.let { json ->
                    gson.fromJson<List<Memes>>(json, object : TypeToken<List<Memes>>() {}.type)
                } ?: ArrayList()
            )

            putModel("recentMemesModel", memeList)
            // The reload rebuilds the filters, so "Recent" appears and the selection resets to the
            // first filter.
            callMemesApi()
        }
    }


}
