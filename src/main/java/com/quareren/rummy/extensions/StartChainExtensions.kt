package com.quareren.rummy.extensions

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Two helpers the start chain calls (SplashActivity) that the central extensions did not have.
 * Loads [imageURL] as an animated GIF into this view; a [placeHolder] of 0 means no placeholder.
 */
fun ImageView.loadURLasGif(imageURL: String?, placeHolder: Int = 0) {
    if (placeHolder == 0) {
        Glide.with(this).asGif().load(imageURL).into(this)
    } else {
        Glide.with(this).asGif().load(imageURL).placeholder(placeHolder).into(this)
    }
}

/** Subscribes this install to the FCM topic [topicName] (same as HomeActivity's own member). */
fun subscribeToTopic(topicName: String) {
    FirebaseMessaging.getInstance().subscribeToTopic(topicName).addOnCompleteListener {
        Log.d("topicStatusMsg", it.toString())
    }
}
