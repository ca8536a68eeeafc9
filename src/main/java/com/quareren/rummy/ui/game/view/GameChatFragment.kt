/*
 * Runs the quick chat panel of a game table: a chat icon opens a list of ready-made chat images,
 * and tapping one sends it through GameViewModel. The list comes from the JSON kept under
 * chatListModel in shared preferences, and is fetched from the broadcast API only when nothing is
 * stored yet. setChatMessageStatus follows the view model's chat status and reorders the list so
 * chats tagged with that status come first. getSortedList also passes those tagged chats to
 * setExtraChatIcons, which shows up to two of them as buttons on the leaderboard held in
 * leaderboardFragmentt. The panel opens only after the game has started, and the whole chat area
 * stays hidden while flattedCard is empty.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.execute

import com.quareren.rummy.extensions.putModel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.sharedViewModel
import com.quareren.rummy.databinding.QuickChatItems2Binding
import com.quareren.rummy.databinding.QuickChatItemsBinding
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.model.ChatList
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.model.Chats
import com.quareren.rummy.ui.game.model.SendUserMessageModel
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType

class GameChatFragment : BaseFragment() {
    private val themesVM: ThemesViewModel by sharedViewModel()

    /**
     * The cast happens lazily on first access, so a parent that is not a GameFragment throws
     * ClassCastException there rather than at creation.
     */
    private val gameActivity: GameFragment<GameViewModel> by lazy { parentContainerFragment as GameFragment<GameViewModel> }
    private val gameViewModel: GameViewModel by lazy { gameActivity.viewModel }

    /**
     * Tracks whether ll_chat is open; only setChatActive writes it, so the getter always matches
     * the last call.
     */
    var isChatActive: Boolean = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_game_chat, container, false)
    }

    var isChatIconVisible = false

    /**
     * Assigned from outside; while it is null or has no view, setExtraChatIcons finds no buttons
     * and changes nothing on screen.
     */
    var leaderboardFragmentt: NewLeaderboardFragment? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Points games use a different background for the chat list than the layout default.
        if (gameActivity.getGameType() == "Points Game"){
            requireView().findViewById<LinearLayout>(R.id.ll_chat).setBackgroundResource(R.drawable.chat_bg4)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_quickChat).adapter = quickChatAdapter
        // With nothing stored the adapter first receives a null list and stays empty until the API
        // callback below submits one.
        val fetchedString = MyApplication.sharedPreferences.getString("chatListModel", null)
        val chatListData = if (fetchedString != null)
            gson.fromJson<ChatList?>(fetchedString, object : TypeToken<ChatList>() {}.type)
        else null
        val list = chatListData?.info
        quickChatAdapter.submitList(list)
        // The quick chats come from the chat images service once and are kept as chatListModel for every table.
        if (fetchedString == null) gameViewModel.apiInterfaceBroadcast.getChatList().execute(activity) {
            // Stores under the same key read here and in setChatMessageStatus, so later reads find
            // the list instead of fetching again.
            putModel("chatListModel", it)
            quickChatAdapter.submitList(it.info)
            // The setChatMessageStatus call at the end of onViewCreated ran before anything was
            // stored and registered no observer, so it is repeated now that the list exists.
            setChatMessageStatus()
            // The table's chat button (MemeChatFragment) found no kept list when its view was made: it follows this one.
            (parentFragment as? GameFragment<*>)?.memeChatFragment?.takeIf { it.view != null }?.setChatMessageStatus()
        }
        // Any touch on the root closes the chat; returning false leaves the touch unconsumed so it
        // still reaches the views below.
        requireView().findViewById<FrameLayout>(R.id.root).setOnTouchListener { _, _ ->
            setChatActive(false)
            false
        }
        // The icon toggles the panel; before the game starts it only shows a toast and
        // isChatActive keeps its value.
        requireView().findViewById<ImageView>(R.id.chat).setOnClickListener {
            if (gameViewModel.isGameStarted()) {
                setChatActive(!isChatActive)
                gameViewModel.isChatActive.postValue(isChatActive)
            } else {
                showToast("Chat only after game start")
            }
        }

        // Errors thrown while registering these observers are logged instead of stopping the rest
        // of the view setup.
        try {
            themesVM.onThemeSelected.observe(viewLifecycleOwner) { }

            // The visibility is recomputed on every cardGroups change, so the chat area appears
            // once flattedCard has cards and disappears again when it empties.
            gameViewModel.cardGroups.observe {


                requireView().findViewById<FrameLayout>(R.id.chat_main).visibility =
                    when {
                        gameViewModel.flattedCard.isEmpty() -> View.GONE
                        else -> View.VISIBLE
                    }

            }
        } catch (e: Exception) {
            e.printTrace()
        }

        // With no stored list, or one without info, this registers nothing; the API callback above
        // makes the call again.
        setChatMessageStatus()
    }

    // Puts the chats tagged with the given status first, followed by the remaining ones.
    fun getSortedList(gameStatus: String, chatList: List<Chats>): MutableList<Chats> {
        // The smart cast throws if the caller passes a list that is not an ArrayList, and the
        // caller's list is changed: matching chats are removed from it. Example: A and C are
        // tagged winner and B is tagged loser; for winner, filteredList is [A, C], the input
        // shrinks to [B], and the result is [A, C, B].
        chatList as ArrayList<Chats>
        var filteredList: MutableList<Chats> = mutableListOf<Chats>()
        for (chats in chatList) {
            // A chat with a null category is treated as untagged and always lands in the
            // remainder.
            if ((chats.category ?: mutableListOf<String>()).contains(gameStatus)) {
                filteredList.add(chats)
            }
        }
        // Called before the remainder is appended, so only chats tagged with the status can reach
        // the leaderboard buttons.
        setExtraChatIcons(filteredList)

        for (filterItem in filteredList) {
            chatList.remove(filterItem)
        }
        filteredList.addAll(chatList)
        return filteredList
    }

    fun setChatActive(isChatActive: Boolean) {
        this.isChatActive = isChatActive
        // findViewById returns null when the layout has no view with this id, and then only the
        // field changes; requireView still throws if the fragment has no view.
        if (requireView().findViewById<ImageView>(R.id.chat) != null) {
            log("isChatActive", isChatActive)
            gameViewModel.isChatActive.postValue(isChatActive)
            if (isChatActive) {
                requireView().findViewById<LinearLayout>(R.id.ll_chat).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.chat_main).setBackgroundResource(0)
                requireView().findViewById<ImageView>(R.id.chat).setImageResource(R.drawable.close_drawer_icon)
                // Closing while the leaderboard is visible hides the icon, so reopening brings it
                // back in that case.
                if (gameViewModel.isLeaderBardVisible.value == true){
                    requireView().findViewById<ImageView>(R.id.chat).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_chat).visibility = View.GONE
                // With the leaderboard up the closed icon is hidden; otherwise it stays visible so
                // the chat can be reopened.
                if (gameViewModel.isLeaderBardVisible.value == true){
                    requireView().findViewById<ImageView>(R.id.chat).visibility = View.GONE
                }else{
                    requireView().findViewById<ImageView>(R.id.chat).visibility = View.VISIBLE
                }
                requireView().findViewById<FrameLayout>(R.id.chat_main).setBackgroundResource(0)
                requireView().findViewById<ImageView>(R.id.chat).setImageResource(R.drawable.chat_icon)
            }
        }
    }


    fun setChatMessageStatus() {
        val fetchedString = MyApplication.sharedPreferences.getString("chatListModel", null)
        val chatListData = if (fetchedString != null)
            gson.fromJson< ChatList?>(fetchedString, object : TypeToken<ChatList>() {}.type)
        else null

        // The observer is registered only when a stored list with info already exists.
        if (chatListData?.info!=null){
            gameViewModel.chatMessageStatus.observe {

                // The store is read again for each status because getSortedList removes items from
                // the list it receives; a fresh copy keeps every reorder starting from the full
                // stored order.
                val fetchedString = MyApplication.sharedPreferences.getString("chatListModel", null)
                val chatListData = if (fetchedString != null)
                    gson.fromJson<ChatList?>(fetchedString, object : TypeToken<ChatList>() {}.type)
                else null

                val list =
                    chatListData?.info ?: mutableListOf()

                // Statuses other than these four leave the adapter as it is. DEFAULT restores the
                // stored order but does not call setExtraChatIcons, so the leaderboard buttons
                // keep their last state.
                when (it) {
                    ChatMessageStatus.DEFAULT.type -> {
                        quickChatAdapter.submitList(list)
                        quickChatAdapter.notifyDataSetChanged()
                    }
                    ChatMessageStatus.WINNER_SCOREBOARD.type -> {
                        quickChatAdapter.submitList(
                            getSortedList(
                                ChatMessageStatus.WINNER_SCOREBOARD.type, list
                            )
                        )
                        quickChatAdapter.notifyDataSetChanged()
                    }
                    ChatMessageStatus.LOSER_SCOREBOARD.type -> {
                        quickChatAdapter.submitList(
                            getSortedList(ChatMessageStatus.LOSER_SCOREBOARD.type, list))
                        quickChatAdapter.notifyDataSetChanged()
                    }
                    ChatMessageStatus.LEADERBOARD_POOLS_SPLIT.type -> {
                        quickChatAdapter.submitList(
                            getSortedList(
                                ChatMessageStatus.LEADERBOARD_POOLS_SPLIT.type, list
                            )
                        )
                        quickChatAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    // Binds the first one or two suggested chats to the quick chat buttons of the leaderboard.
    fun setExtraChatIcons(selectedChats: MutableList<Chats>) {
        // view2 is chatBtnNew1 and shows the first chat; view1 is chatBtnNew2 and shows the
        // second.
        val view2: ImageView? = leaderboardFragmentt?.view?.findViewById(R.id.chatBtnNew1)
        val view1: ImageView? = leaderboardFragmentt?.view?.findViewById(R.id.chatBtnNew2)
        if (selectedChats.isEmpty()) {
            view2?.visibility = View.GONE
            view1?.visibility = View.GONE
            return
        }
        val user = profileViewModel.userProfileInfo.value
        // A missing profile counts as suggestions off, which hides both buttons.
        val isChatEnabled = user?.display_chat_suggestions == true
        // The key joins the selected settings type and the quick chat type with an underscore; a
        // key that was never saved counts as enabled.
        val chatType = retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type) +"_"+ SettingsItemType.QUICKCHAT.type
        if (isChatEnabled && retrieveBoolean(chatType, true)) {
            if (selectedChats.size == 1) {
                view2?.visibility = View.VISIBLE
                view1?.visibility = View.GONE
                if (context != null && view2 != null) {
                    Glide.with(requireContext()).load(selectedChats.get(0).img).into(view2)
                }
                // Each call sets a new click handler, so a button always sends the chat it
                // currently shows; the send callback is empty, so nothing else changes after
                // sending.
                view2?.onOneClick {
                    gameViewModel.sendUserMessage(
                        SendUserMessageModel(
                            id = selectedChats[0].id,
                            img = selectedChats[0].img,
                            description = selectedChats[0].description,
                            "chat"
                        )
                    ) {}
                }
            } else {
                view2?.visibility = View.VISIBLE
                view1?.visibility = View.VISIBLE

                // Images load only while the fragment has a context; the visibility and click
                // handlers are still set without one.
                if (context != null) {
                    view2?.let {  Glide.with(requireContext()).load(selectedChats.get(0).img).into(it) }
                    // With more than two tagged chats, only the first two are used.
                    view1?.let {  Glide.with(requireContext()).load(selectedChats.get(1).img).into(it) }
                }
                view2?.onOneClick {
                    gameViewModel.sendUserMessage(
                        SendUserMessageModel(
                            id = selectedChats[0].id,
                            img = selectedChats[0].img,
                            description = selectedChats[0].description,
                            "chat"
                        )
                    ) {}
                }

                view1?.onOneClick {
                    gameViewModel.sendUserMessage(
                        SendUserMessageModel(
                            id = selectedChats[1].id,
                            img = selectedChats[1].img,
                            description = selectedChats[1].description,
                            "chat"
                        )
                    ) {}
                }
            }
        } else {
            view2?.visibility = View.GONE
            view1?.visibility = View.GONE
        }
    }

    /**
     * Only makes the icon visible; it neither opens the list nor changes isChatActive.
     */
    fun showChat() {
        requireView().findViewById<ImageView>(R.id.chat).visibility = View.VISIBLE
    }

    /**
     * After a send, the callback runs performClicked on the chat icon, using the icon's own click
     * handling after the message goes out.
     */
    val quickChatAdapter: QuickChatAdapter = QuickChatAdapter(onItemClicked = {
        gameViewModel.sendUserMessage(it) {
            if (requireView().findViewById<ImageView>(R.id.chat) != null){
                requireView().findViewById<ImageView>(R.id.chat).performClicked()
            }
        }
    })

    class QuickChatAdapter(val onItemClicked: (SendUserMessageModel) -> Unit) :
        EasyBindingAdapter<Chats, QuickChatItemsBinding>(R.layout.quick_chat_items) {
        // Ids are positions, so an item's id changes whenever getSortedList reorders the list.
        override fun getItemId(position: Int): Long = position.toLong()
        override fun onBindViewHolder(holder: EasyBindingAdapter.Holder<QuickChatItemsBinding>, position: Int) {
            val item = getItem(position)
            holder.binding.tvChat.onOneClick {
                onItemClicked.invoke(
                    SendUserMessageModel(
                        id = item.id,
                        img = item.img,
                        description = item.description,
                        "chat"
                    )
                )
                // The analytics event is logged after the send callback is handed the message,
                // once for each accepted tap.
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.CHAT.event)
            }
            holder.binding.title.text = item.description
            // Glide is tied to the application object rather than the fragment, so loads are not
            // cancelled with the fragment's view; the !! throws if instance is still null.
            val instance = MyApplication.instance!!
            Glide.with(instance).load(item.img).into(holder.binding.icon)

        }
    }
    /**
     * Binds and sends the same way as QuickChatAdapter, but inflates quick_chat_items2 through
     * QuickChatItems2Binding.
     */
    class QuickChatAdapterNew(val onItemClicked: (SendUserMessageModel) -> Unit) :
        EasyBindingAdapter<Chats, QuickChatItems2Binding>(R.layout.quick_chat_items2) {
        override fun getItemId(position: Int): Long = position.toLong()

        override fun onBindViewHolder(holder: EasyBindingAdapter.Holder<QuickChatItems2Binding>, position: Int) {
            val item = getItem(position)
            holder.binding.tvChat.onOneClick {
                onItemClicked.invoke(
                    SendUserMessageModel(
                        id = item.id,
                        img = item.img,
                        description = item.description,
                        "chat"
                    )
                )
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.CHAT.event)
            }
            holder.binding.title.text = item.description
            val instance = MyApplication.instance!!
            Glide.with(instance).load(item.img).into(holder.binding.icon)

        }
    }
}
