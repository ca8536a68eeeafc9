// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view

import com.quareren.rummy.R

/**
 * As with the other View extensions, the search covers only the receiver and its descendants, so
 * it must be read on the inflated popup or an ancestor.
 */
val android.view.View.llLeaderboard: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llLeaderboard)!!
val android.view.View.llRulesPointsDistribution: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llRulesPointsDistribution)!!
/**
 * This is a ProgressBar cast only; nothing here shows or hides it, which stays with callers.
 */
val android.view.View.progress_bar: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar)!!
/**
 * The four RecyclerView lookups here each rely on their own id, and the getters attach no adapter
 * to the views they return.
 */
val android.view.View.rvPrizePool: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPrizePool)!!
val android.view.View.rvTourneyPoints: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTourneyPoints)!!
val android.view.View.rv_how_it_works: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_how_it_works)!!
val android.view.View.rv_rules: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_rules)!!
/**
 * This is the Material TabLayout, and the getter wires no tab listener.
 */
val android.view.View.tlLeaderboardPrize: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlLeaderboardPrize)!!
/**
 * Each read repeats the search, and !! throws NullPointerException when the receiver's subtree
 * lacks tvTitle.
 */
val android.view.View.tvTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!
val android.view.View.tvTourneyPointsHeading: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTourneyPointsHeading)!!
val android.view.View.tvTourneyPointsTnC: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTourneyPointsTnC)!!
