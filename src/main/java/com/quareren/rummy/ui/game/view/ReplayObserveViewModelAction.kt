/*
 * Binds the replay screen's widgets to the replay view model by registering LiveData observers
 * when invoked with a view. The game summary observer fills the header, the point label and the
 * joker, recomputes `fragment.playersPositions`, and then hands off to the fragment after an
 * optional toss delay. The players observer reads those positions to seat every player view around
 * the point-of-view player. Each turn change updates the turn and point-of-view state, pushes that
 * player's melds into `cardGroups`, and re-emits the player list. Pick, discard, show, drop and
 * invalid-show events animate cards or badges. The leaderboard observer hides the seats and fills
 * one or two result rows.
 */
package com.quareren.rummy.ui.game.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.components.AnimateArcView
import com.quareren.rummy.extensions.densityDpi
import com.quareren.rummy.extensions.dip
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.viewModel.GameReplayViewModel
import com.quareren.rummy.ui.game.viewModel.cardFaceShortForm
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import androidx.core.text.HtmlCompat

/**
 * Implements the `(View) -> Unit` function type so it can be passed directly as a callback; the
 * `View` argument is never read. Every call registers another observer on each LiveData below,
 * bound to `viewLifecycleOwner`, so those observers are removed when the fragment's view is
 * destroyed.
 */
