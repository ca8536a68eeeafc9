// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.bonus_info_popup.view

import com.quareren.rummy.R

/**
 * These properties extend View rather than Activity, Fragment or Dialog. findViewById here
 * searches only the receiver and its descendants, so callers must read them on the inflated popup
 * root or on an ancestor of the target view.
 */
val android.view.View.ante_infotv: android.view.View get() = findViewById<android.view.View>(R.id.ante_infotv)!!
/**
 * Nothing is cached: each read walks the subtree again, and !! throws NullPointerException when
 * the receiver's subtree has no view with this id.
 */
val android.view.View.ante_ll: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ante_ll)!!
/**
 * Typed only as View, so any class under this id passes the cast, and setting text needs a further
 * cast by the caller.
 */
val android.view.View.ante_titletv: android.view.View get() = findViewById<android.view.View>(R.id.ante_titletv)!!
/**
 * Typed as Button, so if the layout holds another widget class under this id the getter throws
 * ClassCastException at the call site.
 */
val android.view.View.btn_joinTournys: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_joinTournys)!!
val android.view.View.btn_playersJoined: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_playersJoined)!!
val android.view.View.coins_ll: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.coins_ll)!!
val android.view.View.coins_ll2: android.view.View get() = findViewById<android.view.View>(R.id.coins_ll2)!!
val android.view.View.deals_ll: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.deals_ll)!!
/**
 * The getter returns the RecyclerView only; attaching an adapter is left to callers.
 */
val android.view.View.dynamic_rv_winnerList: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dynamic_rv_winnerList)!!
/**
 * When a popup root is inflated several times, each read returns the view inside the receiver's
 * own subtree, so different roots give different instances.
 */
val android.view.View.entry_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.entry_tv)!!
val android.view.View.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.view.View.iv_infoTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_infoTournys)!!
val android.view.View.iv_notifyTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_notifyTournys)!!
val android.view.View.ld: android.view.View get() = findViewById<android.view.View>(R.id.ld)!!
val android.view.View.ll_rank1: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_rank1)!!
val android.view.View.ll_rank2: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_rank2)!!
val android.view.View.ll_rankSingle: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_rankSingle)!!
/**
 * ll_winnersMultible and ll_winnersSingle are separate containers found by separate ids, and these
 * getters do not toggle one against the other.
 */
val android.view.View.ll_winnersMultible: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_winnersMultible)!!
val android.view.View.ll_winnersSingle: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_winnersSingle)!!
val android.view.View.pointsInfo: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.pointsInfo)!!
/**
 * This is the androidx NestedScrollView, and the cast fails with ClassCastException if the layout
 * uses a framework ScrollView under this id.
 */
val android.view.View.scroll_view: androidx.core.widget.NestedScrollView get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.scroll_view)!!
/**
 * This is a SeekBar cast only; progress and range come from the layout or the caller, not from
 * this getter.
 */
val android.view.View.seekBar_DC: android.widget.SeekBar get() = findViewById<android.widget.SeekBar>(R.id.seekBar_DC)!!
val android.view.View.tourneyTypeTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tourneyTypeTV)!!
val android.view.View.tv_ante: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ante)!!
val android.view.View.tv_coins: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_coins)!!
val android.view.View.tv_coins2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_coins2)!!
val android.view.View.tv_deals: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_deals)!!
val android.view.View.tv_discountEntryFee: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_discountEntryFee)!!
val android.view.View.tv_drop: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_drop)!!
val android.view.View.tv_entryFee: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_entryFee)!!
/**
 * tv_info, tv_infoDesc and tv_tournysTitle share names with window-level properties in other
 * packages. On a View receiver these declarations apply and search only under that view.
 */
val android.view.View.tv_info: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_info)!!
val android.view.View.tv_infoDesc: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_infoDesc)!!
val android.view.View.tv_info_id: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_info_id)!!
val android.view.View.tv_players: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_players)!!
val android.view.View.tv_rank_single: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_rank_single)!!
/**
 * tv_seekBar is its own TextView, and nothing here links its text to the progress of seekBar_DC.
 */
val android.view.View.tv_seekBar: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_seekBar)!!
val android.view.View.tv_specialBonusPrize: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_specialBonusPrize)!!
/**
 * tv_time and tv_timer are distinct ids. If an id repeats inside the receiver's subtree, each
 * search returns only the first match found.
 */
val android.view.View.tv_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time)!!
val android.view.View.tv_timer: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_timer)!!
val android.view.View.tv_tournament_prize_pool: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournament_prize_pool)!!
val android.view.View.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val android.view.View.tv_winners: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_winners)!!
val android.view.View.tv_winnersAmount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_winnersAmount)!!
/**
 * The amount text views for each rank and their _special variants have separate ids, and each is
 * found independently on every read.
 */
val android.view.View.tv_winnersAmount1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_winnersAmount1)!!
val android.view.View.tv_winnersAmount1_special: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_winnersAmount1_special)!!
val android.view.View.tv_winnersAmount2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_winnersAmount2)!!
val android.view.View.tv_winnersAmount2_special: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_winnersAmount2_special)!!
/**
 * winners_ll is found like the rest; because it is cast to LinearLayout, a different container
 * class under this id throws ClassCastException.
 */
val android.view.View.winners_ll: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.winners_ll)!!
