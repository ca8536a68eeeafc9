/*
 * Sets alpha to 1 on the openDeck layout, the jokerDeckCard image and the showArea, which makes
 * all three fully opaque whatever alpha they had before; the fragment's view must exist, because
 * view!! throws when it is null.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import kotlin.jvm.internal.Lambda

internal class ResetDeckAlphaAction(private val owner: PointsGameFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        owner.view!!.findViewById<LinearLayout>(R.id.openDeck).alpha = 1f
        owner.view!!.findViewById<AppCompatImageView>(R.id.jokerDeckCard).alpha = 1f
        owner.view!!.findViewById<FrameLayout>(R.id.showArea).alpha = 1f
    }
}
