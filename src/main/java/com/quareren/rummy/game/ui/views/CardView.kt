package com.quareren.rummy.game.ui.views

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.quareren.rummy.R
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.databinding.CardLayoutBinding
import kotlin.math.abs

/**
 * Custom view that encapsulates the rendering and interaction logic for a single playing card.
 *
 * ### Responsibilities
 * • **Inflation** – inflates [R.layout.card_layout] into the parent via [CardLayoutBinding].
 * • **Identity** – exposes [cardIndex] and [groupIndex].
 * • **Animations** – places the card at an optional [position] and, if given, animates it to
 *   [animateToPosition].
 * • **Gesture detection** – handles ACTION_DOWN/UP/MOVE/CANCEL for tap & drag.
 * • **Shadow management** – keeps a list of the temporary drag ImageViews so they can be removed.
 *
 * @property cardIndex Index of the card inside its group.
 * @property groupIndex Index of the card's group.
 */
class CardView @JvmOverloads constructor(
    private val parentGroup: ViewGroup,
    val cardName: String,
    val cardIndex: Int = 0,
    val groupIndex: Int = 0,
    private val w: Int,
    private val h: Int,
    val position: Pair<Float, Float>? = null,
    private val animateToPosition: Pair<Float, Float>? = null,
    private val scaleFrom: Pair<Float, Float>? = null,
    private val scaleTo: Pair<Float, Float>? = null,
    private val durations: Long = 300L,
    private val rotationBy: Float = 0f,
    private val cardZ: Float = 0f,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val onClicked: ((CardView) -> Unit)? = null,
    private val onDropped: ((View, CardView, Float, Float) -> Unit)? = null,
    private val callback: ((View) -> Unit)? = null,
) : View(parentGroup.context, attrs, defStyleAttr) {

    /** Binding of the inflated card layout. */
    lateinit var binding: CardLayoutBinding

    /* Touch coordinates of the current gesture. */
    private var initialX = 0f
    private var initialY = 0f
    private var cardX = 0f
    private var cardY = 0f

    /** Active ImageView created on demand during a drag gesture. */
    private var shadowView: ImageView? = null

    /** Stores all shadows created so far. */
    private val allShadowViews = mutableListOf<ImageView>()

    init {
        // attachToRoot is true, so the card layout joins parentGroup at once, and createCard and
        // the touch listener act on views already in the hierarchy.
        binding = DataBindingUtil.inflate<CardLayoutBinding>(
            LayoutInflater.from(parentGroup.context),
            R.layout.card_layout,
            parentGroup,
            true
        )
        // createCard reads binding, so it must follow inflation.
        createCard()
        setupTouchListener()
    }

    /**
     * Returns this object's own y, not binding.cardView's, which is where position and animations
     * are applied.
     */
    val yY: Float get() = y

    /**
     * A card equals itself and any non-empty string that matches its name.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is String && other.isNotEmpty() && other == cardName)
    }

    override fun hashCode(): Int = cardName.hashCode()

    /**
     * Configures [binding] with the supplied card drawable, size and position and kicks off any
     * pending position/scale animation.
     */
    private fun createCard() {
        // z is set on the root so overlapping cards stack by cardZ.
        binding.root.z = cardZ

        val image = binding.ivCardImage

        // An empty card name makes the card transparent.
        if (cardName.isEmpty()) {
            // An empty name gets no cardValue tag and no image, yet the card is still sized,
            // placed and touchable.
            binding.cardView.alpha = 0f
        } else {
            // cardName must equal a drawable resource name; getIdentifier returns 0 when none
            // matches, and the image then stays blank.
            binding.cardView.setTag(R.id.cardValue, cardName)
            // Load the drawable named after the card
            image.setImageResource(
                image.resources.getIdentifier(
                    cardName, "drawable", image.context.packageName
                )
            )
        }

        // The image and its container share the same w by h size.
        image.widthHeightRaw(w, h)
        binding.cardView.widthHeightRaw(w, h)

        // Optional initial position
        position?.let { (x, y) ->
            binding.cardView.x = x
            // The start position and scale are applied before animating, so the animation begins
            // from them.
            binding.cardView.y = y
        }

        // Optional initial scale
        scaleFrom?.let { s ->
            binding.cardView.scaleX = s.first
            binding.cardView.scaleY = s.second
        }

        // Animate to the target position, if one is given
        if (animateToPosition != null) {
            binding.cardView.animate().apply {
                setInterpolator(AccelerateDecelerateInterpolator())
                x(animateToPosition.first)
                y(animateToPosition.second)
                // Without scaleTo, the scale set from scaleFrom is kept.
                scaleTo?.let { t ->
                    scaleX(t.first)
                    scaleY(t.second)
                }
                // rotationBy is relative to the current rotation; the default of 0 leaves it
                // unchanged.
                rotationBy(rotationBy)
                // durations defaults to 300 ms.
                duration = durations

                // Run the callback once the animation ends
                withEndActionSafe {
                    callback?.invoke(binding.cardView)
                }
                start()
            }
        } else {
            // Without an animation, the callback runs synchronously during construction, before
            // the touch listener is registered.
            callback?.invoke(binding.cardView)
        }
    }

    /**
     * Removes every shadow ImageView from the parent and clears the tracking list.
     */
    private fun removeShadowViews() {
        allShadowViews.forEach { shadow ->
            try {
                parentGroup.removeView(shadow)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        allShadowViews.clear()
    }

    /**
     * Registers a touch listener that handles both tap and drag on the card.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.cardView.setOnTouchListener { anchor, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = event.x
                    initialY = event.y
                    cardX = anchor.x
                    cardY = anchor.y

                    shadowView = null
                }

                MotionEvent.ACTION_MOVE -> {
                    // This uses the same 15 px threshold as CardTouchListener, along either axis.
                    if (abs(event.x - initialX) > 15 || abs(event.y - initialY) > 15) {
                        // First move: create the drag shadow
                        if (shadowView == null) {
                            // A shadow is created once per drag and sized to the touched view.
                            shadowView = ImageView(parentGroup.context).also { v ->
                                allShadowViews += v
                                parentGroup.addView(v)
                                v.z = 60f
                                v.setImageResource(
                                    v.resources.getIdentifier(
                                        cardName,
                                        "drawable",
                                        v.context.packageName
                                    )
                                )
                                v.widthHeightRaw(
                                    anchor.width,
                                    anchor.height
                                )
                                v.alpha = .8f
                            }
                        }
                        // Follow the finger
                        shadowView?.x = cardX + event.x - initialX
                        // For example, cardX 120, a press at x 40 and the finger now at x 10 give
                        // shadow x 90.
                        shadowView?.y = cardY + event.y - initialY
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // onClicked and onDropped receive this CardView, not the touched anchor view.
                    if (shadowView == null) {
                        // No drag: treat as tap
                        onClicked?.invoke(this)
                    } else if (shadowView!!.parent != null) {
                        // Drag released: report the drop
                        onDropped?.invoke(shadowView!!, this, shadowView!!.x, shadowView!!.y)
                        // Shadows remain in parentGroup for 310 ms after onDropped returns; a later
                        // drag's shadow is not removed with them.
                        val finished = allShadowViews.toList()
                        timeOut(310) {
                            finished.forEach { parentGroup.removeView(it) }
                            allShadowViews.removeAll(finished)
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancel removes every shadow without reporting a drop.
                    removeShadowViews()
                }
            }
            // Consuming every event keeps the rest of the gesture on this listener and bypasses
            // cardView's own click handling.
            true
        }
    }
}
