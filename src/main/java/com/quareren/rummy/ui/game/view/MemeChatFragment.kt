/*
 * Shows a quick-chat panel and a meme panel over the game screen, fills both from JSON cached in
 * shared preferences, and sends a picked entry through the parent game fragment's GameViewModel.
 * onViewCreated wires things in order: button icons and click listeners with the first list
 * contents, then the three RecyclerView adapters, then an observer that reorders quick chats by
 * game status. Sending an item closes both panels through the transparent backdrop, hides the meme
 * button for four seconds, and moves the item to the front of a recent list saved back into
 * preferences. The lists are then rebuilt with recent entries first. The fragment must sit inside
 * a GameFragment<GameViewModel>, because the view model and some parent views are reached through
 * it.
 */
package com.quareren.rummy.ui.game.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.databinding.MemeFilterRvlayoutBinding
import com.quareren.rummy.databinding.MemeRvlayoutBinding
import com.quareren.rummy.databinding.QuickChatItems2Binding
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.putModel
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.ui.game.model.ChatList
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.model.Chats
import com.quareren.rummy.ui.game.model.MemeList
import com.quareren.rummy.ui.game.model.Memes
import com.quareren.rummy.ui.game.model.SendUserMessageModel
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import androidx.core.content.res.ResourcesCompat

class MemeChatFragment : BaseFragment() {
    /**
     * Resolved on first use; if the parent container is not a GameFragment the cast throws.
     */
    private val gameFragment: GameFragment<GameViewModel> by lazy {
        parentContainerFragment as GameFragment<GameViewModel>
    }
    /**
     * Borrowed from the parent, so messages sent here go through the game's own view model.
     */
    private val viewModel: GameViewModel by lazy {
        gameFragment.viewModel
    }
    /**
     * Full opacity, applied to both buttons by enableChatIcon.
     */
    var activeButtonAlpha = 1.0f
    var inActiveButtonAlpha = 0.5f
    // Adapters
    val quickChatAdapterNew =
        QuickChatAdapterNew { itt ->
            viewModel.sendUserMessage(itt) { model ->
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl)?.performClicked()
                // The backdrop click above has already closed both panels; the meme button is now
                // hidden and brought back after 4000 ms (1000 * 4L).
                requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).visibility = View.GONE
                (1000 * 4L).timeOut {
                    // Uses the nullable view with safe calls because the fragment's view may be
                    // destroyed before the delayed block runs.
                    this@MemeChatFragment.view?.findViewById<AppCompatImageView>(R.id.memeBtnNew)?.visibility = View.VISIBLE
                }
                // A missing preference gives an empty list, so the first sent chat starts a new
                // recent list.
                val chatRecentList = MyApplication.sharedPreferences.getString("recentChatsModel", null)?.run { gson.fromJson<List<Chats>>(this, object : TypeToken<List<Chats>>() {}.type) } ?: mutableListOf()
                // The reordered list is stored back under the same key, and callChatsApi re-reads
                // it right after.
                putModel("recentChatsModel", getSortedRecentChatList(itt.id, itt.img, itt.description, chatRecentList))

