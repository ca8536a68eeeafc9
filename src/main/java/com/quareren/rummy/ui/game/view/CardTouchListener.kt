/*
 * Turns touches on a card view into either a click or a drag of a semi-transparent copy of the
 * card across playArea. A press records the touch point, the card's position and its group and
 * card indices from the view tags. Once a move passes the threshold, the copy is created, then it
 * follows the finger and reports its position to the view model. On release, the listener calls
 * onClicked if no copy was made, or onDropped before removing the copies after a delay. The shadow
 * fields are shared across gestures, so removeShadowViews can clear every copy still tracked.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import kotlin.math.abs

class CardTouchListener(
    private val viewModel: GameViewModel,
    private val playArea: ViewGroup,
    private val onClicked: (View) -> Unit,
    private val onDropped: (View, View, Float, Float) -> Unit
) : View.OnTouchListener {

    private var initialX = 0f
    private var initialY = 0f
    private var cardX = 0f
    private var cardY = 0f
    private var groupIndex = 0
    private var cardIndex = 0
    private var card: Card? = null

    private var shadowView: ImageView? = null
    /**
     * Holds every copy added to playArea that has not yet been removed; removal happens after a
     * drop or through removeShadowViews.
     */
    private var allShadowViews = mutableListOf<ImageView>()

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Returning true even here still claims the event, so this listener keeps receiving the
        // gesture.
        if (view == null || event == null) return true
        log("unhandled1", event.action)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                cardX = view.x
                cardY = view.y
                // Cleared on every press, so a gesture counts as a click until it crosses the
                // drag threshold.
                shadowView = null

                // Both tags must hold Ints, and this cast sits outside any try, so a missing tag
                // throws from onTouch.
                groupIndex = view.getTag(R.id.groupIndex) as Int
                cardIndex = view.getTag(R.id.cardIndex) as Int
            }

            MotionEvent.ACTION_MOVE -> {
                try {
                    // Begin dragging only if moved sufficiently
                    if (abs(event.x - initialX) > 15f || abs(event.y - initialY) > 15f) {
                        if (shadowView == null) {
                            // A bad index or an empty cardGroups value throws here, which the
                            // catch below prints.
                            card = viewModel.cardGroups.value!![groupIndex][cardIndex]
                            shadowView = ImageView(playArea.context)
                            allShadowViews.add(shadowView!!)
                            playArea.addView(shadowView)
                            // A z of 60 draws the copy above siblings that have a lower z.
                            shadowView?.z = 60f
                            shadowView!!.apply {
                                setImageResource(
                                    this.resources.getIdentifier(
                                        "${card!!.suite}${if (card!!.suite.isEmpty()) card!!.faceValue else "_" + card!!.faceValue}",
                                        "drawable",
                                        view.context.packageName
                                    )
                                )
                                widthHeightRaw(view.width, view.height)
                                alpha = 0.8f
                            }
                        }
                        // Keeps the finger's offset within the card; a card at x 100 pressed at 20
                        // and dragged to 50 puts the copy at 130.
                        shadowView?.x = event.x + cardX - initialX
                        shadowView?.y = event.y + cardY - initialY
                        // The point is the copy's top-left corner in playArea's coordinates.
                        val point = Point(shadowView!!.x.toInt(), shadowView!!.y.toInt())
                        viewModel.setDraggedCardPoint(point)
                    }
                } catch (e: Exception) {
                    e.printTrace()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (shadowView == null) {
                    onClicked(view)
                } else if (shadowView!!.parent != null) {
                    val dropX = shadowView!!.x
                    val dropY = shadowView!!.y
                    onDropped(shadowView!!, view, dropX, dropY)
                    // Removal waits 310 ms and clears the shadows tracked up to this drop, not later ones.
                    val finished = allShadowViews.toList()
                    timeOut(310L) {
                        finished.forEach { playArea.removeView(it) }
                        allShadowViews.removeAll(finished)
                    }
                }
            }

            // A cancelled gesture removes every tracked copy at once and skips both callbacks.
            MotionEvent.ACTION_CANCEL -> removeShadowViews()
        }
        return true
    }

    /**
     * Removes all tracked copies right away, including any still waiting on the delayed removal
     * after a drop.
     */
    fun removeShadowViews() {
        allShadowViews.forEach {
            try {
                playArea.removeView(it)
            } catch (e: Exception) {
                e.printTrace()
            }
        }
        allShadowViews.clear()
    }
}
