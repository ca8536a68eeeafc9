package com.quareren.rummy.ui.game.view.support

import viewmodel.getViewModel
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.extensions.checkedButton
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.GameFragment
import com.quareren.rummy.ui.game.view.GamePreferencesFragment
import com.quareren.rummy.ui.game.viewModel.GameViewModel

/**
 * Right-side sheet that lists the support topics for the current game as radio buttons, lets the
 * player add a text message and reports the chosen concern against the running game.
 */
class GameRaiseConcernFragment : RightSheetFragment() {

    // Shares the support view model with the container fragment, or with the host activity when there is none.
    private val gameSupportVM: GameSupportVM by lazy {
        // The lazy block runs on first access, in onCreateView, and throws if there is neither a
        // container fragment nor an activity.
        if (parentContainerFragment != null) {
            parentContainerFragment?.let { container ->
                container.getViewModel(GameSupportVM::class.java).also {
                    it.activity = container.activity as BaseActivity
                    // Context is captured once, at first access, and is not refreshed if the
                    // fragment is attached again.
                    it.context = context
                }
            } ?: throw Exception("Container Fragment")
        } else {
            activity?.let { hostActivity ->
                hostActivity.getViewModel(GameSupportVM::class.java).also {
                    it.activity = hostActivity as BaseActivity
                    it.context = context
                }
            } ?: throw Exception("Invalid Activity")
        }
    }

    private val gameActivity by lazy {
        // The cast throws if the container is missing or is not a GameFragment, so this sheet must
        // be opened from the game screen.
        parentContainerFragment as GameFragment<GameViewModel>
    }

    private val gameViewModel by lazy {
        gameActivity.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The game type is stored on the view model before the topic request is made.
        gameSupportVM.gameType = gameActivity.getGameType()
        gameSupportVM.getTopicDetails()
        return inflater.inflate(R.layout.game_raise_concern, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission rebuilds the whole radio list from the given topic strings.
        gameSupportVM.getTopicDetailsResponse.observe(viewLifecycleOwner) {
            populateConcerns(it)
        }
        requireView().findViewById<RadioGroup>(R.id.concernRG).apply {
            // Any selection enables the report button and sets the message row to full alpha,
            // which its click handler below checks.
            setOnCheckedChangeListener { group, checkedId ->
                requireView().findViewById<Button>(R.id.report).apply {
                    isEnabled=true
                    alpha = 1f
                }
                requireView().findViewById<LinearLayout>(R.id.ll_sendMessage).apply {
                    alpha=1f
                }
                requireView().findViewById<RadioGroup>(R.id.concernRG).apply {
                    // The tag holds the topic text, so subTopic keeps the chosen topic's label.
                    gameSupportVM.subTopic = checkedButton().tag.toString()
                }
            }
        }
        // Because the view model can outlive this view, a stored topic is checked again when the
        // view is rebuilt; findViewWithTag gives null if that topic's button is not in the group
        // yet, and then nothing is checked.
        if(gameSupportVM.subTopic.isNotEmpty()) {
            requireView().findViewById<RadioGroup>(R.id.concernRG).apply {
                findViewWithTag<RadioButton>(gameSupportVM.subTopic)?.apply {
                    isChecked = true
                }
            }
            // A stored draft message reopens the message sheet straight away.
            if(gameSupportVM.concernText.isNotEmpty()) {
                GameSendTextConcernFragment().apply {
                    show(this@GameRaiseConcernFragment.childFragmentManager,"GameSendTextConcernFragment","reportConcern")
                }
            }
        }
        // Taps on the outer frame close the sheet.
        requireView().findViewById<FrameLayout>(R.id.root).onOneClick {
            dismiss()
        }
        // The empty listener keeps taps on the content from reaching the outer frame, so they
        // don't close the sheet.
        requireView().findViewById<ScrollView>(R.id.content).onOneClick {}
        requireView().findViewById<LinearLayout>(R.id.ll_sendMessage).onOneClick {
            // Alpha works as the enabled flag here: it becomes 1f only after a concern is chosen.
            if (requireView().findViewById<LinearLayout>(R.id.ll_sendMessage).alpha == 1f) {
                GameSendTextConcernFragment().apply {
                    show(this@GameRaiseConcernFragment.childFragmentManager,"GameSendTextConcernFragment","reportConcern")
                }
            } else {
                showToast(getString(R.string.select_a_concern))
            }
        }
        requireView().findViewById<Button>(R.id.report).onOneClick {
            // The report carries the game type and the game's UID, and the sheet closes when the
            // view model calls back.
            gameSupportVM.reportConcern(gameType = gameActivity.getGameType(), gameId = gameViewModel.gameInfo.gameDetails.gameUID, callback = {
                dismiss()
            })
        }
    }

    private fun populateConcerns(topicDetails: List<String>) {
        // Clearing first stops repeated emissions from stacking duplicate buttons and hint rows.
        requireView().findViewById<RadioGroup>(R.id.concernRG).removeAllViews()
        topicDetails.forEach {
            RadioButton(
                context,
                null,
                0,
                R.style.WhiteRadioButtonStyle
            ).apply {
                text = it
                tag = it
            }.also {
                requireView().findViewById<RadioGroup>(R.id.concernRG).addView(it)
            }
            // Only this topic, matched by its English or Hindi text, gets a small hint row listing
            // the actions below its button.
            if (it == "Not able to perform any action" || it == "कोई ऑक्शन नहीं ले पा रहे हे") {
                TextView(context).apply {
                    setTextColor(Color.WHITE)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    // The hint text is English when retrieveString("ENGLISH") returns "ENGLISH",
                    // and Hindi otherwise.
                    if (retrieveString("ENGLISH") == "ENGLISH")
                        text = "( pick / discard / show / submit )"
                    else
                        text = "(पिक / डिस्कार्ड / शो / सबमिट)"
                }.also {
                    requireView().findViewById<RadioGroup>(R.id.concernRG).addView(it)
                    it.margins(30, -7)
                }
            }
        }
    }



    override fun onDismiss(dialog: DialogInterface) {
        // The parent must be a GamePreferencesFragment, or this cast throws; it is told that
        // support is no longer active.
        super.onDismiss(dialog)
        (parentFragment as GamePreferencesFragment).setSupportActive(false)
    }
}
