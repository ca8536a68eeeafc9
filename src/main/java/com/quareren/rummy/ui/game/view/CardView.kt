/*
 * Builds one card view inside the receiving ViewGroup and returns it. It inflates card_layout and
 * attaches it. For a non-null card it tags the view and loads an image chosen by suite and face
 * value; a null card stays invisible. Then it sizes the view and places it. With a final point it
 * animates the card there and calls onComplete at the end; without one it calls onComplete at
 * once.
 */
package com.quareren.rummy.ui.game.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.Card

fun ViewGroup.createCard(
    card: Card?,
    width: Int,
    height: Int,
    initialPoint: Pair<Float, Float>? = null,
    finalPoint: Pair<Float, Float>? = null,
    elevation: Float = 0f,
    animationDuration: Long = 300L,
    rotate: Float = 0f,
    onComplete: ((View) -> Unit)? = null
): View {
    //region common creator for Card
    val context = context
    val card_layout = LayoutInflater.from(context).inflate(R.layout.card_layout, null)

    addView(card_layout)
    card_layout.z = elevation
    val cardIv = card_layout.findViewById<ImageView>(R.id.cardIv)

    // A null card still takes up space but has no image or tag, and its alpha of 0 hides it.
    when (card == null) {
        true -> card_layout.alpha = 0f
        else -> {
            card_layout.apply {
                // Stores the card's shortForm so other code can read the card from the view.
                setTag(R.id.cardValue, card.shortForm)
                cardIv.apply {
                    (resources.run {
                        // The name is built as in the touch listener, suite "x" with face "7"
                        // giving "x_7"; getIdentifier returns 0 when no drawable has that name.
                        getIdentifier(
                            "${card.suite.let { sut -> "$sut${if (sut.isEmpty()) card.faceValue else "_" + card.faceValue}" }}",
                            "drawable",
                            context.packageName,
                        )
                    }).let { setImageResource(it) }
                }
            }
        }
    }

    cardIv.widthHeightRaw(width, height)
    card_layout.widthHeightRaw(width, height)

    // The start position is set before the animation, so the card moves from there to finalPoint.
    initialPoint?.let {
        card_layout.x = it.first
        card_layout.y = it.second
    }

    if (finalPoint != null) {
        card_layout.animate().apply {
            setInterpolator(AccelerateDecelerateInterpolator())
            x(finalPoint.first)
            y(finalPoint.second)
            // rotationBy adds to the current rotation, so the default of 0 leaves the card's angle
            // unchanged.
            rotationBy(rotate)
            setDuration(animationDuration)
            withEndActionSafe { onComplete?.invoke(card_layout) }
            start()
        }
    } else {
        // With no finalPoint, onComplete runs synchronously before the view is returned.
        onComplete?.invoke(card_layout)
    }
    return card_layout
    //endregion
}
