/*
 * Reacts to a popup response by choosing at most one promotional popup, showing it through the
 * BaseActivity, and then refreshing the FCM token when the response asks for it. Callers pass an
 * instance as a plain function of PopupRespone?. For home use, a selection pass ranks popups by
 * priority within the first non-empty group: ticket-entry targets, then first-time-user targets,
 * then home-event popups. A nested helper then shows, swaps or drops that pick, and results reach
 * callers through onButtonClicked and onPopupClosed.
 */
package com.quareren.rummy.base

import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.retrievePermanentInt
import com.quareren.rummy.ui.PopupInfo
import com.quareren.rummy.ui.PopupRespone
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.quareren.rummy.utils.Constants

/**
 * isHome gates all popup logic, and from chooses which event's popups are shown on Play Store
 * installs.
 */
class ShowPopupCallback(
  private val isHome: Boolean,
  private val from: String,
  private val activity: BaseActivity,
  private val onPopupClosed: (() -> Unit),
  private val onButtonClicked: ((PopupInfo) -> Unit)
) :
  (PopupRespone?) -> Unit {
  /**
   * A null response does nothing, not even onPopupClosed. An unsuccessful response, or any
   * response when isHome is false, only calls onPopupClosed.
   */
  override fun invoke(response: PopupRespone?) {
    response?.let {
      if (it.success) {
        if (isHome) {
          // canSelect and selected are shared by the selection pass below and by
          // homePromotionPopups, which reads selected and may reset both.
          var canSelect = true
          var selected: PopupInfo? = null

          // Shows the home popup chosen below, depending on what it targets
          fun homePromotionPopups(info: PopupInfo) {
            if (info.popUpTargetName == Constants.PopupEvents.TICKETSENTRY.name) {
              // Wallet tickets and the selected popup's tickets both fall back to 0 when absent.
              // For example, 3 tickets against a popup needing 5 shows nothing and does not call
              // onPopupClosed.
              if ((activity.walletVM.walletDetailsResponse.value?.info?.tickets ?: 0) >= (selected?.tickets ?: 0)) {
                activity.showFreeTicketsPromoPopup(info, { onButtonClicked.invoke(it) }) { onPopupClosed.invoke() }
              }
            } else if (info.popUpTargetName == Constants.PopupEvents.FIRSTTIMEUSER.name) {
              // The demo promo is offered only when wallet info is loaded, the ticket count still
              // equals signupTicketCount, and the stored BANNED_STATE flag is false.
              if (activity.walletVM.walletDetailsResponse.value?.info != null && ((activity.walletVM.walletDetailsResponse.value?.info?.tickets ?: 0) == activity.walletVM.walletDetailsResponse.value?.info?.signupTicketCount) && !retrievePermanentBoolean(
                  "BANNED_STATE",
                  false
                )
              ) {
                cashGames.forEach {
                  if (it.demoPlan && it.format == "Pools") {
                    activity.showPromoPopup(info, { onButtonClicked.invoke(it) }) { onPopupClosed.invoke() }
                    // forEach is inline, so this return leaves homePromotionPopups at the first
                    // demo Pools game and skips the fallback below.
                    return
                  }
                }
              }

              // When the demo promo is not shown, the shared pick is reset and replaced by the
              // highest-priority HOME popup that does not target FIRSTTIMEUSER and still has
              // visibility left.
              canSelect = true
              selected = null


              it.info.popups?.filter {
                it.popUpEventName == Constants.PopupEvents.HOME.name
                  && it.popUpTargetName != Constants.PopupEvents.FIRSTTIMEUSER.name
              }?.sortedByDescending { it.priority }?.forEach {
                if (canSelect) {
                  // Visibility left is visibilityCount minus the int stored under popUpID, which
                  // defaults to 0. For example, 2 - 2 = 0 skips the popup, while an unseen popup
                  // with a count of 1 qualifies.
                  if (it.visibilityCount - retrievePermanentInt(it.popUpID, 0) > 0) {
                    selected = it
                    canSelect = false
                  } else {
                    log("popupShownAlready")
                    onPopupClosed.invoke()
                  }
                }
              }

              selected?.let {
                activity.showPromoPopup(it, { onButtonClicked.invoke(it) }) { onPopupClosed.invoke() }
              }
            } else {
              // For club members, JAXCLUB_ACTION and JAXCLUBPACKAGE picks are dropped without
              // calling onPopupClosed; every other target is shown as is.
              if (activity.profileViewModel.userProfileInfo.value?.is_jax_club_member == true) {
                if (selected?.popUpTargetName == Constants.PopupEvents.JAXCLUB_ACTION.name) {
                  return
                } else if (selected?.popUpTargetName == Constants.PopupEvents.JAXCLUBPACKAGE.name) {
                  return
                }
              }
              activity.showPromoPopup(info, { onButtonClicked.invoke(it) }) { onPopupClosed.invoke() }
            }
          }

          // The full popup list goes to BaseActivity.setPopupResponse before selection, whatever
          // ends up being picked.
          BaseActivity.setPopupResponse(it.info)
          (it.info.popups?.filter {
            it.popUpTargetName == Constants.PopupEvents.TICKETSENTRY.name
          }?.sortedByDescending { it.priority }).let { ticketPopups ->
            if (!ticketPopups.isNullOrEmpty()) {
              ticketPopups.forEach {
                if (canSelect) {
                  if (it.visibilityCount - retrievePermanentInt(it.popUpID, 0) > 0) {
                    selected = it
                    canSelect = false
                  } else {
                    // onPopupClosed runs once for each exhausted popup met before a pick. It can
                    // therefore fire several times, or fire with no popup shown when all are
                    // exhausted.
                    onPopupClosed.invoke()
                  }
                }
              }
            } else {
              (it.info.popups?.filter {
                it.popUpTargetName == Constants.PopupEvents.FIRSTTIMEUSER.name
              }?.sortedByDescending { it.priority }).let { firstTimeUserPopups ->
                if (!firstTimeUserPopups.isNullOrEmpty()) {
                  firstTimeUserPopups.forEach {
                    if (canSelect) {
                      if (it.visibilityCount - retrievePermanentInt(it.popUpID, 0) > 0) {
                        selected = it
                        canSelect = false
                      } else {
                        onPopupClosed.invoke()
                      }
                    }
                  }
                } else {
                  // With neither ticket nor first-time popups present, selection falls to
                  // HOME-event popups, whatever their target.
                  it.info.popups?.filter {
                    it.popUpEventName == Constants.PopupEvents.HOME.name
                  }?.sortedByDescending { it.priority }?.forEach {
                    if (canSelect) {
                      if (it.visibilityCount - retrievePermanentInt(it.popUpID, 0) > 0) {
                        selected = it
                        canSelect = false
                      } else {
                        onPopupClosed.invoke()
                      }
                    }
                  }
                }
              }
            }
          }

          // Outside Play Store installs, the home pick is shown regardless of from; Play Store
          // installs route by from.
          if (!isFromPlayStore())
            selected?.let { home ->
              homePromotionPopups(home)
            }
          else {
            when (from) {
              Constants.PopupEvents.HOME.name -> {
                selected?.let { home ->
                  homePromotionPopups(home)
                }
              }
              // The screen branches ignore the home pick and choose the highest-priority popup for
              // their own event that has visibility left. Exhausted popups are skipped without
              // calling onPopupClosed, and an unmatched from shows nothing.
              Constants.PopupEvents.WALLET.name -> {
                var canSelectPopup = true
                var popup: PopupInfo? = null
                it.info.popups?.filter {
                  it.popUpEventName == Constants.PopupEvents.WALLET.name
                }?.sortedByDescending { it.priority }?.forEach {
                  if (canSelectPopup) {
                    if (it.visibilityCount - retrievePermanentInt(it.popUpID, 0) > 0) {
                      popup = it
                      canSelectPopup = false
                    }
                  }
                }

                popup?.let {
                  activity.showPromoPopup(
                    it,
                    { onButtonClicked.invoke(it) },
                    { onPopupClosed.invoke() }
                  )
                }
              }
              Constants.PopupEvents.TOURNEY.name -> {
                var canSelectPopup = true
                var popup: PopupInfo? = null
                it.info.popups?.filter {
                  it.popUpEventName == Constants.PopupEvents.TOURNEY.name
                }?.sortedByDescending { it.priority }?.forEach {
                  if (canSelectPopup) {
                    if (it.visibilityCount - retrievePermanentInt(it.popUpID, 0) > 0) {
                      popup = it
                      canSelectPopup = false
                    }
                  }
                }

                popup?.let {
                  activity.showPromoPopup(
                    it,
                    { onButtonClicked.invoke(it) },
                    { onPopupClosed.invoke() }
                  )
                }
              }
              Constants.PopupEvents.PROFILE.name -> {
                var canSelectPopup = true
                var popup: PopupInfo? = null
                it.info.popups?.filter {
                  it.popUpEventName == Constants.PopupEvents.PROFILE.name
                }?.sortedByDescending { it.priority }?.forEach {
                  if (canSelectPopup) {
                    if (it.visibilityCount - retrievePermanentInt(it.popUpID, 0) > 0) {
                      popup = it
                      canSelectPopup = false
                    }
                  }
                }

                popup?.let {
                  activity.showPromoPopup(
                    it,
                    { onButtonClicked.invoke(it) },
                    { onPopupClosed.invoke() }
                  )
                }
              }
              Constants.PopupEvents.OFFERS.name -> {
                var canSelectPopup = true
                var popup: PopupInfo? = null
                it.info.popups?.filter {
                  it.popUpEventName == Constants.PopupEvents.OFFERS.name
                }?.sortedByDescending { it.priority }?.forEach {
                  if (canSelectPopup) {
                    if (it.visibilityCount - retrievePermanentInt(it.popUpID, 0) > 0) {
                      popup = it
                      canSelectPopup = false
                    }
                  }
                }

                popup?.let {
                  activity.showPromoPopup(
                    it,
                    { onButtonClicked.invoke(it) },
                    { onPopupClosed.invoke() }
                  )
                }
              }
            }
          }

          // The token refresh runs after popup handling on every successful home response, whether
          // or not a popup was shown.
          if (it.info.token_refresh_needed) {
            activity.updateFCMToken()
          }
        } else {
          onPopupClosed.invoke()
        }
      } else {
        onPopupClosed.invoke()
      }
    }
  }

}
