/*
 * Shows a full-screen, cancelable dialog describing a game table: drop values, player count, the
 * entry fee or tickets, and a game-type row. newInstance packs every input into the argument
 * bundle, with plan and config stored as JSON, and the lazy properties read them back on first
 * use. onViewCreated fills the views from planDetails when it is present, otherwise from
 * configDetails, and switches on the format string in each case. When neither is set, the layout's
 * own texts stay. Tapping the backdrop or the close icon dismisses the dialog, while taps on the
 * content are swallowed.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.WindowManager
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseDialogFragment
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.game.model.TournamentConfig
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class GameInfoFragment : BaseDialogFragment() {
	
	// Read from the arguments, which a fragment the system re-creates (a rotation) gets back.
	val planDetails: CashGamesPlans? by lazy { gson.fromJson(arguments?.getString("planDetails"), CashGamesPlans::class.java) }
	/**
	 * Any value other than "Tickets" takes the money or chips branches below. "Cash" is only the
	 * default.
	 */
	val amountType: String by lazy { arguments?.getString("amountType") ?: "Cash" }
	/**
	 * Gson returns null for a null string, so missing config JSON leaves this null and
	 * onViewCreated skips the config branch.
	 */
	val configDetails: TournamentConfig? by lazy { gson.fromJson(arguments?.getString("configDetails"), TournamentConfig::class.java) }
	/**
	 * getBoolean already gives false for a missing key, so the elvis only covers absent arguments.
	 */
	val isNewUser: Boolean by lazy { arguments?.getBoolean("isNewUser") ?: false }
	val isJaxClub: Boolean by lazy { arguments?.getBoolean("isJaxClub") ?: false }
	/**
	 * Used only for plan-based tables. Config-based tables show the config's own drop values
	 * instead.
	 */
	val firstDropValue: String by lazy { arguments?.getString("firstDropValue") ?: "NA" }
	val middleDropValue: String by lazy { arguments?.getString("middleDropValue") ?: "NA" }
	
	companion object {
		/**
		 * If both planDetails and configDetails are given, only the plan is displayed, because
		 * onViewCreated checks it first.
		 */
		fun newInstance(planDetails: CashGamesPlans? = null, amountType: String = "Cash", configDetails: TournamentConfig? = null, isNewUser: Boolean = false, isJaxClub: Boolean = false, firstDropValue:String = "NA", middleDropValue:String = "NA") =
			GameInfoFragment().also {
				it.arguments = Bundle().apply {
					putString("planDetails", planDetails.toJson())
					putString("amountType", amountType)
					putString("configDetails", configDetails.toJson())
					putBoolean("isNewUser", isNewUser)
					putBoolean("isJaxClub", isJaxClub)
					putString("firstDropValue", firstDropValue)
					putString("middleDropValue", middleDropValue)
				}
			}
	}
	
	
	/**
	 * Dismisses only while the dialog is visible, so a call when it is hidden does nothing.
	 */
	fun closeDialog(){
		if (isVisible) dismiss()
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// No frame plus a fullscreen theme, together with the window flag set in onViewCreated,
		// lets the layout cover the whole screen.
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
		this.isCancelable = true
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_game_info, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// FLAG_FULLSCREEN hides the status bar while this dialog window is in front.
		dialog?.window?.let { it.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) }
		
		// This row is only ever turned visible here. For other users it keeps the layout's default
		// visibility.
		if (isNewUser){
			(requireView().findViewById(R.id.ll_winner_gets_real_cash) as LinearLayout).visibility = View.VISIBLE
		}
		
		if (planDetails != null){
			planDetails?.let {
				log("GameInfoFragment", it.toString())

				// These come from newInstance and default to "NA", not from the plan itself.
				requireView().findViewById<TextView>(R.id.tvDrop).text = firstDropValue.toString()
				requireView().findViewById<TextView>(R.id.tvMiddleDrop).text = middleDropValue.toString()

				(requireView().findViewById(R.id.tvPlayers) as TextView).text = it.totalPlayers.toString()
				(requireView().findViewById(R.id.tvFullCount) as TextView).text = "80"
				// Formats are matched as exact strings. Any unknown format falls to else and is
				// shown as a points table, without touching the entry-fee row's visibility.
				when (it.format) {
					"Deals" -> {
						(requireView().findViewById(R.id.rlEntryFee) as RelativeLayout).visibility = View.VISIBLE
						// In Deals, Tickets wins over mode: a PLAY deal paid in tickets shows the
						// ticket count, with the icon at the end.
						if (amountType == "Tickets") {
							(requireView().findViewById(R.id.tvEntry) as TextView).text = it.entryTickets.toString()
							(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_ticket_purple_new, 0)
						} else {
							// PLAY shows the fee with a chips icon at the start. Any other mode
							// shows the fee after the rupee string.
							if (it.mode == "PLAY") {
								(requireView().findViewById(R.id.tvEntry) as TextView).text = it.entryFee.toDecimalFormat().toString()
								(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.free_chips_jax, 0, 0, 0)
							} else (requireView().findViewById(R.id.tvEntry) as TextView).text = getString(R.string.ruppe) + it.entryFee.toDecimalFormat()
						}

						(requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string.deals).toString()
						(requireView().findViewById(R.id.tvGameType) as TextView).text = if (it.dealMode == "Bo3") "KO-3" else "KO-2"

					}

					"KO" -> {
						// In KO the club flag is checked first. It hides the entry-fee row yet
						// still writes the ticket count into tvEntry. Outside the club, this
						// branch leaves that row's visibility as it was.
						if (isJaxClub){
							(requireView().findViewById(R.id.rlEntryFee) as RelativeLayout).visibility = View.GONE
							(requireView().findViewById(R.id.tvEntry) as TextView).text = it.entryTickets.toString()
							(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.jax_ticket, 0, 0, 0)
						}else if (it.mode == "PLAY") {
							(requireView().findViewById(R.id.tvEntry) as TextView).text = it.entryFee.toDecimalFormat().toString()
							(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.free_chips_jax, 0, 0, 0)
						} else {
							// Unlike Deals, KO checks PLAY before Tickets, so a PLAY table paid in
							// tickets shows the chips fee.
							if (amountType == "Tickets") {
								(requireView().findViewById(R.id.tvEntry) as TextView).text = it.entryTickets.toString()
								(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_ticket_purple_new, 0)
							} else (requireView().findViewById(R.id.tvEntry) as TextView).text = getString(R.string.ruppe) + it.entryFee.toDecimalFormat()
						}

						if (isJaxClub){
							(requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = "Format"
							(requireView().findViewById(R.id.tvGameType) as TextView).text = "Single game"
						}else{
							(requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string.ko_deals).toString()
							// Only exactly 2 players gives KO-1. For example, 3 or 6 players both
							// show KO-6.
							if (it.totalPlayers == 2) (requireView().findViewById(R.id.tvGameType) as TextView).text = "KO-1"
							else (requireView().findViewById(R.id.tvGameType) as TextView).text = "KO-6"
						}
					}

					"Points" -> {
						(requireView().findViewById(R.id.rlEntryFee) as RelativeLayout).visibility = View.VISIBLE
						// In Points, tvEntry holds the minimum buy-in and tvGameType holds the
						// point value. PLAY puts chips icons on both, and any other mode prefixes
						// both with the rupee string.
						if (it.mode == "PLAY") {
							(requireView().findViewById(R.id.tvEntry) as TextView).text = it.minBuyIn.toString()
							(requireView().findViewById(R.id.tvGameType) as TextView).text = it.pointsValue.toString()

							(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.free_chips_jax, 0, 0, 0)
							(requireView().findViewById(R.id.tvGameType) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.free_chips_jax, 0, 0, 0)
						} else {
							(requireView().findViewById(R.id.tvEntry) as TextView).text = getString(R.string.ruppe) + it.minBuyIn
							(requireView().findViewById(R.id.tvGameType) as TextView).text = getString(R.string.ruppe) + it.pointsValue
						}

						(requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string.points).toString()
					}

					"Pools" -> {
						(requireView().findViewById(R.id.rlEntryFee) as RelativeLayout).visibility = View.VISIBLE
						// The order here is Tickets first, then PLAY, then rupees, matching Deals
						// rather than KO.
						if (amountType == "Tickets") {
							(requireView().findViewById(R.id.tvEntry) as TextView).text = it.entryTickets.toString()
							(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_ticket_purple_new, 0)
						} else if (it.mode == "PLAY") {
							(requireView().findViewById(R.id.tvEntry) as TextView).text = it.entryFee.toDecimalFormat().toString()
							(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.free_chips_jax, 0, 0, 0)
						} else (requireView().findViewById(R.id.tvEntry) as TextView).text = getString(R.string.ruppe) + it.entryFee.toDecimalFormat()

						(requireView().findViewById(R.id.tvGameType) as TextView).text = it.poolValue.toString()

						(requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string.pools).toString()
					}

					else -> {
						(requireView().findViewById(R.id.tvEntry) as TextView).text = getString(R.string.ruppe) + it.minBuyIn
						(requireView().findViewById(R.id.tvGameType) as TextView).text = getString(R.string.ruppe) + it.pointsValue

						(requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string.points).toString()
					}
				}
			}
		}else if (configDetails != null) {
			// Config drop values are converted with toInt before display. The firstDropValue and
			// middleDropValue arguments are ignored on this path.
			configDetails?.let {
				(requireView().findViewById(R.id.tvDrop) as TextView).text = it.firstDropValue.toInt().toString()
				(requireView().findViewById(R.id.tvMiddleDrop) as TextView).text = it.middleDropValue.toInt().toString()

				(requireView().findViewById(R.id.tvPlayers) as TextView).text = "NA"
				(requireView().findViewById(R.id.tvFullCount) as TextView).text = "80"
				// Config tables never show a real entry fee: every branch below writes NA to
				// tvEntry.
				when (it.format) {
					"Points" -> {
						(requireView().findViewById(R.id.tvEntry) as TextView).text = "NA"

						(requireView().findViewById(R.id.tvGameType) as TextView).text = getString(R.string.ruppe) + it.pointsValue

						(requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string.points).toString()
					}

					"Pools" -> {
						// Both branches write NA. Tickets only adds the ticket icon at the end.
						if (amountType == "Tickets") {
							(requireView().findViewById(R.id.tvEntry) as TextView).text = "NA"
							(requireView().findViewById(R.id.tvEntry) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_ticket_purple_new, 0)
						} else (requireView().findViewById(R.id.tvEntry) as TextView).text = "NA"

						(requireView().findViewById(R.id.tvGameType) as TextView).text = it.poolValue.toString()

						// poolValue is compared as a string. "201" and "51" get their own titles,
						// and any other value is titled as a 101 pool.
						if (it.poolValue == "201") (requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string._201_pool).toString()
						else if (it.poolValue == "51") (requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string._51_pool).toString()
						else (requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string._101_pool).toString()
					}

					else -> {
						(requireView().findViewById(R.id.tvEntry) as TextView).text = "NA"

						(requireView().findViewById(R.id.tvGameType) as TextView).text = getString(R.string.ruppe) + it.pointsValue

						(requireView().findViewById(R.id.tvGameTypeTitle) as TextView).text = getString(R.string.points).toString()
					}
				}
			}
		}
		
		// The outer frame acts as a backdrop, so a tap outside the content closes the dialog.
		requireView().findViewById<FrameLayout>(R.id.main).onOneClick { dismiss() }
		// Empty listener keeps taps on the content from reaching the background
		requireView().findViewById<LinearLayout>(R.id.content).setOnClickListener { }
		(requireView().findViewById(R.id.ivCloseGameInfo) as ImageView).onOneClick { dismiss() }
	}
}
