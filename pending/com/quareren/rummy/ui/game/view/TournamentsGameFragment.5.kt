package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getTimeDiffWithServer
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.removeWhen
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.TournamentConfig
import com.quareren.rummy.ui.game.view.GameDimens.height
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import kotlinx.android.synthetic.main.fragment_tournaments_game.*
import kotlinx.android.synthetic.main.fragment_tournaments_game.view.*

@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>() {

    override fun inflateLayout(): Int {
        return R.layout.fragment_tournaments_game
    }

    override fun getKoViews(): KoViews {
        return requireView().findViewById(R.id.ko_views)
    }

    override fun getPlayerViews(): PlayerViewsNew {
        return requireView().findViewById(R.id.playerViews)
    }

    // Each read of this property builds a new NewLeaderboardFragment, so nothing is cached.
    override val leaderboardFragment: NewLeaderboardFragment
        get() = NewLeaderboardFragment(isCashGame = false)

    override val infoFragment: InfoFragment
        get() = InfoFragment()
    override val messageFragment: MessageFragment
        get() = MessageFragment()

    private var activeButtonAlpha = 1.0f
    private var inActiveButtonAlpha = 0.7f
    private var isAnteApplicableGlobal = false

    override fun setUpViews() {
        super.setUpViews()

        disableButtons(KEY_CATEGORY_CASH)
    }

    override fun onResume() {
        super.onResume()
        (viewModel as TournamentsGameViewModel).turnNumber.observe(viewLifecycleOwner, {
            showHideTurnNumberTExt(it?.roundNumber.toString())
        })

    }

    // When an ante applies, the round number goes into turnNumberText and turnNumber is cleared,
    // so the value is not replayed to the observer added on the next resume. Otherwise the number
    // is shown as "<n> Finishes Here".
    private fun showHideTurnNumberTExt(s: String) {

        if (isAnteApplicableGlobal) {
            requireView().turnNumberText.text = s
            requireView().findViewById<TextView?>(R.id.showHereText).hide()
            (viewModel as TournamentsGameViewModel).turnNumber.value = null
        } else {
            requireView().showHereText.text = "$s Finishes Here"
            requireView().turnNumberText.hide()
        }
    }

    override fun disableButtons(category: String?) {
        super.disableButtons(category)
    }

    // If showTv reads "confirm\nshow" or "submit", the show button is kept enabled. Otherwise it
    // is greyed in two cases: it is the user's turn with 14 flattened cards, or another player's
    // turn with 13. Any other count falls back to the pick buttons, which are enabled only once
    // the dealing animation has been shown.
    fun disableShowBtnNew() {
        if (requireView().showTv.text == getString(R.string.confirm) + "\n" + getString(R.string.show) ||
            requireView().showTv.text == getString(R.string.submit)
        ) {
            requireView().showBtnNew.isEnabled = true
        } else {
            if ((viewModel as TournamentsGameViewModel).playerTurn.value?.playerTurn == viewModel.userId
                && (viewModel as TournamentsGameViewModel).flattedCard.size == 14
            ) {
                requireView().showBtnNew.text = getString(R.string.show)
                requireView().showBtnNew.background = resources.getDrawable(R.drawable.show_btn_disabled, requireContext().theme)
                requireView().showBtnNew.alpha = inActiveButtonAlpha
            } else if ((viewModel as TournamentsGameViewModel).playerTurn.value?.playerTurn != viewModel.userId
                && (viewModel as TournamentsGameViewModel).flattedCard.size == 13
            ) {
                requireView().showBtnNew.text = getString(R.string.show)
                requireView().showBtnNew.background = resources.getDrawable(R.drawable.show_btn_disabled, requireContext().theme)
                requireView().showBtnNew.alpha = inActiveButtonAlpha
            } else {
                if (isCardsDistributionAnimShown()) {
                    enablePickOpenClosedCardButtons()
                } else {
                    disablePickOpenClosedCardButtons()
                }
            }
        }

        // In this method showHereText ends up GONE in every case. turnNumberText is visible only
        // when it has text. When empty it is kept INVISIBLE, so it still takes space.
        if (requireView().turnNumberText.text.isEmpty()) {
            requireView().turnNumberText.visibility = View.INVISIBLE
            if (isAnteApplicableGlobal) {
                requireView().showHereText.visibility = View.GONE
            } else {
                requireView().showHereText.visibility = View.GONE
            }
        } else {
            requireView().showHereText.visibility = View.GONE
            if (isAnteApplicableGlobal) {
                requireView().turnNumberText.visibility = View.VISIBLE
            } else {
                requireView().turnNumberText.visibility = View.VISIBLE
            }
        }
    }

    fun disableSortBtnNew() {
        requireView().sortBtnNew.background = resources.getDrawable(R.drawable.sort_btn_disbaled, requireContext().theme)
        requireView().sortBtnNew.alpha = inActiveButtonAlpha
    }

    fun enableAutoDropBtnNew() {
        // ko tables never get autodrop enabled here. Before the config arrives, the button is
        // drawn active as for other formats.
        if (::configDetails.isInitialized) {
            if (configDetails.format == "ko") {
                requireView().autoDropBtnNew.isEnabled = false
            } else {
                requireView().autoDropBtnNew.background =
                    resources.getDrawable(R.drawable.drop_btn, requireContext().theme)
                requireView().autoDropBtnNew.alpha = activeButtonAlpha
            }
        } else {
            requireView().autoDropBtnNew.background = resources.getDrawable(R.drawable.drop_btn, requireContext().theme)
            requireView().autoDropBtnNew.alpha = activeButtonAlpha
        }
    }

    fun disableAutoDropBtnNew() {
        requireView().autoDropBtnNew.background = resources.getDrawable(R.drawable.drop_btn_inactive, requireContext().theme)
        requireView().autoDropBtnNew.alpha = inActiveButtonAlpha
    }

    // true turns the button into Cancel and hides sort and drop while a discard is pending. false
    // restores the Discard label but leaves those views hidden.
    fun enableDiscardBtnNew(status: Boolean) {
        if (status) {
            requireView().discardBtnNew.text = getString(R.string.cancel)
            requireView().discardBtnNew.background = resources.getDrawable(R.drawable.ic_green_btn, requireContext().theme)
            requireView().sortBtnNew.visibility = View.INVISIBLE
            requireView().cl_drop.visibility = View.INVISIBLE
        } else {
            requireView().discardBtnNew.text = getString(R.string.discard)
            requireView().discardBtnNew.background = resources.getDrawable(R.drawable.ic_green_btn, requireContext().theme)
        }
        requireView().discardBtnNew.alpha = activeButtonAlpha
    }

    // true shows the "sure?" confirmation text, and false copies the label from the drop view. ko
    // tables disable the button. With no config yet, it behaves as for a non-ko table.
    fun enableDropBtnNew(status: Boolean) {
        if (::configDetails.isInitialized) {
            if (configDetails.format == "ko") {
                requireView().dropBtnNew.isEnabled = false
            } else {
                if (status) {
                    requireView().dropBtnNew.text = getString(R.string.sure_ques)
                    requireView().dropBtnNew.background = resources.getDrawable(R.drawable.drop_btn, requireContext().theme)
                } else {
                    requireView().dropBtnNew.text = requireView().drop.text
                    requireView().dropBtnNew.background = resources.getDrawable(R.drawable.drop_btn, requireContext().theme)
                }
                requireView().dropBtnNew.alpha = activeButtonAlpha
            }
        } else {
            if (status) {
                requireView().dropBtnNew.text = getString(R.string.sure_ques)
                requireView().dropBtnNew.background = resources.getDrawable(R.drawable.drop_btn, requireContext().theme)
            } else {
                requireView().dropBtnNew.text = requireView().drop.text
                requireView().dropBtnNew.background = resources.getDrawable(R.drawable.drop_btn, requireContext().theme)
            }
            requireView().dropBtnNew.alpha = activeButtonAlpha
        }
    }

    lateinit var configDetails: TournamentConfig
    override fun init() {
        super.init()

        viewModel.tableConfig.observe(requireActivity(), { config ->
            log("setupToolbar", "viewModel.tableConfig triggered")
            getPlayerViews().leaderboardFragment.setTitle(
                null, "ENTRY: ${config.buyIn()}",
                "NUMBER OF PLAYERS: ${config.totalPlayers}", false
            )
            setUpGameMode()
            // configDetails is assigned only here. The button helpers check isInitialized because
            // players can arrive before the config; until then they behave as for a non-ko table.
            configDetails = config

            // requireView() throws once the fragment view is gone. This observer is bound to the
            // activity, which can outlive the view, and the empty catch swallows that throw.
            try {
                if (config.format == "ko") {
                    requireView().autoDropBtnNew.isEnabled = false
                    requireView().findViewById<TextView>(R.id.koIcon).setVisible(true)
                    requireView().dropBtnNew.isEnabled=false
                    log("TAGGDFFJKFDJDKKLDKLDL","iNNT")
                } else {
                    requireView().autoDropBtnNew.isEnabled = true
                    requireView().findViewById<TextView>(R.id.koIcon).setVisible(false)
                    requireView().dropBtnNew.isEnabled=true
                }
            } catch (e: java.lang.Exception) {
            }

        })
        viewModel.declaration.observe(requireActivity(), { declaration ->
            getPlayerViews().leaderboardFragment.setDeclaration(declaration?.declareTime?.time)
            getActionViews().messageFragment.setDeclaration(declaration)
        })
        viewModel.isAnteApplicable.observe(viewLifecycleOwner, {
            drawLottieAnimationViews(
                it?.show, it?.anteValue.toString(),
                it?.ownAntePopup ?: false, it?.anteStack, it?.roundNumber ?: 0
            )
            if (it?.show == true) {
                showHideTurnNumberTExt(it?.roundNumber.toString())
            }
        })

        viewModel.players.observe(owner = this) {
            playerLifecycle(it ?: listOf())?.apply {
                setUpGameMode()

                drawPlayers(
                    playerList,
                    pick_close_click,
                    configDetails?.type ?: ""
                )

                if (player != null) {
                    getPlayerViews().playerView.getMePlayer()?.cardsLayout?.apply {
                        setReset(player.reset, {
                            if (player.showCardsByUser) {
                                getPlayerViews().showMyCards()
                                disableShowBtnNew()
                            } else {
                                if (player.showCardsByUser && requiredSetDefaultView) {
                                    resetCards()
                                    disableShowBtnNew()
                                }
                            }
                            enableSortBtn(true)
                        }, {
                            for (i in player.cardsToPreview) {
                                setStateOfCard(
                                    GroupCard.imageValueMap[i]!!,
                                    StateCard.SELECTED
                                )
                            }
                        })
                        unselectSort = {
                            disableSortBtnNew()
                        }
                    }
                    // Without braces, the isAdded check returns early only when the player is
                    // playing and the fragment is detached. In every other case makePlaying()
                    // runs. drop() below has the same shape.
                    if (player.playing)
                        if (!isAdded) return@playerLifecycle
                    player.makePlaying()

                    if (player.status == PlayerStatus.DROP)
                        if (!isAdded) return@playerLifecycle
                    player.drop()
                    getPlayerViews().playerView.getPlayer(
                        if (player.playing) {
                            "MAIN"
                        } else {
                            "DEFAULT"
                        }
                    )?.cardsLayout?.apply {
                        if (player.sortPacket && status) {
                            getPlayerViews().sortArrangement()
                        } else {
                            setReset(true)
                        }

                        // The sort button is only touched when sortPacket differs from the
                        // layout's status.
                        if (player.sortPacket != status) {
                            if (player.sortPacket) {
                                unselectSort?.invoke()
                            } else {
                                enableSortBtn(true)
                            }
                        }

                        // status is the card layout's own flag. It is set to cardChanged at the
                        // end, so this block acts once per change rather than on every update.
                        if (player.cardChanged != status) {
                            if (player.cardChanged) {
                                unselectDiscardCard()
                            } else {
                                enableDiscardCard()
                            }
                            if (status) {
                                unselectDiscardCard()
                                enableDiscardBtnNew(false)
                                disableShowBtnNew()
                            } else {
                                // The inner check runs only when showFirst is true. Otherwise
                                // nothing is selected.
                                if (getPlayerViews().showFirst)

                                    if (!player.cardChanged) {
                                        selectDiscardCard()
                                        enableDiscardBtnNew(true)
                                        enableSortBtn(false)
                                    }
                            }
                            status = player.cardChanged
                        }
                    }

                    if (player.cardsPacket != null) {
                        getPlayerViews().setCards(player.cardsPacket)
                        // This is deferred 500 ms so the show button is re-evaluated after
                        // setCards. It is skipped when the current thread has no Looper.
                        Looper.myLooper()?.let {
                            Handler(it).postDelayed({
                                disableShowBtnNew()
                            }, 500)
                        }
                    }

                    // setFlattedCard runs last, so its show-button label overrides anything set by
                    // the calls before it.
                    checkPlayerLimitsReachedCondition(player)
                    checkStatusAndCardsReset(this)
                    showHideButtons(player)
                    setFlattedCard(player)

                } else {
                    // This update has no own player. If the pick packet holds cards, the discard
                    // card is selected, and the discard and sort buttons follow screen sharing.
                    if (openCloseDrawerListener.pic_pkt.allListCardViews.isNullOrEmpty()) {
                    } else {
                        selectDiscardCard()
                        enableDiscardBtnNew(isScreenShared())
                        enableSortBtn(isScreenShared())
                    }
                }
            }
        }
        viewModel.tossFinished.observe(owner = this) {
            // A null toss value throws here.
            tossCoin(it!!.tossWinner)
        }
        viewModel.currentPacketAnteAdded.observe(owner = this) {
            // A null or empty ante packet plays no animation.
            if (it.isNullOrEmpty()) return@observe
            animateOwnAnte()
        }
        // The show button is enabled only while there are no flattened cards.
        viewModel.flattedCard.observe(requireActivity(), {
            handleAutoDropBtn(false) {}
            requireView().showBtnNew.isEnabled = it.isNullOrEmpty()
        })

        viewModel.gameStart.observe(viewLifecycleOwner) {
            it?.apply {
                if (!isStarted) {

                } else {
                    if (it.isStarted) {
                        // Once the game has started, the show button is drawn dimmed until a later
                        // update changes it.
                        requireView().findViewById<TextView>(R.id.showBtnNew).alpha = 0.7f
                        requireView().findViewById<TextView>(R.id.showBtnNew)
                            .background = resources.getDrawable(R.drawable.show_btn_disabled, requireContext().theme)
                    }
                }
            }
        }

        viewModel.gameTrigger.observe(viewLifecycleOwner, {
            it?.apply {
                if (isStarted && startTime != null && connectedPlayers == configDetails!!.totalPlayers!!) {
                } else {
                }
            }
        })
        viewModel.moveCount.observe(owner = this) {
            getPlayerViews().leaderboardFragment.setTitle(it?.moveNum, null, null, false)
        }
    }

    // Both branches set the same label, and the check below overwrites it. The final text is
    // "confirm\nshow" only when showTv already reads that, otherwise "show". viewModel.me must be
    // non-null whenever playerCards is set, or the !! throws.
    private fun setFlattedCard(player: Player) {
        if (player.playerCards != null) {
            viewModel.setFlattedCardPojo(player.playerCards, viewModel.me?.status!!)
            if (player.playerCards.isEmpty()) {
                requireView().showBtnNew.text = getString(R.string.confirm) + "\n" + getString(R.string.show)
            } else {
                requireView().showBtnNew.text = getString(R.string.confirm) + "\n" + getString(R.string.show)
            }
        }
        if (requireView().showTv.text == getString(R.string.confirm) + "\n" + getString(R.string.show)) {
            requireView().showBtnNew.text = getString(R.string.confirm) + "\n" + getString(R.string.show)
        } else {
            requireView().showBtnNew.text = getString(R.string.show)
        }

    }

    // Nothing changes when the server sends no gameBar. Flags arrive as strings, and any value
    // other than "true", ignoring case, counts as false.
    private fun showHideButtons(player: Player) {
        if (player.gameBar == null) return

        // Sort Button
        val isSortEnabled = player.gameBar.sortPacket_btn
        if (isSortEnabled != null) {

            if (isSortEnabled) {
                enableSortBtn(true)
            } else {
                disableSortBtnNew()
            }
        }
        if (viewModel.canDiscardTimerBeDisabled) {
            disableTimer()
        }
        // Drop Button
        val isDropEnabled = player.gameBar.drop_btn.active.toBoolean()
        val isShowDropSureBtn = player.gameBar.drop_btn.show.toBoolean()


        // The button is enabled before the branch below. An inactive drop is dimmed to 0.5, lower
        // than inActiveButtonAlpha.
        if(isDropEnabled)
        {
            requireView().dropBtnNew.isEnabled=true
        }

        if (isDropEnabled != null && isShowDropSureBtn != null) {
            if (isDropEnabled) {
                if (isShowDropSureBtn) {
                    enableDropBtnNew(true)
                } else {
                    enableDropBtnNew(false)
                }
            } else {
                requireView().dropBtnNew.isEnabled=false
                requireView().dropBtnNew.background =
                    resources.getDrawable(R.drawable.drop_btn_inactive, requireContext().theme)
                requireView().dropBtnNew.alpha = .5f

            }
        }

        // Auto Drop
        val isAutoDropEnabled = player.gameBar.autoDrop_btn.active.toBoolean()
        val isShowAutoDropSureBtn = player.gameBar.autoDrop_btn.show.toBoolean()
        val isRemoveAutoDropEnabled = player.gameBar.cancelAutodrop_btn.active.toBoolean()
        val isSetAutoDropEnabled = player.gameBar.autoDropCancel_btn.active.toBoolean()
        if (isAutoDropEnabled != null && isAutoDropEnabled != null && isSetAutoDropEnabled != null && isShowAutoDropSureBtn != null) {

            if (isAutoDropEnabled) {
                if (!isShowAutoDropSureBtn) {
                    enableAutoDropBtnNew()
                } else {
                    disableAutoDropBtnNew()
                }
            }
            // While the cancel-autodrop option is active, the autodrop button stays disabled. The
            // autoDropCancel views are shown only if that flag is also active.
            if (isRemoveAutoDropEnabled) {
                if (isSetAutoDropEnabled) {
                    requireView().cancelAutodrop.show()
                    requireView().cancelAutodropBtnNew.show()
                    requireView().autoDropBtnNew.isEnabled = false
                    requireView().autoDropCancel.show()
                    requireView().autoDropCancelBtnNew.show()
                } else {
                    requireView().cancelAutodrop.show()
                    requireView().cancelAutodropBtnNew.show()
                    requireView().autoDropBtnNew.isEnabled = false
                    requireView().autoDropCancel.hide()
                    requireView().autoDropCancelBtnNew.hide()
                }
            } else {
                // With neither cancel option active, the cancel views are hidden only when
                // autodrop itself is active. Otherwise they keep their last state.
                if (isAutoDropEnabled) {
                    requireView().cancelAutodrop.hide()
                    requireView().cancelAutodropBtnNew.hide()
                    requireView().autoDropBtnNew.isEnabled = true
                    requireView().autoDropCancel.hide()
                    requireView().autoDropCancelBtnNew.hide()
                }
            }
        }

        // Discard Button
        val isDiscardEnabled = player.gameBar.discard_btn.active.toBoolean()
        val isDiscardSureBtn = player.gameBar.discard_btn.show.toBoolean()
        if (isDiscardEnabled != null && isDiscardEnabled != null) {

            if (isDiscardEnabled) {
                // On a confirmation step, the discard button turns white and reads "YES".
                if (isDiscardSureBtn) {
                    requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                        resources.getDrawable(R.drawable.ic_white_btn, requireContext().theme)
                    requireView().findViewById<TextView>(R.id.discardBtnNew).text = "YES"
                } else {
                }
            } else {

            }
        }
    }

    private var isFolowShowBtn = false
    private fun disableTimer() {
        isFolowShowBtn = true

    }

    fun getInintials() {
    }

    fun getCardAndTimer(show: Boolean) {
        enableShowBtnNew()
        requireView().oppShowCl.visibility = if (show) View.VISIBLE else View.GONE

        if (!show)
            foodFoldStatus(false)
    }

    private fun foodFoldStatus(show: Boolean) {
    }

    // Server text "SHOW" or "SUBMIT" enables the button, and nothing here disables it. Card counts
    // 0, 13 and 14 only change its look.
    private fun disableShowBtnNew(player: Player) {

        if (player.gameBar.show_btn.text.toNotNull() == "SHOW" || player.gameBar.show_btn.text.toNotNull() == "SUBMIT") {
            requireView().showBtnNew.isEnabled = true
        }

        if (player.playerCards != null && (player.playerCards.size == 13 || player.playerCards.size == 0)) {
            requireView().showBtnNew.background = resources.getDrawable(R.drawable.show_btn_disabled, requireContext().theme)
            requireView().showBtnNew.alpha = inActiveButtonAlpha
        }

        if (player.playerCards?.size == 14) {
            requireView().showBtnNew.background =
                resources.getDrawable(R.drawable.show_btn_disabled, requireContext().theme)
            requireView().showBtnNew.alpha = inActiveButtonAlpha
        }

        // Unlike the no-argument version, an empty turn number here shows showHereText when an
        // ante applies.
        if (requireView().turnNumberText.text.isEmpty()) {
            requireView().turnNumberText.hide()
            if (isAnteApplicableGlobal) {
                requireView().showHereText.show()
            } else {
                requireView().showHereText.hide()
            }
        } else {
            requireView().showHereText.hide()
            if (isAnteApplicableGlobal) {
                requireView().turnNumberText.show()
            } else {
                requireView().turnNumberText.show()
            }
        }
    }

    // DEALS pools are skipped. The background is replaced with anim_ante and started; if it is not
    // an AnimationDrawable, nothing plays.
    fun animateOwnAnte() {
        if (configDetails?.type != Rummy.PoolType.DEALS) {
            requireView().ownAnteImage.visibility = View.VISIBLE
            requireView().ownAnteImage.setBackgroundResource(R.drawable.anim_ante)
            (requireView().ownAnteImage.background as? AnimationDrawable)?.let {
                it.start()
            }
        }
    }

    // isAnteApplicableGlobal is only ever set to true in this class. Once an ante round is seen,
    // the turn-number layout stays in ante mode for the life of this fragment.
    fun drawLottieAnimationViews(anteApplicable: Boolean?, anteStackValue: String, anteAnimation: Boolean, anteStack: List<Int>?, roundCount: Int) {
        if (anteApplicable == true) {
            isAnteApplicableGlobal = true
            leaderboardFragment.setAnteText(anteStackValue)
            if (anteAnimation) {
                if (!viewModel.players.value.isNullOrEmpty()) {
                    viewModel.players.value?.forEach { other ->
                        if (other.position != null) {
                            (ImageView(requireContext())).apply {
                                layoutParams = RelativeLayout.LayoutParams(22.dpToPx(), 22.dpToPx())
                                translationZ = 99999f
                                setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coins_icon_tourney_16dp))
                                if (other.userUniqueId != retrieveString("USER_ID")) {
                                    x = other.position!!.first; y = other.position!!.second
                                } else {
                                    x = requireView().me_framelayout.x
                                    y = requireView().me_framelayout.y
                                }
                                visibility = View.GONE
                            }
                        }
                    }
                    animateOwnAnte()
                }
            }
            requireView().poolamountcl.text = anteStackValue
            requireView().tv_roundCount.text = "R:${roundCount}"
            anteStack?.let {
                try {
                    // At most five ante values are written, into tv_ante0 to tv_ante4, looked up
                    // by name. roundCount is 1-based: with roundCount 3, tv_ante2 is drawn at 12sp
                    // white and the others at 9sp grey. A missing id makes the lookup fail; the
                    // catch logs it and skips the remaining entries.
                    for (i in 0 until (if (it.size > 5) 5 else it.size)) {
                        val resID: Int = resources.getIdentifier(
                            "tv_ante" + i,
                            "id", requireContext().packageName
                        )
                        rootLayout.findViewById<TextView>(resID).text = it[i].toString()
                        if (roundCount - 1 == i) {
                            rootLayout.findViewById<TextView>(resID).textSize = 12f
                            rootLayout.findViewById<TextView>(resID)
                                .setTextColor(Color.parseColor("#FFFFFF"))
                        } else {
                            rootLayout.findViewById<TextView>(resID).textSize = 9f
                            rootLayout.findViewById<TextView>(resID)
                                .setTextColor(Color.parseColor("#989898"))
                        }
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    log("exception", e.message.toString())
                }
            }
        }
    }

    // Entry n lists the seats for a table with n opponents, and seats are taken from the front.
    // With 2 opponents, entry 2 gives Right, Top and Left, so the two opponents get Right and Top.
    // Each Triple is x and y in pixels plus an anchor label. The values are computed on every call
    // from rootLayout.width and GameDimens.height, so they only mean something after layout. For
    // example, with width 1080 and 3 px per dp, the right seat sits at x = 1080 - 180 = 900.
    override fun getOpponentPositions() = arrayOf<List<Triple<Float, Float, String>>>(
        listOf(/*Right*/ Triple((rootLayout.width - 60.dpToPx()).toFloat(), (height - 136.dpToPx()).toFloat(), "topLeft")),
        listOf(/*Right*/ Triple((rootLayout.width - 60.dpToPx()).toFloat(), (height - 200.dpToPx()).toFloat(), "topLeft"), /*Left*/ Triple(
            .0f,
            (height - 200.dpToPx()).toFloat(),
            "topRight"
        )),
        listOf(/*Right*/ Triple((rootLayout.width - 60.dpToPx()).toFloat(), (height - 230.dpToPx()).toFloat(), "topLeft"), /*Top*/ Triple(
            (rootLayout.width - 70.dpToPx()) / 2.0f,
            .0f,
            "bottomCenter"
        ), /*Left*/ Triple(.0f, (height - 230.dpToPx()).toFloat(), "topRight")),
        listOf(/*Right*/ Triple((rootLayout.width - 60.dpToPx()).toFloat(), (height - 230.dpToPx()).toFloat(), "topLeft"), /*TopRight*/ Triple(
            (rootLayout.width - 60.dpToPx()).toFloat(),
            (height - 346.dpToPx()).toFloat(),
            "bottomLeft"
        ), /*TopLeft*/ Triple(.0f, (height - 346.dpToPx()).toFloat(), "bottomRight"), /*Left*/ Triple(
            .0f,
            (height - 230.dpToPx()).toFloat(),
            "topRight"
        )),
        listOf(/*Right*/ Triple((rootLayout.width - 60.dpToPx()).toFloat(), (height - 230.dpToPx()).toFloat(), "topLeft"), /*TopRight*/ Triple(
            (rootLayout.width - 60.dpToPx()).toFloat(),
            (height - 346.dpToPx()).toFloat(),
            "bottomLeft"
        ), /*TopMiddle*/ Triple((rootLayout.width - 70.dpToPx()) / 2.0f, .0f, "bottomCenter"), /*TopLeft*/ Triple(
            .0f,
            (height - 346.dpToPx()).toFloat(),
            "bottomRight"
        ), /*Left*/ Triple(.0f, (height - 230.dpToPx()).toFloat(), "topRight")),
        listOf(/*Right*/ Triple((rootLayout.width - 60.dpToPx()).toFloat(), (height - 230.dpToPx()).toFloat(), "topLeft"), /*TopRight*/ Triple(
            (rootLayout.width - 60.dpToPx()).toFloat(),
            (height - 346.dpToPx()).toFloat(),
            "bottomLeft"
        ), /*TopMiddle*/ Triple((rootLayout.width - 60.dpToPx()) / 2.0f, .0f, "bottomCenter"), /*TopLeft*/ Triple(
            .0f,
            (height - 346.dpToPx()).toFloat(),
            "bottomRight"
        ), /*Left*/ Triple(.0f, (height - 230.dpToPx()).toFloat(), "topRight"), /*BottomLeft*/ Triple(
            .0f,
            (height - 136.dpToPx()).toFloat(),
            "topRight"
        )),
    )

    fun drawPlayers(players: List<Player>, isRearrange: Boolean, tourneyPlayType: String) {
        try {
            // The removals work on a copy, so the list passed in keeps its size. Statuses and
            // positions are still set on the shared Player objects.
            players.toMutableList().apply {
                // This runs only before the game's start time on the server clock, which is local
                // now minus getTimeDiffWithServer(). Players other than ACTIVE or DROP are removed
                // from this copy, and the rest are shown as ACTIVE. A null start time counts as 0,
                // so this never runs without one.
                if ((viewModel.gameTrigger.value?.startTime?.time
                        ?: 0L) > System.currentTimeMillis() - getTimeDiffWithServer()
                ) {
                    removeWhen { !(it.status == PlayerStatus.ACTIVE || it.status == PlayerStatus.DROP) }
                    forEach { it.status = "ACTIVE" }
                }

                viewModel.me?.let { me ->

                    var player: Player = me

                    // Set positions of opponents
                    val opponents = mutableListOf<Player>()
                    forEach { player -> if (player != me) opponents.add(player) }
                    for (i in opponents.indices) {
                        player = player.next(this)
                        // The loop index picks only the seat. The player placed there comes from
                        // next(), stepped from me, not from opponents[i].
                        player.position = getOpponentPositions()[opponents.size]?.get(i)
                            ?: Triple(
                                (rootLayout.width - 60.dpToPx()) / 2f, (height - 70.dpToPx()).toFloat(), "bottomCenter"
                            )
                    }
                    // The local user takes no opponent seat. drawLottieAnimationViews skips
                    // players whose position is null.
                    me.position = null

                    // Once any player is WINNER, autodrop and sort are hidden and disabled.
                    if (firstOrNull { it.status == "WINNER" } != null) {
                        requireView().autoDrop.visibility = View.GONE
                        requireView().autoDropBtnNew.isEnabled = false
                        disableAutoDropBtnNew()
                        requireView().autoDropBtnNew.visibility = View.GONE
                        requireView().cancelAutodrop.visibility = View.GONE
                        requireView().autoDropCancelBtn.visibility = View.GONE
                        requireView().sort.visibility = View.GONE
                        requireView().sortBtnNew.isEnabled = false
                        disableSortBtnNew()
                    }
                    // An empty dealer is used when game details are not available yet.
                    val dealerUser = try {
                        viewModel.gameInfo.gameDetails.dealerUser
                    } catch (e: Exception) {
                        ""
                    }
                    getPlayerViews().drawPlayers(
                        this, dealerUser,
                        if (requireView().leaderboardView.isVisible) true else false, isRearrange, tourneyPlayType,
                        isGameStarted = viewModel.isGameStarted
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printTrace()
        }
    }
}
