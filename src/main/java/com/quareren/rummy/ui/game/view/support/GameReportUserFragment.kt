/*
 * Shows a sheet listing each game player other than the local user as a checkbox, and keeps the
 * checked players in a support view model scoped to the container fragment or activity, so the
 * selection outlasts this view. Checking or unchecking a box updates that list and switches the
 * report button and message row between enabled at full opacity and dimmed. The message row opens
 * a text-concern dialog with the selected players as JSON. The report button sends the same JSON
 * through the view model and dismisses the sheet in its callback.
 */
package com.quareren.rummy.ui.game.view.support

import androidx.lifecycle.ViewModelProvider
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.game.view.GameFragment
import com.quareren.rummy.ui.game.view.GamePreferencesFragment
import com.quareren.rummy.ui.game.viewModel.GameViewModel

class GameReportUserFragment : RightSheetFragment() {
    // Shared with the container fragment when there is one, otherwise with the hosting activity
    private val gameSupportVM: GameSupportVM by lazy {
        if (parentContainerFragment != null) {
            val parent = parentContainerFragment ?: throw Exception("Container Fragment")
            (ViewModelProvider(parent)[GameSupportVM::class.java] as GameSupportVM).also {
                // The shared model's activity and context are overwritten each time a new instance
                // of this sheet first reads the property.
                it.activity = parent.activity as BaseActivity
                it.context = context
            }
        } else {
            val parent = activity ?: throw Exception("Invalid Activity")
            (ViewModelProvider(parent)[GameSupportVM::class.java] as GameSupportVM).also {
                it.activity = parent as BaseActivity
                it.context = context
            }
        }
    }

    /**
     * The cast is unchecked, so the container must be a GameFragment or the first access throws.
     */
    private val gameActivity: GameFragment<GameViewModel> by lazy { parentContainerFragment as GameFragment<GameViewModel> }
    private val gameViewModel: GameViewModel by lazy { gameActivity.viewModel }

    
    /**
     * Inflating with a null parent means no layout params from the container are applied to the
     * root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.game_report_user, null, false)
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as GamePreferencesFragment).setSupportActive(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If players holds no value yet, no checkboxes are created.
        gameViewModel.players.value?.forEach { user ->
            if(user.userUniqueId!= gameViewModel.userId) {
                val checkBox = CheckBox(context,null,0,R.style.WhiteCheckboxStyle)
                checkBox.text = user.userName
                // The unique id is stored as the tag so the restore step below can find this box
                // with findViewWithTag.
                checkBox.tag = user.userUniqueId
                requireView().findViewById<LinearLayout>(R.id.concernLL).addView(checkBox)
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked){
                        log("customlog6","user="+user)
                        gameSupportVM.reportedUsers.add(user)
                    }else{
                        gameSupportVM.reportedUsers.remove(user)
                    }
                    // Example: check two players, uncheck one, and one entry remains, so the
                    // button stays enabled; uncheck the last and it drops to disabled at 0.6
                    // alpha.
                    if (gameSupportVM.reportedUsers.isEmpty()){
                        requireView().findViewById<Button>(R.id.report).isEnabled= false
                        requireView().findViewById<Button>(R.id.report).alpha= 0.6f
                        requireView().findViewById<LinearLayout>(R.id.ll_sendMessage).alpha= 0.6f
                    }else{
                        requireView().findViewById<Button>(R.id.report).isEnabled= true
                        requireView().findViewById<Button>(R.id.report).alpha= 1f
                        requireView().findViewById<LinearLayout>(R.id.ll_sendMessage).alpha= 1f
                    }
                }
            }
        }
        if (gameSupportVM.reportedUsers.isNotEmpty()){
            gameSupportVM.reportedUsers.forEach { user ->
                requireView().findViewById<LinearLayout>(R.id.concernLL).findViewWithTag<CheckBox>(user.userUniqueId)?.isChecked = true
            }
            if (gameSupportVM.concernText.isNotEmpty()){
                // Text typed earlier reopens the concern dialog in reportConcern mode.
                GameSendTextConcernFragment().show(childFragmentManager, "GameSendTextConcernFragment","reportConcern")
            }
        }
        requireView().findViewById<FrameLayout>(R.id.root).onOneClick {
            dismiss()
        }

        // The empty handler consumes taps on the content so they do not reach the root, whose
        // click dismisses the sheet.
        requireView().findViewById<ScrollView>(R.id.content).onOneClick {}

        requireView().findViewById<LinearLayout>(R.id.ll_sendMessage).onOneClick {
            // Alpha acts as the enabled flag: it is 1f only while at least one player is selected.
            if(requireView().findViewById<LinearLayout>(R.id.ll_sendMessage).alpha==1f) {
                GameSendTextConcernFragment().show(
                    childFragmentManager,
                    "GameSendTextConcernFragment",
                    "reportUsers",
                    gameSupportVM.reportedUsers.map { mapOf("userName" to it.userName, "userId" to it.userUniqueId) }.toJson()
                )
            }else{
                showToast(getString(R.string.select_atleast_a_player))
            }
        }

        requireView().findViewById<Button>(R.id.report).onOneClick {
            // Each player becomes a map of userName and userId serialized to JSON, and customData
            // is an empty JSON object.
            gameSupportVM.reportUser(players = gameSupportVM.reportedUsers.map{user-> mapOf("userName" to user.userName, "userId" to user.userUniqueId) }.toJson(), gameType = gameActivity.getGameType(), gameId = gameViewModel.gameInfo.gameDetails.gameUID, customData = "{}"){
                dismiss()
            }
        }
    }
}
