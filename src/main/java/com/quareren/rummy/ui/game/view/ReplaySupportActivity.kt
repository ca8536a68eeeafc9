/*
 * Shows a support menu for a replayed game, with one path for general issues and one for fraud
 * reports. The reference id and game strings from the launching intent are passed on only to the
 * fraud report. Each choice launches its screen and finishes this activity, so pressing back does
 * not come back here.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.support.view.OldSupportActivity

class ReplaySupportActivity : BaseActivity() {
    /**
     * These three are read lazily on first use, and only the fraud card's tap uses them.
     */
    val refTxnId: String? by lazy { intent.getStringExtras("refTxnId") }
    val game: String? by lazy { intent.getStringExtras("game") }
    val games: String? by lazy { intent.getStringExtras("games") }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_replay_support)
        findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_backTournys)
            .onOneClick { finish() }

        findViewById<android.widget.TextView>(R.id.tv_tournysTitle).setText(
            R.string.report_a_fraud
        )

        findViewById<androidx.cardview.widget.CardView>(R.id.reportIssueCard)
            .onOneClick {
                launchActivity<OldSupportActivity>()
                finish()
            }

        findViewById<androidx.cardview.widget.CardView>(R.id.reportFraudCard).onOneClick {
            launchActivity<FraudReportActivity> {
                putExtra("refTxnId", refTxnId)
                putExtra("game", game)
                putExtra("games", games)
            }
            finish()
        }
    }
}
