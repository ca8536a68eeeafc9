package com.quareren.rummy.utils

/** Loads a GIF url into this view, plays it once and calls [callback] when the animation ends or the load fails (nothing for an empty url). */
fun android.widget.ImageView.loadGifFromUrlAndPlayOnce(gifUrl: String?, callback: () -> Unit) {
    try {
        if (gifUrl.isNullOrEmpty()) return
        com.bumptech.glide.Glide.with(this).asGif().load(gifUrl)
            .listener(object : com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable> {
                override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable>?, isFirstResource: Boolean): Boolean {
                    callback()
                    return false
                }

                override fun onResourceReady(resource: com.bumptech.glide.load.resource.gif.GifDrawable?, model: Any?, target: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.setLoopCount(1)
                    resource?.registerAnimationCallback(object : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: android.graphics.drawable.Drawable?) {
                            callback()
                        }
                    })
                    return false
                }
            }).into(this)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Equal gaps of [spacing] px between the cells of a [spanCount]-column grid; with [includeEdge] the
 * outer edges get the same gap, otherwise only the inner ones.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: android.graphics.Rect,
        view: android.view.View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}

/**
 * Runs [job] on its own background thread, one run after another, and tells the caller when it
 * is done: run(onComplete) queues the job and then [onComplete] on the same thread (the game's
 * least-count job: the hand's points are recomputed before the caller reads them).
 */
class NotifyingThread(private val job: () -> Unit) {
    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

    fun run(onComplete: (() -> Unit)? = null) {
        executor.execute {
            try {
                job()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                onComplete?.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/** State of the device's internet connection as a connection check reports it. */
enum class ConnectionState { CONNECTED, SLOW, NO_INTERNET }

/** Told the connection state each time a connection check finishes (MultiTableGameActivity, ConnectionChecker). */
interface ConnectivityListener {
    fun onConnectionState(state: ConnectionState)
}