                callChatsApi()
            }
        }


    /**
     * Reads the cached chat list from preferences rather than calling a server, puts recent chats
     * in front and submits the result to the quick-chat adapter.
     */
    private fun callChatsApi() {
        val list = ArrayList<Chats>()
        val model = MyApplication.sharedPreferences.getString("chatListModel",null)?.run { gson.fromJson<ChatList?>(this, object : TypeToken<ChatList>() {}.type) }
        // With no cached model or success not true, nothing is submitted and the adapter keeps its
        // current list.
        if (model?.success == true){
            list.addAll(model.info)
            val recentChatList = MyApplication.sharedPreferences.getString("recentChatsModel",null)?.run { gson.fromJson<List<Chats>?>(this, object : TypeToken<List<Chats>>() {}.type) } ?: mutableListOf()
            if (recentChatList.isNotEmpty()){

                // Recent chats first, then the remaining ones that are not recent
                val filteredList = list.filterIndexed { index, chats ->
                    var isContainsId = false
                    recentChatList.forEachIndexed { rindex, rchats ->
                        if (chats.id == rchats.id)
                            isContainsId = true
                    }
                    !isContainsId
                }
                // Example: cached ids [1,2,3,4] and recent ids [3,1] give [3,1,2,4]; recent
                // entries are the copies stored in the recent list, not the ones from the cached
                // model.
                list.clear()
                list.addAll(recentChatList)
                list.addAll(filteredList)
            }
            quickChatAdapterNew.submitList(
                list
            )
        }
    }

    /**
     * Moves every chat whose category list contains gameStatus to the front, keeping the relative
     * order within both groups; a null category counts as not matching.
     */
    fun getSortedList (gameStatus: String,chatList: List<Chats>): List<Chats>{
        // The cast needs a real ArrayList, and the caller's list is changed in place: afterwards
        // it holds only the non-matching chats.
        val list = chatList as ArrayList<Chats>
        val chatPlayList = ArrayList<Chats>()
        list.forEach {
            val filterList = it.category ?: ArrayList()
            if (filterList.contains(gameStatus)) {
                chatPlayList.add(it)
            }
        }
        // Removal goes by equals, taking the first equal element each time.
        chatPlayList.forEach {
            list.remove(it)
        }
        // Example: [A(AFTER_PICK), B, C(AFTER_PICK)] with AFTER_PICK gives [A, C, B].
        chatPlayList.addAll(list)
        return chatPlayList
    }

    /**
     * Builds the new recent-chat order with the sent chat in front and every other entry behind it
     * in its old order.
     */
    private fun getSortedRecentChatList(id:Long,img:String,description:String, list
    :List<Chats>):
            List<Chats> {
        val mutableList = list as ArrayList<Chats>
        val filterList = ArrayList<Chats>()
        var position = -1
        mutableList.forEachIndexed { index, chats ->
            if (chats.id == id) {
                position = index
                filterList.add(chats)
            }
        }

        // Example: stored ids [5,7,9] with id 9 give [9,5,7]; with id 4 a new Chats entry is made
        // and the result is [4,5,7,9].
        if (position == -1) {
            filterList.add(Chats(id,img,description,null))
        } else {
            mutableList.removeAt(position)
        }

        filterList.addAll(mutableList)

        return filterList

    }

    /**
     * A tapped filter name is written into the view model's _memeFilterName; the application
     * context is read when the field is created, so it must already be set.
     */
    val memeFilterAdapterNew = MemeFilterAdapter({
        viewModel._memeFilterName.value = it
    }, MyApplication.appContext!!)
    /**
     * Same flow as the quick-chat adapter, but it keeps the recent list under "recentMemesModel"
     * and rebuilds the meme list.
     */
    val memeAdapterNew = MemeAdapter({itt ->
        viewModel.sendUserMessage(itt) { model ->
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl)?.performClicked()
            requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).visibility = View.GONE
            (1000 * 4L).timeOut {
                this@MemeChatFragment.view?.findViewById<AppCompatImageView>(R.id.memeBtnNew)?.visibility = View.VISIBLE
            }

            // A missing preference gives an empty list, so the first sent meme starts a new recent
            // list.
            val memeRecentList = MyApplication.sharedPreferences.getString("recentMemesModel", null)?.run { gson.fromJson<List<Memes>>(this, object : TypeToken<List<Memes>>() {}.type) } ?: mutableListOf()
            putModel("recentMemesModel",getSortedRecentMemeList(itt.id,itt.img,memeRecentList))
            callMemesApi()
        }
    })

    /**
     * Meme version of the move-to-front step; an unseen id gets a new Memes built from an empty
     * string, the image, a one-element list holding "Recent" and true.
     */
    private fun getSortedRecentMemeList(id:Long,img:String, list: List<Memes>):List<Memes> {
        val mutableList = list as ArrayList<Memes>
        val filterList = ArrayList<Memes>()
        var position = -1
        mutableList.forEachIndexed { index, memes ->
            if (memes.id == id) {
                position = index
                filterList.add(memes)
            }
        }

        if (position == -1) {
            filterList.add(Memes(id,"",img, mutableListOf("Recent"),true))
        } else {
            mutableList.removeAt(position)
        }

        filterList.addAll(mutableList)

        return filterList

    }

    fun setQuickChat(isShowQuickChat: Boolean) {
    }

    fun setQuickMeme(isVisible: Boolean) {

    }

    /**
     * Shows or removes the whole meme/chat area, buttons included.
     */
    fun setMuteChat(isChatVisible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl)?.visibility =
            if (isChatVisible) View.VISIBLE else View.GONE
    }

    /**
     * Reads the cached meme list from preferences and submits it with recent memes first, using
     * the same ordering as callChatsApi.
     */
    fun callMemesApi() {
        val list = ArrayList<Memes>()
        val memeListModel = MyApplication.sharedPreferences.getString("memeListModel",null)?.run { gson.fromJson<MemeList?>(this, object : TypeToken<MemeList>() {}.type) }
        if (memeListModel != null) {
            // Memes are copied before success is checked, but the adapter only gets them when
            // success is true.
            list.addAll(memeListModel.info.memes)
            if (memeListModel.success == true) {
                val recentMemeList = MyApplication.sharedPreferences.getString("recentMemesModel",null)?.run { gson.fromJson<List<Memes>?>(this, object : TypeToken<List<Memes>>() {}.type) } ?: mutableListOf()
                if (recentMemeList.isNotEmpty()){

                    // Recent memes first, then the remaining ones that are not recent
                    val filteredList = list.filterIndexed { index, memes ->
                        var isContainsId = false
                        recentMemeList.forEachIndexed { rindex, rmemes ->
                            if (memes.id == rmemes.id)
                                isContainsId = true
                        }
                        !isContainsId
                    }
                    // Example: cached ids [10,11,12] and recent ids [12] give [12,10,11].
                    list.clear()
                    list.addAll(recentMemeList)
                    list.addAll(filteredList)
                }
                memeAdapterNew.submitList(
                    list
                )
            }
        }
    }

    /**
     * Resets both buttons to their normal drawables at full opacity and enables them.
     */
    fun enableChatIcon() {
        requireView().findViewById<TextView>(R.id.chatBtnNew).background =
            ResourcesCompat.getDrawable(
                getResources(),
                R.drawable.meme_chat_icon,
                requireContext().theme
            )
        requireView().findViewById<TextView>(R.id.chatBtnNew).alpha = activeButtonAlpha
        requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).background =
            ResourcesCompat.getDrawable(
                getResources(),
                R.drawable.meme_icon,
                requireContext().theme
            )
        requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).alpha = activeButtonAlpha
        requireView().findViewById<TextView>(R.id.chatBtnNew).isEnabled = true
        requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_meme_chat, container, false)
    }

    /**
     * OnViewCreated
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and first list contents come first, then the adapters are attached, then the
        // status observer starts.
        setMemeAndChatIcon()
        setAdapters()
        setChatMessageStatus()
        // Only while the parent's button row is visible: the area stays hidden when the mute-chat
        // flag is true, read under a key made of the current settings filter (REGULAR by default),
        // "_" and the mute-chat type.
        if (gameFragment.requireView().findViewById<ConstraintLayout>(R.id.cl_buttons)?.isVisible == true){
            requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl)?.isVisible = !retrieveBoolean(retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type)+"_"+ SettingsItemType.MUTECHAT.type,false)
        }
        // Tapping the transparent background closes both panels
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).setOnClickListener {
            // Also triggered by performClicked after a chat or meme is sent, which closes both
            // panels after sending.
            requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).visibility = View.GONE
        }
    }

    /**
     * Each RecyclerView gets the adapter instance held in the matching field, so later submitList
     * calls reach the visible lists.
     */
    fun setAdapters() {
        requireView().findViewById<RecyclerView>(R.id.rv_quickChat2).adapter = quickChatAdapterNew
        requireView().findViewById<RecyclerView>(R.id.meme_filter_rv).adapter = memeFilterAdapterNew
        requireView().findViewById<RecyclerView>(R.id.meme_rv).adapter = memeAdapterNew
    }

    /**
     * Observes the game's chat message status and reorders quick chats for it; no observer is
     * registered when the cache holds no chat list.
     */
    fun setChatMessageStatus() {
        val model = MyApplication.sharedPreferences.getString("chatListModel",null)?.run { gson.fromJson<ChatList?>(this, object : TypeToken<ChatList>() {}.type) }
        if (model?.info != null){
            // Each status re-reads the cached list, so this order replaces the recent-first order
            // from callChatsApi.
            viewModel.chatMessageStatus.observe {
                val chatListModel = MyApplication.sharedPreferences.getString("chatListModel",null)?.run { gson.fromJson<ChatList?>(this, object : TypeToken<ChatList>() {}.type) }
                val chatList = chatListModel?.info ?: ArrayList()

                // DEFAULT shows the cached order unchanged; a status that matches no branch leaves
                // the current list as it is.
                if (it == ChatMessageStatus.DEFAULT.type)
                {
                    quickChatAdapterNew.submitList(chatList)
                    quickChatAdapterNew.notifyDataSetChanged()
                } else if (it == ChatMessageStatus.BEFORE_FIRST_PICK.type) {
                    // Example: at BEFORE_FIRST_PICK, chats tagged with that category move to the
                    // top and the rest follow in cached order.
                    val updateChatList = getSortedList(ChatMessageStatus.BEFORE_FIRST_PICK.type,chatList)
                    quickChatAdapterNew.submitList(updateChatList)
                    quickChatAdapterNew.notifyDataSetChanged()
                } else if (it == ChatMessageStatus.BEFORE_PICK.type) {
                    val updateChatList = getSortedList(ChatMessageStatus.BEFORE_PICK.type,chatList)
                    quickChatAdapterNew.submitList(updateChatList)
                    quickChatAdapterNew.notifyDataSetChanged()
                } else if (it == ChatMessageStatus.AFTER_PICK.type) {
                    val updateChatList = getSortedList(ChatMessageStatus.AFTER_PICK.type,chatList)
                    quickChatAdapterNew.submitList(updateChatList)
                    quickChatAdapterNew.notifyDataSetChanged()
                } else if (it == ChatMessageStatus.AFTER_PICK_14.type) {
                    val updateChatList = getSortedList(ChatMessageStatus.AFTER_PICK_14.type,chatList)
                    quickChatAdapterNew.submitList(updateChatList)
                    quickChatAdapterNew.notifyDataSetChanged()
                } else if (it == ChatMessageStatus.DROP.type) {
                    val updateChatList = getSortedList(ChatMessageStatus.DROP.type,chatList)
                    quickChatAdapterNew.submitList(updateChatList)
                    quickChatAdapterNew.notifyDataSetChanged()
                } else if (it == ChatMessageStatus.SUBMIT.type) {
                    val updateChatList = getSortedList(ChatMessageStatus.SUBMIT.type,chatList)
                    quickChatAdapterNew.submitList(updateChatList)
                    quickChatAdapterNew.notifyDataSetChanged()
                } else if (it == ChatMessageStatus.DISCARD_CARD_PICKED.type) {
                    val updateChatList = getSortedList(ChatMessageStatus.DISCARD_CARD_PICKED.type,chatList)
                    quickChatAdapterNew.submitList(updateChatList)
                    quickChatAdapterNew.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Enables the buttons, fills both lists from cache and sets the two button listeners that
     * switch the panels.
     */
    fun setMemeAndChatIcon() {
        enableChatIcon()
        callMemesApi()
        callChatsApi()
        // Chat button toggles the quick chat panel
        requireView().findViewById<TextView>(R.id.chatBtnNew).setOnClickListener {
            // Taps do nothing until the game has started.
            if (viewModel.isGameStarted()) {
                // The parent's own backdrop is hidden so it cannot sit over these panels.
                gameFragment.requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_cl)?.visibility = View.GONE
                // Opening chat hides the meme panel and shows this fragment's backdrop; closing it
                // only hides chat_cl.
                if (requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility == View.VISIBLE) {
                    requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = View.GONE
                } else {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.CHAT.event)
                    requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl)?.visibility = View.VISIBLE
                }
            }
        }

        // Meme button toggles the meme panel together with the chat panel
        requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).setOnClickListener {
            // Both lists jump to the top on every tap, even before the game has started.
            requireView().findViewById<RecyclerView>(R.id.rv_quickChat2).scrollToPosition(0)
            requireView().findViewById<RecyclerView>(R.id.meme_rv).scrollToPosition(0)
            if (viewModel.isGameStarted()) {
                gameFragment.requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_cl)?.visibility = View.GONE
                // The meme panel opens together with the chat panel, and closing it hides both
                // panels and the backdrop.
                if (requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility == View.VISIBLE) {
                    requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl)?.visibility = View.GONE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.chat_cl).visibility = View.VISIBLE
                    // The meme button logs the same CHAT event as the chat button.
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.CHAT.event)
                    requireView().findViewById<ConstraintLayout>(R.id.meme_cl).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl)?.visibility = View.VISIBLE
                }
            }
        }



    }

    /**
     * Binds quick chats as an icon plus description; a tap passes a "chat" message model to the
     * callback and logs a CHAT event.
     */
    class QuickChatAdapterNew(
        val onItemClicked: (SendUserMessageModel) -> Unit
    ) : EasyBindingAdapter<Chats, QuickChatItems2Binding>(R.layout.quick_chat_items2) {
        override fun onBindViewHolder(holder: Holder<QuickChatItems2Binding>, i: Int) {
            val model = getItem(i)
            model.apply {
                holder.binding.tvChat.onOneClick {
                    onItemClicked(SendUserMessageModel(model.id,model.img,model.description,"chat"))
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.CHAT.event)
                }
                holder.binding.title.text = model.description
                // Loaded with the application instance, so requests are not tied to this
                // fragment's lifecycle.
                Glide.with(MyApplication.instance!!).load(model.img)
                    .into(holder.binding.icon)
            }

        }

        /**
         * Item ids follow positions, not chat ids, so they change whenever the list is reordered.
         */
        override fun getItemId(i: Int): Long {
            return i.toLong()
        }
    }

    /**
     * Binds meme images; a tap passes a "meme" message model with an empty description and logs no
     * event here.
     */
    class MemeAdapter(
        val onItemClicked: (SendUserMessageModel) -> Unit
    ) : EasyBindingAdapter<Memes, MemeRvlayoutBinding>(R.layout.meme_rvlayout) {
        override fun onBindViewHolder(holder: Holder<MemeRvlayoutBinding>, i: Int) {
            val model = getItem(i)
            model.apply {
                holder.binding.memeIv.loadImageNoPlaceHolder(model.img)
                holder.binding.llMeme.onOneClick {
                    onItemClicked(SendUserMessageModel(model.id,model.img,"","meme"))
                }

            }

        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }
    }

    /**
     * Binds filter names and highlights the one equal to selectedMemeFilter.
     */
    class MemeFilterAdapter(
        val onItemClicked: (String) -> Unit, val mContext: Context
    ) : EasyBindingAdapter<String, MemeFilterRvlayoutBinding>(R.layout.meme_filter_rvlayout) {

        /**
         * Starts empty and is not changed by a tap here, so the highlight follows whatever value
         * is assigned before the rows are bound.
         */
        var selectedMemeFilter : String = ""

        override fun onBindViewHolder(holder: Holder<MemeFilterRvlayoutBinding>, i: Int) {
            val model = getItem(i)
            model.apply {
                holder.binding.memeFilterTitle.text = model
                holder.binding.llMemefilter.onOneClick { onItemClicked(model) }
                // The selected filter gets a different background drawable and text colour from
                // the rest.
                if (selectedMemeFilter == model) {
                    holder.binding.llMemefilter.background = ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.meme_filter_bg2, mContext.theme)
                    holder.binding.memeFilterTitle.setTextColor(Color.parseColor("#000000"))
                } else {
                    holder.binding.llMemefilter.background = ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.meme_filter_bg, mContext.theme)
                    holder.binding.memeFilterTitle.setTextColor(Color.parseColor("#ababab"))
                }
            }
        }

        /**
         * Item ids follow positions, so the same name gets a new id if the filter list changes.
         */
        override fun getItemId(i: Int): Long {
            return i.toLong()
        }
    }
}
