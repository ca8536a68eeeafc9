package com.quareren.rummy.game.ui.views

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.game.viewmodel.GameViewModel
import kotlin.math.abs

/**
 * Handles touch interactions for a card, translating them into gameplay callbacks.
 *
 * ### Interaction model
 * | Gesture | Resulting callback |
 * |---------|-------------------|
 * | **Tap** | [onClicked] |
 * | **Drag + release** | [onDropped], if the shadow is still attached |
 *
 * ### Visual feedback
 * During a drag the listener creates an [ImageView] _shadow_ inside [playArea] that follows the
 * finger at 80% opacity with a z of 60, and publishes its position to
 * [GameViewModel.draggedCardPoint]. _All_ shadows are tracked in [allShadowViews] so they can
 * be removed together.
 *
 * @constructor Creates a new [CardTouchListener].
 * @param viewModel Source of the card groups and receiver of the dragged card position.
 * @param playArea The [ViewGroup] that hosts the shadow views.
 * @param onClicked Lambda invoked with the original [View] when a tap is detected.
 * @param onDropped Lambda invoked when a drag is released.
 *                  Receives the shadow [View], the touched view and the shadow's coordinates.
 */
class CardTouchListener(
    private val viewModel: GameViewModel,
    private val playArea: ViewGroup,
    private val onClicked: (View) -> Unit,
    private val onDropped: (View, View, Float, Float) -> Unit,
) : View.OnTouchListener {

    // region State
    private var initialX = 0f
    private var initialY = 0f
    private var cardX = 0f
    private var cardY = 0f

    /** Active shadow that follows the finger during a drag; null when idle. */
    private var shadowView: ImageView? = null

    /** All shadows created so far, removed together by [removeShadowViews]. */
    private val allShadowViews = mutableListOf<ImageView>()

    private lateinit var card: String
    private var cardIndex = 0
    private var groupIndex = 0
    // endregion

    /**
     * Central touch dispatcher. Processes [MotionEvent.ACTION_DOWN], [MotionEvent.ACTION_MOVE],
     * [MotionEvent.ACTION_UP] and [MotionEvent.ACTION_CANCEL].
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returns true even when either argument is null, so the event still counts as handled.
        if (v == null || event == null) return true

        when (event.action) {
            // Press
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                cardX = v.x
                cardY = v.y
                shadowView = null
                // Both tags must hold Int values; a missing or other-typed tag throws here,
                // outside the try below.
                groupIndex = v.getTag(R.id.groupIndex) as Int
                cardIndex = v.getTag(R.id.cardIndex) as Int
            }

            // Drag
            MotionEvent.ACTION_MOVE -> {
                try {
                    // Travel along either axis counts, so a vertical drag also creates a
                    // shadow. For example, a press at x 100
                    // that moves to x 116 starts the drag.
                    if (abs(event.x - initialX) > 15 || abs(event.y - initialY) > 15) {
                        // First significant movement: create the shadow
                        if (shadowView == null) {
                            // If cardGroups is null or the indices are out of range, the catch
                            // below absorbs it, shadowView stays null and the release is handled
                            // as a tap.
                            card = viewModel.cardGroups.value!![groupIndex][cardIndex]
                            shadowView = ImageView(playArea.context).also { shadow ->
                                allShadowViews += shadow
                                playArea.addView(shadow)
                                shadow.z = 60f
                                shadow.setImageResource(
                                    shadow.resources.getIdentifier(
                                        card,
                                        "drawable",
                                        shadow.context.packageName
                                    )
                                )
                                // Match the touched card's size
                                shadow.widthHeightRaw(v.width, v.height)
                                shadow.alpha = 0.8f
                            }
                        }

                        // Follow the finger
                        shadowView?.x = cardX + event.x - initialX
                        // The shadow sits at the card's start plus the finger's offset: cardX 200,
                        // a press at x 30 and the finger now at x 80 give shadow x 250.
                        shadowView?.y = cardY + event.y - initialY
                        // Coordinates are truncated to whole pixels.
                        viewModel.draggedCardPoint = Point(shadowView!!.x.toInt(), shadowView!!.y.toInt())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Release (tap or drop)
            MotionEvent.ACTION_UP -> {
                // Release fires neither callback when a shadow exists but is detached, such as
                // after removeShadowViews. After a drop, the shadows stay in playArea for 310 ms.
                if (shadowView == null) {
                    // No drag: treat as tap
                    onClicked(v)
                } else if (shadowView!!.parent != null) {
                    // Shadow still attached: report the drop
                    onDropped(shadowView!!, v, shadowView!!.x, shadowView!!.y)

                    // Remove this drop's shadows after a short delay, not those of a later drag
                    val finished = allShadowViews.toList()
                    timeOut(310) {
                        finished.forEach { playArea.removeView(it) }
                        allShadowViews.removeAll(finished)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // shadowView is not reset here; the next ACTION_DOWN clears it.
                removeShadowViews()
            }
        }
        // Every event is consumed, so the view's own click handling never runs and onClicked is
        // the only path for a tap.
        return true
    }

    /** Removes every shadow view from the hierarchy and clears the tracking list. */
    fun removeShadowViews() {
        allShadowViews.forEach { shadow ->
            try {
                playArea.removeView(shadow)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Clearing after the loop also drops shadows whose removal threw, so they are never
        // retried.
        allShadowViews.clear()
    }
}
