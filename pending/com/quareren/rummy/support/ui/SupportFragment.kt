/*
 * Runs a support screen where the user drills through up to three levels of topics, then types a
 * query and can attach a picked image before raising a ticket. The view model's supportState
 * LiveData is the shared state machine. onTopicSelected moves it from FIRST to SECOND, THIRD and
 * LAST and records each chosen name, and the observer in observers reshapes texts and visibility
 * for each state. Picked images go from photoPickerLauncher into selectedPhotos, are deduplicated
 * by file name in handlePhotoUris, and are shown by the attachments adapter. The submit listener
 * sends the recorded topics, the trimmed query and the first photo, then returns to FIRST once the
 * result popup is dismissed.
 */
package com.quareren.rummy.support.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.utils.SUPPORT_STATE
import com.quareren.rummy.common.utils.extensions.getAppString
import com.quareren.rummy.extensions.getBitMapFromUri
import com.quareren.rummy.extensions.getFileName
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.common.utils.extensions.showKeyboard
import com.quareren.rummy.extensions.showSuccessFailurePopup
import com.quareren.rummy.databinding.FragmentSupportBinding
import com.quareren.rummy.lobby.ui.activity.LobbyActivity
import com.quareren.rummy.support.viewmodel.SupportViewModel
import com.quareren.rummy.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentSupportBinding? = null
    /**
     * Throws while _binding is null, so the callbacks that arrive asynchronously below read
     * _binding? instead.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; the attach listener only uses it on a click, which comes after
     * that assignment.
     */
    private lateinit var photoPickerLauncher: ActivityResultLauncher<Intent>
    private val supportViewModel: SupportViewModel by viewModels()
    /**
     * Read once when the fragment is constructed. initUi decides banner visibility with
     * getAppString, a different getter from this one.
     */
    private val customerCareNumber: String = getUserString("CUSTOMER_CARE_NUMBER", "000-00 00 00 00")
    /**
     * topicName is set at FIRST, mainTopic at SECOND and subTopic at THIRD, and the FIRST state
     * clears all three. Submit needs all of them to be non-empty.
     */
    private var topicName = ""
    private var mainTopic = ""
    private var subTopic = ""
    /**
     * Lazy because requireContext only works once the fragment is attached; taps on topics are
     * routed to onTopicSelected.
     */
    private val adapter by lazy { TopicsAdapter(requireContext()) { topicName -> onTopicSelected(topicName) } }
    private val supportAttachedFilesAdapter by lazy {
        // The adapter reports the position to remove, and handleRemoveAttachments uses it as an
        // index into selectedPhotos.
        SupportAttachedFilesAdapter(requireContext()) { index -> handleRemoveAttachments(index) }
    }

    /**
     * Each pair holds a decoded bitmap and its file name. The name serves as identity for
     * deduplication, and only element 0 is ever uploaded.
     */
    private val selectedPhotos = ArrayList<Pair<Bitmap, String>>()

    private fun handlePhotoUris() {
        log("support", "attached_images: ${selectedPhotos.size}")
        // For example, [(b1,"a.jpg"), (b2,"a.jpg"), (b3,"c.png")] becomes [(b1,"a.jpg"),
        // (b3,"c.png")], because the first pair with a given name wins.
        val uniquePhotos = removeDuplicates()
        selectedPhotos.clear()
        selectedPhotos.addAll(uniquePhotos)
        binding.rvAttachedFiles.adapter = supportAttachedFilesAdapter
        supportAttachedFilesAdapter.updateItems(selectedPhotos)
        supportAttachedFilesAdapter.notifyDataSetChanged()
    }

    private fun handleRemoveAttachments(index : Int){
        // The range notification rebinds the rows that shifted up. For example, removing index 0
        // of two items leaves one, which is rebound from position 0.
        selectedPhotos.removeAt(index)
        supportAttachedFilesAdapter.notifyItemRemoved(index)
        supportAttachedFilesAdapter.notifyItemRangeChanged(index,selectedPhotos.size)
    }

    private fun initUi() {
        binding.tvUserName.text = "Hello ${getUserString("USER_NAME")}"
        binding.flProgressBar.visibility = View.VISIBLE

        // Once the topics arrive, the progress overlay is hidden through _binding? because the
        // view may already be gone.
        supportViewModel.fetchTopics {
            log("support", "topics size ${it.data.main_topics.size}")
            _binding?.flProgressBar?.visibility = View.GONE
            // Setting FIRST makes the observer load the first-level topics, so the list only fills
            // after this fetch.
            supportViewModel.supportState.value = SUPPORT_STATE.FIRST
        }

        // The banner shows only when the app string is non-empty, but the number it displays comes
        // from customerCareNumber.
        if(getAppString("CUSTOMER_CARE_NUMBER", "").isEmpty())
            binding.rlSupportBanner.visibility = View.GONE
        else {
            binding.tvMobileNumber.text = customerCareNumber
            binding.rlSupportBanner.visibility = View.VISIBLE
        }
        binding.rvTopics.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTopics.adapter = adapter
    }

    private fun listeners() {
        binding.rlSupportBanner.onOneClick {
            // Strips dashes and spaces so the tel URI holds only digits, for example "12-34 56"
            // becomes "123456". ACTION_DIAL opens the dialer without placing the call.
            var dialNumber = customerCareNumber.replace("-", "")
            dialNumber = dialNumber.replace(" ", "")
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$dialNumber")
            startActivity(intent)
        }

        binding.ivHome.onOneClick {
            supportViewModel.supportState.value = SUPPORT_STATE.FIRST
            // Opens the lobby only when the host is LobbyActivity; with any other host, the tap
            // only resets the state.
            if(activity is LobbyActivity)
                (activity as LobbyActivity).openLobby()
        }

        binding.rlMainMenu.onOneClick {
            supportViewModel.supportState.value = SUPPORT_STATE.FIRST
        }

        binding.ivAttach.onOneClick {
            // The picker opens only in the LAST state and only while no photo is attached.
            if(supportViewModel.supportState.value == SUPPORT_STATE.LAST && selectedPhotos.size < 1){
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                photoPickerLauncher.launch(intent)
            }
        }

        binding.ivSubmit.onOneClick {
            // A tap is ignored without feedback unless all three topic levels are chosen and the
            // query is not blank.
            if (mainTopic.isNotEmpty() && subTopic.isNotEmpty() && topicName.isNotEmpty() && binding.etQuery.text.toString()
                    .trim().isNotEmpty()
            ) {
                binding.etQuery.hideKeyboard()
                // Arguments go in the order mainTopic, topicName, subTopic; the file is built from
                // the first photo only.
                supportViewModel.raiseTicket(
                    mainTopic,
                    topicName,
                    subTopic,
                    file = if (selectedPhotos.isNotEmpty()) ApiService.createRequestBody(
                        selectedPhotos[0].first,selectedPhotos[0].second
                    ) else null,
                    query = binding.etQuery.text.toString().trim()
                ) {
                    // Returns without showing the popup if the view was destroyed before the
                    // response came back.
                    val root = _binding?.root as? ViewGroup ?: return@raiseTicket
                    requireContext().showSuccessFailurePopup(
                        it.success, it.message, "Ok", root
                    ) {
                        // Sets FIRST and then simulates a tap on the home icon, which sets FIRST
                        // again and opens the lobby when hosted by LobbyActivity.
                        supportViewModel.supportState.value = SUPPORT_STATE.FIRST
                        binding.ivHome.performClicked()
                    }
                }
            }
        }

    }

    private fun observers() {

        // Tied to viewLifecycleOwner, so the observer stops with the view; a recreated view
        // receives the current state again.
        supportViewModel.supportState.observe(viewLifecycleOwner) {
            when (it) {
                // Clears the recorded topics, the query text and the photos, and reloads the
                // first-level topics.
                SUPPORT_STATE.FIRST -> {
                    mainTopic = ""
                    subTopic = ""
                    topicName = ""
                    binding.tvSelectCategory.text =  "Select from any category below to get us started\nhelping you"
                    binding.tvUserName.visibility = View.VISIBLE
                    binding.rlMainMenu.visibility = View.INVISIBLE
                    binding.rvAttachedFiles.visibility = View.GONE
                    binding.llEnterQuery.visibility = View.GONE
                    binding.rvTopics.visibility = View.VISIBLE
                    adapter.updateItems(supportViewModel.getFirstLevelTopics())
                    adapter.notifyDataSetChanged()
                    binding.etQuery.hideKeyboard()
                    binding.etQuery.setText("")
                    selectedPhotos.clear()
                    supportAttachedFilesAdapter.notifyDataSetChanged()
                }
                // SECOND and THIRD only change texts and visibility; onTopicSelected replaces the
                // list contents right after it sets the state.
                SUPPORT_STATE.SECOND -> {
                    binding.tvSelectCategory.text ="Help us identify your issue from the options below."
                    binding.tvUserName.visibility = View.INVISIBLE
                    binding.rlMainMenu.visibility = View.VISIBLE
                    binding.rvAttachedFiles.visibility = View.GONE
                    binding.llEnterQuery.visibility = View.GONE
                    binding.rvTopics.visibility = View.VISIBLE
                    binding.etQuery.hideKeyboard()
                }
                SUPPORT_STATE.THIRD -> {
                    binding.tvSelectCategory.text = "Please Select your query from the options below."
                    binding.tvUserName.visibility = View.INVISIBLE
                    binding.rlMainMenu.visibility = View.VISIBLE
                    binding.rvAttachedFiles.visibility = View.GONE
                    binding.llEnterQuery.visibility = View.GONE
                    binding.rvTopics.visibility = View.VISIBLE
                    binding.etQuery.hideKeyboard()
                }

                // The topic list stays visible here, holding the last-level topic, and the query
                // field takes focus and brings up the keyboard.
                SUPPORT_STATE.LAST -> {
                    binding.tvSelectCategory.text = "Enter query or Attach file"
                    binding.tvUserName.visibility = View.INVISIBLE
                    binding.rlMainMenu.visibility = View.VISIBLE
                    binding.rvTopics.visibility = View.VISIBLE
                    binding.rvAttachedFiles.visibility = View.VISIBLE
                    binding.llEnterQuery.visibility = View.VISIBLE
                    binding.etQuery.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                        showKeyboard()
                    }
                }

                // Resets the views as FIRST does, but leaves the recorded topic names and the
                // header text unchanged.
                SUPPORT_STATE.RESET -> {
                    binding.tvUserName.visibility = View.VISIBLE
                    binding.rlMainMenu.visibility = View.INVISIBLE
                    binding.rvAttachedFiles.visibility = View.GONE
                    binding.llEnterQuery.visibility = View.GONE
                    binding.rvTopics.visibility = View.VISIBLE
                    adapter.updateItems(supportViewModel.getFirstLevelTopics())
                    adapter.notifyDataSetChanged()
                    binding.etQuery.hideKeyboard()
                    binding.etQuery.setText("")
                    selectedPhotos.clear()
                    supportAttachedFilesAdapter.notifyDataSetChanged()
                }

                else -> {}
            }
        }
    }

    /**
     * "Tickets" and "FAQ's" are checked before any state, so they open their activities from any
     * level without advancing the state.
     */
    private fun onTopicSelected(topicName: String) {

        if (topicName == "Tickets"){
            activity?.let {
                val intent = Intent(it, PreviousTicketsActivity::class.java)
                startActivityForResult(intent, -1, null)
            }
        }else if(topicName == "FAQ's"){
            activity?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtra("ACTIVITY_TITLE", "FAQ's")
                intent.putExtra("ACTIVITY_URL", "https://www.support.example/faqs")
                startActivityForResult(intent, -1, null)
            }
        }
        else if (supportViewModel.supportState.value == SUPPORT_STATE.FIRST) {
            // Setting the state notifies the observer, and the list is then filled with this
            // topic's children.
            this.topicName = topicName
            supportViewModel.supportState.value = SUPPORT_STATE.SECOND
            adapter.updateItems(supportViewModel.getSecondLevelTopics(topicName))
            adapter.notifyDataSetChanged()
        } else if (supportViewModel.supportState.value == SUPPORT_STATE.SECOND) {
            this.mainTopic = topicName
            supportViewModel.supportState.value = SUPPORT_STATE.THIRD
            adapter.updateItems(supportViewModel.getThirdLevelTopics(topicName))
            adapter.notifyDataSetChanged()
        } else if (supportViewModel.supportState.value == SUPPORT_STATE.THIRD) {
            // In LAST no branch matches, so further taps on the list do nothing except for Tickets
            // and FAQ's.
            this.subTopic = topicName
            supportViewModel.supportState.value = SUPPORT_STATE.LAST
            adapter.updateItems(supportViewModel.getLastLevelTopic(topicName))
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Makes one pass with a set of names already seen and keeps the first pair for each name, in
     * the original order. An empty selectedPhotos gives an empty list.
     */
    private fun removeDuplicates(): List<Pair<Bitmap, String>> {
        val uniqueNames = mutableSetOf<String>() // Set to store unique names
        val uniqueBitmapStringList =
            mutableListOf<Pair<Bitmap, String>>() // List to store unique pairs
        for (pair in selectedPhotos) {
            if (!uniqueNames.contains(pair.second)) {
                uniqueNames.add(pair.second) // Add name to the set if it's not already present
                uniqueBitmapStringList.add(pair) // Add unique pair to the result list
            }
        }

        return uniqueBitmapStringList
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so its views are not held after they are destroyed.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the screen is left.
        binding.etQuery.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        listeners()
        observers()

        // Registered again each time the view is created.
        photoPickerLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    result.apply {
                        result.data?.data?.let { uri ->
                            requireContext().getBitMapFromUri(uri)?.let { bitmap ->
                                requireContext().getFileName(uri)?.let { fileName: String ->
                                    selectedPhotos.add(Pair(bitmap, fileName))
                                }
                            }
                        }
                        // clipData may repeat the image already taken from data; that copy is
                        // removed later by name.
                        result.data?.clipData?.let { clipData ->
                            for (i in 0 until clipData.itemCount) {
                                val newUri = clipData.getItemAt(i).uri
                                requireContext().getBitMapFromUri(newUri)?.also {
                                    requireContext().getFileName(newUri)?.let { fileName: String ->
                                        selectedPhotos.add(Pair(it, fileName))
                                    }
                                }
                            }
                        }
                    }
                    // Runs even when nothing was added, deduplicating selectedPhotos and
                    // refreshing the attachment list.
                    this@SupportFragment.handlePhotoUris()
                }
            }

    }


}
