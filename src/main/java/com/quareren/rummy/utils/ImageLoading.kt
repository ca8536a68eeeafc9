package com.quareren.rummy.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Shows a drawable resource. */
fun ImageView.loadImage(resource: Int) {
    Glide.with(this).load(resource).into(this)
}

/** Loads an image url (a numeric text is taken as a drawable id); [placeHolder] 0 means none. */
fun ImageView.loadImage(imageURL: String?, placeHolder: Int = 0) {
    val request = Glide.with(this).load(imageURL?.toIntOrNull() ?: imageURL)
    if (placeHolder != 0) request.placeholder(placeHolder).error(placeHolder).into(this) else request.into(this)
}

/** Loads an image url or numeric drawable id, without a placeholder; nothing for an empty value. */
fun ImageView.loadImageNoPlaceHolder(imageURL: String?) {
    if (imageURL.isNullOrEmpty()) return
    Glide.with(this).load(imageURL.toIntOrNull() ?: imageURL).into(this)
}

/** Loads an image url and calls [callBack] once it is shown (not on failure). */
fun ImageView.loadImageWithSuccessCallback(imageURL: String?, callBack: () -> Unit) {
    Glide.with(this).load(imageURL).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            callBack()
            return false
        }
    }).into(this)
}