class ReplayObserveViewModelAction(val fragment: ReplayGameFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    // A width of 0 marks the shared dimensions as not yet captured; if the layouts have not been
    // measured yet they report 0, so the capture is retried on the next call.
    if (GameDimens.width == 0) {
      GameDimens.deviceWidth = fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).width
      GameDimens.deviceHeight = fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).height
      GameDimens.width = fragment.requireView().findViewById<FrameLayout>(R.id.playArea).width
      GameDimens.height = fragment.requireView().findViewById<FrameLayout>(R.id.playArea).height
    }
    // Runs whenever a new summary arrives: it hides the leaderboard and play area before refilling
    // the header.
    fragment.vm.gameSummaryLL.observe(fragment.viewLifecycleOwner) { summary ->
      fragment.requireView().findViewById<View>(R.id.leaderboardView).setVisibility(View.GONE)
      fragment.requireView().findViewById<FrameLayout>(R.id.playArea).setVisibility(View.GONE)
      fragment.requireView().findViewById<TextView>(R.id.gameIdTV).text = summary.info.gameDetails.gameUID
      val planDetails = summary.info.gameDetails.planDetails
      // Only non-points formats show the prize pool (in gold) and the round label; `prizePool!!`
      // throws if the summary carries no pool.
      if (fragment.gameDetails.get("gameFormat").string != "points") {
        val poolamountText = HtmlCompat.fromHtml("<font color='#c8ae00'>" + "\u20b9" + summary.info.gameDetails.prizePool!!.toDecimalFormat() + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        fragment.requireView().findViewById<TextView>(R.id.poolamountcl).text = poolamountText
        fragment.requireView().findViewById<TextView>(R.id.roundCountTv).visibility = View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.roundCountTv).text = fragment.getString(R.string.round) + " " + summary.info.gameDetails.currentDeal
      }
      // Chooses the format tag for the label: pools show the plan's pool value, deals and korummy
      // show "KO", and every other format shows "PTS".
      val pv = when (fragment.gameDetails.get("gameFormat").string) {"pools" -> planDetails.poolValue
      "deals" -> "KO"
      "korummy" -> "KO"
      else -> "PTS"
      }
      // Cash tables put the rupee amount in the same label; for example a 6-player points table
      // reads "6P - PTS : ₹" plus the formatted point value, while other formats use the entry fee
      // instead.
      if (planDetails.mode == "REAL") {
        fragment.isCash = true
        fragment.requireView().findViewById<TextView>(R.id.pointValue).text = planDetails.totalPlayers.toString() + "P - " + pv + " : " + "\u20b9" + (if (fragment.gameDetails.get("gameFormat").string == "points") (planDetails.pointsValue).toDecimalFormat() else (planDetails.entryFee).toDecimalFormat())
      }
      else 
       {
        // Non-cash tables end the label with " - " and show the entry fee separately beside the
        // chip icon.
        fragment.isCash = false
        fragment.requireView().findViewById<TextView>(R.id.pointValue).text = planDetails.totalPlayers.toString() + "P - " + pv + " - "
        fragment.requireView().findViewById<TextView>(R.id.actualPointValue).text = (planDetails.entryFee).toDecimalFormat()
        fragment.requireView().findViewById<TextView>(R.id.actualPointValue).drawableLeft(R.drawable.free_chips_jax)
      }
      // Must run before the players observer seats anyone, because that observer looks up seat
      // coordinates in this result by player count.
      fragment.playersPositions = fragment.calculateDimens()
      // With toss enabled the fragment's follow-up work waits 500 ms; otherwise it is scheduled
      // with no delay.
      val delayHere = if (fragment.vm.gameSummary.info.gameDetails.tossEnabled) 500L else 0L
      delayHere.timeOut({
        fragment.onSummaryTossDelay(summary)
      }
      )
      // A printed joker shows the joker symbol with no suit icon, and its info view gets an empty
      // click handler, so tapping it does nothing.
      if (fragment.vm.jokerCard.faceValue == "joker") {
        fragment.requireView().findViewById<ImageView>(R.id.jokerDeckCard).setImageResource(R.drawable.joker_symbol)
        fragment.requireView().findViewById<ImageView>(R.id.jokerCardSymbol).setImageDrawable(null)
        fragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(3000L){
        }
      }
      else 
       {
        fragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(){
          fragment.onJokerInfoClick()
        }
        // An unrecognised suit maps to resource 0, which leaves the suit icon without an image.
        fragment.requireView().findViewById<ImageView>(R.id.jokerCardSymbol).setImageResource((when (fragment.vm.jokerCard.suite) {"diamond" -> R.drawable.diamond_icon
        "spade" -> R.drawable.spade_icon
        "heart" -> R.drawable.heart_icon
        "club" -> R.drawable.club_icon
        else -> 0
        }
        ))
        // Builds the drawable name from suit and face; for example suit "heart" and face "5" give
        // "heart_5", and an empty suit uses the face alone. `getIdentifier` returns 0 when no such
        // drawable exists.
        val faceName = if (fragment.vm.jokerCard.suite.isEmpty()) fragment.vm.jokerCard.faceValue else "_" + fragment.vm.jokerCard.faceValue
        fragment.requireView().findViewById<ImageView>(R.id.jokerDeckCard).setImageResource(fragment.getResources().getIdentifier(fragment.vm.jokerCard.suite + faceName, "drawable", fragment.requireContext().getPackageName()))
      }
      // The open deck is redrawn after the joker so it reflects the new summary.
      fragment.refreshOpenDeck()
    }
    fragment.vm.playersLL.observe(fragment.viewLifecycleOwner) { players ->
      val positions = fragment.playersPositions.get(players.size)
      // The point-of-view user must be in the list; otherwise `!!` throws before any view is
      // touched.
      var current = players.firstOrNull({
        (it.userUniqueId == fragment.vm.currentPointOfView)
      }
      )!!
      // Seat 0 always belongs to the point-of-view player.
      current.position = positions?.get(0)
      // The other players take the following seats, going round from the point-of-view player
      players.filter({
        (it.userUniqueId != fragment.vm.currentPointOfView)
      }
      ).indices.forEach({
        // The loop runs once per other player; with 4 players it walks three `next` steps from the
        // point-of-view player and assigns seats 1, 2 and 3 in that order.
        current = current.next(players)
        current.position = positions?.get(it + 1)
      }
      )
      val root = fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout)
      players.forEach({ player ->
        val userView: View = fragment.playerViewsMap.get(player.userUniqueId) ?: LayoutInflater.from(fragment.context).inflate(R.layout.new_player_oppo, null).also { newView ->
          root.addView(newView)
          // Views are cached by user id, so later emissions reuse the same view instead of
          // inflating a new one.
          fragment.playerViewsMap.put(player.userUniqueId, newView)
          // Z 100 keeps the seat views above the play area; the drop and invalid-show badges use
          // 121 to sit above these.
          newView.setZ(100.0f)
        }
        // Move the view to the root layout unless it already sits there with its full layout
        try {
          // Only a view whose parent has id `mainLL` and which contains every listed child stays
          // where it is. Any other view, including one just added to `rootLayout`, is detached and
          // re-added as root's last child. A null parent makes the cast throw, and the catch below
          // logs it.
          if (userView.getParent() != null && (userView.getParent() as View).id == R.id.mainLL && userView.findViewById<ImageView>(R.id.crown) != null && userView.findViewById<CircleImageView>(R.id.iv_userProfile) != null && userView.findViewById<TextView>(R.id.dealer) != null && userView.findViewById<TextView>(R.id.totalPoints) != null && userView.findViewById<RelativeLayout>(R.id.mainLL) != null && userView.findViewById<AppCompatImageView>(R.id.activeIndicator) != null && userView.findViewById<TextView>(R.id.dealer) != null && userView.findViewById<TextView>(R.id.name) != null && userView.findViewById<AnimateArcView>(R.id.animateView) != null) {
          }
          else 
           {
            (userView.getParent() as ViewGroup).removeView(userView)
            root.addView(userView)
          }
        }
        catch (e: Exception){
          e.printTrace()
        }
        // The click listener is re-registered on every emission so it captures the current
        // `player` object.
        userView.onOneClick(){
          fragment.onPlayerClick(player)
        }
        userView.findViewById<AppCompatImageView>(R.id.tossIndicationView).setZ(12.0f)
        // Seats stay hidden while the leaderboard is showing, so a re-emission does not draw them
        // over the results.
        userView.visibility = (if (fragment.requireView().findViewById<View>(R.id.leaderboardView).visibility != View.VISIBLE) View.VISIBLE else View.GONE)
        userView.findViewById<RelativeLayout>(R.id.mainLL).alpha = 1.0F
        // An x of exactly 0 is treated as a view that has never been placed: it jumps straight to
        // its seat. A view that was already placed slides there over 200 ms.
        if (userView.getX() == 0f) {
          userView.x = player.position!!.first
          userView.y = player.position!!.second
        }
        else 
         {
          userView.animate().x(player.position!!.first).y(player.position!!.second).setDuration(200).start()
        }
        userView.findViewById<AppCompatImageView>(R.id.tossIndicationView).visibility = View.GONE
        userView.findViewById<LottieAnimationView>(R.id.thumpsUpAnim).visibility = View.GONE
        userView.tag = player.userUniqueId
        userView.findViewById<TextView>(R.id.name).text = player.userName
        userView.findViewById<CircleImageView>(R.id.iv_userProfile).loadImage(player.userProfilePic, R.drawable.user_game)
        // All seat views get the same size from the fragment's player width and height.
        userView.widthHeightRaw(fragment.playerWidth.toInt(), fragment.playerHeight.toInt())
        selectedTheme?.dp?.opponentDPDrawable?.let {value->
          userView.findViewById<ConstraintLayout>(R.id.discardCardCl).setBackground(value)
        }
        // The crown marks the current turn player and anyone with WINNER or VALID_SHOW status.
        userView.findViewById<ImageView>(R.id.crown).visibility = if ((((player == fragment.vm.currentTurnPlayer) || (player.status == "WINNER")) || (player.status == "VALID_SHOW"))) View.VISIBLE else View.GONE
        // The dealer badge shows only for the summary's dealer, and its alpha is reset to fully
        // opaque each time it is shown.
        userView.findViewById<TextView>(R.id.dealer).setVisibility(if (fragment.vm.gameSummary.info.gameDetails.dealerUser == player.userUniqueId) {
          userView.findViewById<TextView>(R.id.dealer).alpha = 1.0F
          View.VISIBLE
        }
        else 
         View.GONE)
        // The active indicator is hidden for statuses starting with "DROP", and for INACTIVE,
        // LEAVE_TABLE and INVALID_SHOW; every other status shows it.
        if ((((player.status.startsWith("DROP", false) && (player.status != "AUTO_DROP")) || (player.status == "INACTIVE")) || (player.status == "LEAVE_TABLE")) || (player.status == "INVALID_SHOW")) {
          userView.findViewById<AppCompatImageView>(R.id.activeIndicator).visibility = (View.GONE)
        }
        else 
         {
          userView.findViewById<AppCompatImageView>(R.id.activeIndicator).visibility = (View.VISIBLE)
        }
        // When the view model's format is "points" the total shows "-"; otherwise it shows the
        // replay points, with a rupee prefix only if the fragment's game details say "points".
        if (fragment.vm.format == "points") {
          userView.findViewById<TextView>(R.id.totalPoints).text = "-"
        }
        else 
         {
          userView.findViewById<TextView>(R.id.totalPoints).text = (if (fragment.gameDetails.get("gameFormat").string == "points") "\u20b9"
          else "") + (player.replayPoints).toDecimalFormat()
        }
      }
      )
    }
    // Null turn values are ignored. A real turn id must match someone in `playersLL`, which must
    // already hold a value, or the `!!` reads throw.
    fragment.vm.playerTurn.observe(fragment.viewLifecycleOwner) { turn ->
      if (turn != null) {
        fragment.vm.currentTurn = turn
        fragment.vm.currentTurnPlayer = fragment.vm.playersLL.value!!.firstOrNull({
          (it.userUniqueId == turn)
        }
        )!!
        // In auto-turn mode the point of view follows each turn player, and their melds are shown.
        // Otherwise the point of view stays fixed and the point-of-view player's melds are
        // re-pushed without animation.
        if (fragment.autoTurn) {
          fragment.vm.currentPointOfView = fragment.vm.currentTurn
          fragment.vm.currentPointOfViewPlayer = fragment.vm.currentTurnPlayer
          fragment.vm.cardGroups.setData(Pair(first = fragment.vm.currentTurnPlayer.meldCards, second = GameReplayViewModel.CardsAnim.NONE))
        }
        else 
         {
          fragment.vm.cardGroups.setData(Pair(first = fragment.vm.currentPointOfViewPlayer.meldCards, second = GameReplayViewModel.CardsAnim.NONE))
        }
        // Re-emits the player list so the players observer recomputes seats and crowns for the new
        // turn player.
        fragment.vm.playersLL.notify()
        // The turn counter is read from the view model here, after it has been set, and the same
        // count is passed to `selectTurn`.
        fragment.requireView().findViewById<TextView>(R.id.turnNumberText).text = HtmlCompat.fromHtml("<html><body>  <small>Turn " + fragment.vm.turnCount + "</small>  </body><html>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        fragment.selectTurn(fragment.vm.turnCount)
      }
    }
    // Each emission pairs the meld groups with an animation mode, and both are passed straight to
    // the fragment's layout routine with an empty completion callback.
    fragment.vm.cardGroups.observe(fragment.viewLifecycleOwner) { groups ->
      fragment.arrangeCards(groups.first, groups.second) {
      }
    }
    // The card joins the visible hand only if the viewer is the turn player, starting one card
    // width to the right of the closed deck. Otherwise the fragment animates another player's pick
    // from the deck.
    fragment.vm.pickFromDeck.observe(fragment.viewLifecycleOwner) { card ->
      if (fragment.vm.currentPointOfViewPlayer == fragment.vm.currentTurnPlayer) {
        val deck = fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck)
        fragment.addCardToLast(card, deck.getX() + fragment.cardWidth, deck.getY())
      }
      else 
       {
        fragment.otherUsersPickedCard(card, "deck")
      }
    }
    // An open-deck pick enters the hand from the open deck's own position when the viewer is the
    // turn player; otherwise it is animated as another player's pick.
    fragment.vm.pickFromOpen.observe(fragment.viewLifecycleOwner) { card ->
      if (fragment.vm.currentPointOfViewPlayer == fragment.vm.currentTurnPlayer) {
        val deck = fragment.requireView().findViewById<LinearLayout>(R.id.openDeck)
        val `to` = Pair(deck.getX(), deck.getY())
        fragment.addCardToLast(card, `to`.first, `to`.second)
      }
      else 
       {
        fragment.otherUsersPickedCard(card, "open")
      }
    }
    fragment.vm.discardCard.observe(fragment.viewLifecycleOwner) { card ->
      if (fragment.vm.currentPointOfViewPlayer == fragment.vm.currentTurnPlayer) {
        // Searches the turn player's melds, flattened to short forms, for the discarded card; the
        // result is a (group, index) pair, and a group of -1 means the card was not found.
        val highlightIndex = fragment.vm.identifyDiscardedCard(fragment.vm.currentTurnPlayer.meldCards.map({
          it.map({
            it.shortForm
          }
          ).toMutableList()
        }
        ).toMutableList(), card.shortForm)
        // A found card view is lifted by a 10 bottom margin, and after 500 ms the fragment
        // finishes the discard using the same indices.
        if (highlightIndex.first != -1) {
          val value = fragment.cardViews.get(highlightIndex.first).get(highlightIndex.second)
          value.marginBottom(10)
          500L.timeOut({
            fragment.onDiscardHighlight(value, highlightIndex)
          }
          )
        }
      }
      else 
       {
        // When another player discards, a temporary card view is added to the root so it can fly
        // from their seat to the open deck.
        val cardView = LayoutInflater.from(fragment.context).inflate(R.layout.card_layout, null)
        fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(cardView)
        val deck = fragment.requireView().findViewById<LinearLayout>(R.id.openDeck)
        // The target x is shifted by the play-area padding and the target y sits 56 dp below the
        // open deck's top.
        val to = Pair<Int, Int>(fragment.playAreaPadding + deck.getX().toInt(), (deck.getY() + 56.dpToPx()).toInt())
        val imageId = fragment.getResources().getIdentifier(card.suite + if (card.suite.isEmpty()) card.faceValue else "_" + card.faceValue, "drawable", fragment.requireContext().getPackageName())
        val ci = cardView.findViewById<ImageView>(R.id.cardIv)
        ci.setImageResource(imageId)
        ci.widthHeightRaw(fragment.cardWidth, fragment.cardHeight)
        // The card starts at the turn player's seat at half scale and half alpha, then grows to
        // full scale and opacity over 300 ms.
        cardView.x = fragment.vm.currentTurnPlayer.position!!.first
        cardView.y = fragment.vm.currentTurnPlayer.position!!.second
        cardView.setScaleX(0.5f)
        cardView.setScaleY(0.5f)
        cardView.alpha = 0.5F
        val animator = cardView.animate().x(to.first.toFloat()).y(to.second.toFloat()).scaleX(1f).scaleY(1f).alpha(1f).setDuration(300)
        // When the animation ends, the temporary view is removed and the open-deck image takes the
        // discarded card's drawable.
        animator.withEndActionSafe {
          fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
          fragment.requireView().findViewById<ImageView>(R.id.openDeckCard).setImageResource(imageId)
        }
        animator.start()
      }
    }
    // Mirrors the discard handling: the viewer's own show lifts the matching card and calls
    // `onShowHighlight` after 500 ms.
    fragment.vm.showDeclared.observe(fragment.viewLifecycleOwner) { card ->
      if (fragment.vm.currentPointOfViewPlayer == fragment.vm.currentTurnPlayer) {
        val highlightIndex = fragment.vm.identifyDiscardedCard(fragment.vm.currentTurnPlayer.meldCards.map({
          it.map({
            it.shortForm
          }
          ).toMutableList()
        }
        ).toMutableList(), card.shortForm)
        if (highlightIndex.first != -1) {
          val value = fragment.cardViews.get(highlightIndex.first).get(highlightIndex.second)
          value.marginBottom(10)
          500L.timeOut({
            fragment.onShowHighlight(value, highlightIndex)
          }
          )
        }
      }
      else 
       {
        // Another player's show animates from their seat view's x and y, so `playerViewsMap` must
        // already hold the current turn player's view.
        fragment.animateShow(Pair(fragment.playerViewsMap.get(fragment.vm.currentTurn)!!.x, fragment.playerViewsMap.get(fragment.vm.currentTurn)!!.y), card)
      }
    }
    // A user id with no seat view is ignored.
    fragment.vm.playerDropped.observe(fragment.viewLifecycleOwner) { userId ->
      val userView = fragment.playerViewsMap.get(userId) ?: return@observe
      // The badge sits 6 dp below the seat's top and 10 dp to its left, with 10 dp padding on
      // every side.
      val from = Pair(userView.getX(), userView.getY() + 6.dpToPx())
      val img = ImageView(fragment.context)
      img.setTag("DROP")
      img.setImageResource(R.drawable.ic_dropped)
      fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(img)
      img.x = from.first - img.dip(10)
      img.y = from.second
      img.padding(left = img.dip(10), top = img.dip(10), right = img.dip(10), bottom = img.dip(10))
      // Z 121 puts the badge above the seat views at Z 100.
      img.z = 121f
      img.widthHeight(135, 50)
      // After 2 seconds the badge view is handed to `onDropAnimDone`.
      2000L.timeOut({
        fragment.onDropAnimDone(img)
      }
      )
    }
    // Same badge placement as the drop case, tagged INVALID_SHOW, with the wrong-show icon, and
    // handed to `onInvalidShowDone` after 2 seconds.
    fragment.vm.playerInValidShow.observe(fragment.viewLifecycleOwner) { userId ->
      val userView = fragment.playerViewsMap.get(userId) ?: return@observe
      val from = Pair(userView.getX(), userView.getY() + 6.dpToPx())
      val img = ImageView(fragment.context)
      img.setTag("INVALID_SHOW")
      img.setImageResource(R.drawable.ic_wrong_show)
      fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(img)
      img.x = from.first - img.dip(10)
      img.y = from.second
      img.padding(left = img.dip(10), top = img.dip(10), right = img.dip(10), bottom = img.dip(10))
      img.z = 121f
      img.widthHeight(135, 50)
      2000L.timeOut({
        fragment.onInvalidShowDone(img)
      }
      )
    }
    // Showing the leaderboard hides every cached seat view; while it stays visible the players
    // observer keeps them hidden.
    fragment.vm.leaderboardPlayersLL.observe(fragment.viewLifecycleOwner) { list ->
      val leaderboardView = fragment.requireView().findViewById<View>(R.id.leaderboardView)
      leaderboardView.visibility = View.VISIBLE
      fragment.playerViewsMap.forEach({
        it.value.visibility = View.GONE
      }
      )
      leaderboardView.findViewById<TextView>(R.id.tv_round).text = fragment.vm.gameSummary.info.gameDetails.currentDeal.toString()
      leaderboardView.findViewById<TextView>(R.id.tv_turn).text = fragment.vm.turnCount.toString()
      // The joker's short form has "T" spelled out as "10" in the header.
      leaderboardView.findViewById<TextView>(R.id.tv_joker).text = cardFaceShortForm(fragment.vm.jokerCard.faceValue).replace("T", "10")
      leaderboardView.findViewById<TextView>(R.id.tv_joker).setTextColor(fragment.vm.jokerCard.color)
      // Printed jokers ("JO" or "joker") have no suit, so the header shows the spade icon in that
      // case.
      if ((fragment.vm.jokerCard.faceValue == "JO") || (fragment.vm.jokerCard.faceValue == "joker")) {
        leaderboardView.findViewById<AppCompatImageView>(R.id.iv_joker).setImageResource(R.drawable.spade_icon)
      }
      else 
       {
        leaderboardView.findViewById<AppCompatImageView>(R.id.iv_joker).setImageResource(fragment.vm.jokerCard.icon)
      }
      // Screens at 320 dpi or below get the smaller elevation, offsets and paddings throughout
      // this layout.
      val dpi = fragment.requireActivity().densityDpi()
      leaderboardView.findViewById<LinearLayoutCompat>(R.id.ll_header).translationZ = (if (dpi <= 320) 2.0F else 4.0F)
      leaderboardView.findViewById<RelativeLayout>(R.id.rl_leaderboard).translationY = (if (dpi <= 320) -2.0F else -4.0F)
      val params = leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv1).layoutParams as LinearLayoutCompat.LayoutParams
      // A null list throws here.
      val players = list!!
      // With more than three players the board uses two rows: the first three entries go in the
      // first list and the rest in the second, and the border is drawn around the whole board.
      if (players.size > 3) {
        params.weight = 1f
        leaderboardView.padding(top = (20).dpToPx())
        leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(left = (if (dpi <= 320) 5 else 8).dpToPx(), top = (if (dpi <= 320) 5 else 8).dpToPx(), right = (if (dpi <= 320) 5 else 8).dpToPx(), bottom = (2).dpToPx())
        leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv2).padding(left = (if (dpi <= 320) 5 else 8).dpToPx(), top = (if (dpi <= 320) 5 else 8).dpToPx(), right = (if (dpi <= 320) 5 else 8).dpToPx(), bottom = (2).dpToPx())
        leaderboardView.findViewById<RelativeLayout>(R.id.rl_leaderboard).setBackgroundResource(R.drawable.new_leaderboard_border_bg)
        leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv1).setBackgroundResource(android.R.color.transparent)
      }
      else 
       {
        // With three or fewer players only the first list is shown, and it carries the border
        // itself.
        params.weight = 1.2f
        leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv2).visibility = View.GONE
        leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv1).setBackgroundResource(R.drawable.new_leaderboard_border_bg)
        leaderboardView.findViewById<RelativeLayout>(R.id.rl_leaderboard).setBackgroundResource(android.R.color.transparent)
        // A two-player board gets a larger top padding (60 or 80 dp) than the 20 dp used for three
        // players.
        if (players.size == 2) {
          leaderboardView.padding(top = (if (dpi <= 320) 60 else 80).dpToPx())
          leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(left = (if (dpi <= 320) 12 else 16).dpToPx(), top = (if (dpi <= 320) 12 else 16).dpToPx(), right = (if (dpi > 320) 16 else 12).dpToPx(), bottom = (if (dpi <= 320) 2 else 4).dpToPx())
        }
        else 
         {
          leaderboardView.padding(top = (20).dpToPx())
          leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(left = (if (dpi <= 320) 5 else 8).dpToPx(), top = (if (dpi <= 320) 5 else 8).dpToPx(), right = (if (dpi <= 320) 5 else 8).dpToPx(), bottom = (2).dpToPx())
        }
        leaderboardView.findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players).translationY = fragment.requireActivity().densityDpi().let({
          (if (it <= 320) -8.0F else -10.0F)
        }
        )
      }
      // The first list always receives at most the first three players. The second argument is
      // true if any player is marked as rejoined or split, and the same flag goes to both lists.
      fragment.leaderboardAdapter1.submitList((if (players.size <= 3) {players.subList(0, players.size)
      }
      else 
       {players.subList(0, 3)
      }
      ), (players.any({
        ((it.rejoinUser != null) || (it.splitUser != null))
      }
      )))
      // The first list is scrolled by one pixel after its data is submitted.
      leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv1).scrollBy(0, 1)
      if (players.size > 3) {
        leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv2).visibility = View.VISIBLE
        val splitLeaderboardPlayer = players.subList(3, players.size)
        // Copy of the second row filled up to three entries with placeholders carrying the first entry's melds
        val paddedLeaderboardPlayer = splitLeaderboardPlayer.toMutableList()
        // The second row is filled to three entries with placeholder players that copy the first
        // entry's melds: 4 players add two placeholders, 5 players add one, and 6 add none.
        when (splitLeaderboardPlayer.size) {1 -> {
          paddedLeaderboardPlayer.add(1, LeaderboardPlayer(meldCards = splitLeaderboardPlayer.get(0).meldCards, invalidMelds = splitLeaderboardPlayer.get(0).invalidMeldList))
          paddedLeaderboardPlayer.add(2, LeaderboardPlayer(meldCards = splitLeaderboardPlayer.get(0).meldCards, invalidMelds = splitLeaderboardPlayer.get(0).invalidMeldList))
        }
        2 -> {
          paddedLeaderboardPlayer.add(2, LeaderboardPlayer(meldCards = splitLeaderboardPlayer.get(0).meldCards, invalidMelds = splitLeaderboardPlayer.get(0).invalidMeldList))
        }
        }
        fragment.leaderboardAdapter2.submitList(paddedLeaderboardPlayer, (players.any({
          ((it.rejoinUser != null) || (it.splitUser != null))
        }
        )))
        // The second list is scrolled by one pixel after submission, as the first list is.
        leaderboardView.findViewById<RecyclerView>(R.id.leaderboard_rv2).scrollBy(0, 1)
      }
    }
  }
}
