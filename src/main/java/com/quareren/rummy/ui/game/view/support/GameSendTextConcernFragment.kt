/*
 * A right-side sheet where the player types a free-text concern about the current game and submits
 * it through the shared GameSupportVM. Each edit is copied into the view model's concernText, so
 * the draft survives closing and reopening the sheet until a successful send or the back button
 * clears it. The report button stays disabled while the trimmed text is empty. The type passed to
 * show() picks between reportConcern and reportUser, and a successful send dismisses both this
 * sheet and its parent dialog.
 */
package com.quareren.rummy.ui.game.view.support

import com.quareren.rummy.extensions.sharedViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quareren.rummy.R
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.view.GameFragment
import com.quareren.rummy.ui.game.viewModel.GameViewModel

class GameSendTextConcernFragment : RightSheetFragment() {

    /**
     * Pre-serialized list of reported users passed through show(); when null, reportUser is sent
     * "[]".
     */
    private var reportedUsers: String? = null
    private val gameSupportVM by sharedViewModel<GameSupportVM>()
    /**
     * Lazy, so the cast runs only when the click handlers first use it, after the sheet is
     * attached to its parent.
     */
    private val gameActivity by lazy {
        parentContainerFragment as GameFragment<GameViewModel>
    }
    private val gameViewModel by lazy {
        gameActivity.viewModel
    }

    /**
     * Set only by show(); stays "" if the sheet is shown through the plain inherited show, which
     * routes the report button to reportUser.
     */
    private var type = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.game_send_text_concern, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the dimmed area outside the content closes this sheet and the parent dialog
        // together.
        requireView().findViewById<FrameLayout>(R.id.root).onOneClick {
            (parentFragment as DialogFragment).dismiss()
            dismiss()
        }
        // Swallows clicks on the content so they don't reach the root
        requireView().findViewById<ScrollView>(R.id.content).onOneClick {

        }

        // Runs on every edit and keeps the view model's draft and the button state in step, e.g. "
        // " trims to empty, so the button is disabled at 0.6 alpha.
        requireView().findViewById<EditText>(R.id.concernET).afterTextChanged {
            gameSupportVM.concernText = it.trim().toString()
            if (it.trim().toString().isEmpty()) {
                requireView().findViewById<Button>(R.id.report).alpha = 0.6F
                requireView().findViewById<Button>(R.id.report).isEnabled = false
            } else {
                requireView().findViewById<Button>(R.id.report).alpha = 1F
                requireView().findViewById<Button>(R.id.report).isEnabled = true
            }
        }
        // Restoring the draft after the listener is attached lets that listener set the button
        // state for the restored text.
        requireView().findViewById<EditText>(R.id.concernET).setText(gameSupportVM.concernText)

        requireView().findViewById<Button>(R.id.report).onOneClick {
            // Only the exact value "reportConcern" sends a chat-style concern; any other type
            // files a user report.
            if (type == "reportConcern") {
                gameSupportVM.reportConcern(
                    null,
                    this.requireView().findViewById<EditText>(R.id.concernET).text.toString().trim(),
                    gameType = gameActivity.getGameType(), gameViewModel.gameInfo.gameDetails.gameUID
                ) {
                    (parentFragment as DialogFragment).dismiss()
                    // Runs only from the success branch of the view model call, so a failed send
                    // leaves the sheet open with its text.
                    dismiss()
                }
            } else {
                val selectedUsers = reportedUsers ?: "[]"
                gameSupportVM.reportUser(
                    null,
                    this.requireView().findViewById<EditText>(R.id.concernET).text.toString().trim(),
                    selectedUsers, gameType = gameActivity.getGameType(),
                    gameViewModel.gameInfo.gameDetails.gameUID, "{}"
                ) {
                    (parentFragment as DialogFragment).dismiss()
                    dismiss()
                }
            }

        }
        // Back discards the draft but closes only this sheet, leaving the parent dialog open.
        requireView().findViewById<ImageView>(R.id.back).onOneClick {
            gameSupportVM.concernText = ""
            dismiss()
        }
    }

    /**
     * Stores the arguments before showing so they are set when onViewCreated wires the report
     * button.
     */
    fun show(manager: FragmentManager, tag: String?, type: String, reportedUsers: String? = null) {
        this.reportedUsers = reportedUsers
        this.type = type
        super.show(manager, tag)
    }
}
