/*
 * Shared Kotlin helpers for the app: reified activity launching, Glide image and GIF loading, date
 * and countdown text, number formatting, spans, tooltips, and coroutine wrappers that turn a
 * ViewModel's Retrofit calls into success and error callbacks. Two larger routines build rows at
 * runtime. setEvenlyDistributedProgress places checkpoint labels and progress segments around a
 * seek bar, and setUpRaceTrack places member avatars with their ranks. Both give every entry a
 * weighted RelativeLayout so entries share the width equally. Four top-level main-looper Handlers
 * are shared state, one per timeout helper. The geocoding pair reads an HTTP body on the IO
 * dispatcher and parses it to a state and country, falling back to empty strings on failure.
 */
package com.quareren.rummy.common.utils.extensions

import com.quareren.rummy.extensions.*


import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.gson.Gson
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.common.utils.OnOneClickListener
import com.quareren.rummy.lobby.data.LbMember
import com.quareren.rummy.onboarding.ui.AuthenticationActivity
import com.quareren.rummy.wallet.data.UPIAppInfo
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject
import retrofit2.Response
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext












/**
 * Must be inline and reified so that T::class.java exists at run time. This builds an explicit
 * intent that targets T's class.
 */
inline fun <reified T> newIntent(context: Context): Intent {
    val intent = Intent(context, T::class.java)
    return intent
}





/**
 * Clearing the light-status-bar flag and appearance makes the status bar draw light icons. The
 * same thing is done through both the legacy flag and the API 30+ insets controller.
 */
fun Activity.handleNavigationBarIcons() {
    val decorView = window.decorView
    // The bitwise and with the inverted flag clears only that bit and keeps every other system UI
    // flag the decor view already has.
    decorView.systemUiVisibility =
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // insetsController is read through a safe call, so nothing happens here when it returns
        // null. Passing 0 as the value with APPEARANCE_LIGHT_STATUS_BARS as the mask clears only
        // that appearance bit.
        window.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }
    setStatusBarColor(R.color.colorPrimaryDark)
}

/**
 * A placeHolder of 0 means no placeholder and selects the plain request. Any other value is passed
 * to J before the GIF is loaded into this view.
 */
fun ImageView.loadURLasGif(imageURL: String?, placeHolder: Int = 0) {
    if (placeHolder == 0) {
        Glide.with(this)
            .asGif()
            .load(imageURL)
            .into(this)

    } else {
        Glide.with(this)
            .asGif()
            .load(imageURL)
            .J(placeHolder).into(this)
    }
}



/**
 * The callback fires once the GIF cannot load or when its animation reports its end. With a null
 * or empty URL nothing is requested and the callback never runs. An exception thrown while
 * building the request is printed and also leaves the callback uncalled.
 */
fun ImageView.loadGifFromUrlAndPlayOnce(gifUrl: String?, callback: () -> Unit) {
    try {
        if (!gifUrl.isNullOrEmpty()) {
            Glide.with(this)
                .asGif()
                .load(gifUrl)
                .Z(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The failure path still calls back, so a caller waiting for playback to
                        // finish is not left hanging when the URL cannot load.
                        callback.invoke()
                        // Return false to allow Glide to handle the error
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.h()
                        // The callback registered through f calls the caller's callback from
                        // onAnimationEnd. When resource is null, neither h nor f runs, so no end
                        // is ever reported.
                        resource?.f(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                callback.invoke()
                            }
                        })
                        // Return false to allow Glide to place the GIF into the target view
                        return false
                    }
                })
                .into(this)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Any requestCode of 0 or more uses startActivityForResult and passes bundle as its options. The
 * default of -1 uses plain startActivity, and bundle is not used there. The init block runs on the
 * intent first, so it can add extras or flags before launch.
 */
inline fun <reified T> Activity.launchActivity(
    requestCode: Int = -1,
    bundle: Bundle? = null,
    crossinline init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    intent.init()


    if (requestCode > -1)
       startActivityForResult(intent, requestCode, bundle)
    else
        startActivity(intent)
}

/**
 * The fragment must be attached: with a null activity nothing is launched. The result variant is
 * called on the Fragment, so the result comes back to the fragment rather than its host activity.
 */
inline fun <reified T> Fragment.launchActivity(
    requestCode: Int = -1,
    bundle: Bundle? = null,
    crossinline init: Intent.() -> Unit = {}
)
{
    val fragmentActivity = activity

    fragmentActivity?.let { activity ->
        val intent = newIntent<T>(activity)
        intent.init()

        if (requestCode > -1)
            startActivityForResult(intent, requestCode, bundle)
        else
            startActivity(intent)
    }
}

/**
 * Loads a drawable resource id through Glide, using the view's context for the request lifecycle.
 */
fun ImageView.loadImage(resource: Int) {
    Glide.with(context)
        .load(resource)
        .into(this)
}

/**
 * A string that parses as an Int is treated as a resource id. For example, "12345" goes to
 * load(12345), while any other text is handed to Glide as a URL or path. A null or empty string
 * shows the default profile drawable instead.
 */
fun AppCompatImageView.loadImageNoPlaceHolder(imageURL: String?) {
    try {
        if (!imageURL.isNullOrEmpty()) {
            if ( (imageURL.toIntOrNull()) != null ) {
                Glide.with(context)
                    .load(imageURL.toInt())
                    .into(this)
            }
            else {
                 Glide.with(context).load(imageURL).into(this)
            }
        } else this.setImageResource(R.drawable.player_default_profile_pic)
    }catch (ex : Exception) {
        ex.printStackTrace()
    }
}

/**
 * toInt truncates, and only a fractional part strictly above 0.5 rounds up. So 2.6 gives 3, while
 * 2.5 stays 2.
 */
fun Double.roundToNearestInt(): Int {
    val floorValue = this.toInt()
    return if (this % 1 > 0.5) {
        floorValue + 1
    } else {
        floorValue
    }
}

/**
 * Adds labels to llSlabs and llSkillPoints, and segment views to llSbBackground, without removing
 * earlier children. It reads checkpoints as (threshold, label) pairs sorted ascending by
 * threshold. The index of the first threshold above remainingSkillPoints decides which slabs count
 * as reached, where the thumb sits, and how many reached and unreached segments fill the
 * background.
 */
fun setEvenlyDistributedProgress(
    context: Context,
    llSbBackground: LinearLayout,
    seekBar: SeekBar,
    dummySeekBar: SeekBar,
    tvProgress: TextView,
    llSlabs: LinearLayout,
    llSkillPoints: LinearLayout,
    checkpoints: MutableList<Pair<Double, String>>,
    remainingSkillPoints: Double
) {
    // Returning early on an empty list also keeps the first() and last() calls below from
    // throwing.
    if(checkpoints.isEmpty()) return

    // Calculate progress range dynamically
    val minProgress = 0
    val maxProgress = 100
    val size = checkpoints.size
    // Both bars share the 0 to 100 range, so the same progress value puts their thumbs at the same
    // spot.
    seekBar.max = maxProgress
    dummySeekBar.max = maxProgress
    // Example with thresholds [0, 100, 250, 500] and remaining 180: the first threshold above 180
    // is 250, so the index is 2. When no threshold is above the value, indexOfFirst gives -1.
    var checkPointedReached = checkpoints.indexOfFirst { remainingSkillPoints < it. first }
    // When remainingSkillPoints is above the last checkpoint's value, every checkpoint counts as
    // reached and the index becomes the list size. That sends the code into the early-return
    // branch below.
    checkPointedReached = if (remainingSkillPoints > checkpoints.last().first) {
        // A value exactly equal to the last threshold skips this branch and keeps -1 from
        // indexOfFirst, which also leads to the early return further down.
        checkpoints.count()
    }else checkPointedReached
    // Calculate progress intervals
    val progressStep = (maxProgress - minProgress) / maxOf(checkpoints.size - 1, 1)

    // Setup labels visually spaced between checkpoints
    for ((index, value) in checkpoints.withIndex()) {
        // Index 0 gets no label, so n checkpoints make n-1 equal-width slots. This matches
        // progressStep, which is 100 / (n-1) in integer division. For example, 4 checkpoints give
        // a step of 33, and a single checkpoint gives 100 because maxOf keeps the divisor at least
        // 1.
        if(index != 0) {
            val inflater2 = LayoutInflater.from(context)
            val slabView = inflater2.inflate(R.layout.seekbar_checkpoint_layout, null)
            val tvAmount = slabView.findViewById(R.id.tvAmount) as TextView

            // Labels for checkpoints already passed get the selected style. With a reached index
            // of 2, label 1 is selected, and labels 2 and 3 stay unselected.
            if(checkPointedReached <= index) {
                tvAmount.background = context.resources.getDrawable(R.drawable.seekbar_checkpoint_bg_un_selected)
                tvAmount.setTextColor(Color.parseColor("#FFFFFF"))
            }
            else {
                tvAmount.background = context.resources.getDrawable(R.drawable.seekbar_checkpoint_bg_selected)
                tvAmount.setTextColor(Color.parseColor("#000000"))
            }
            tvAmount.text = "${context.resources.getString(R.string.rupee_icon)}${value.second}"

            // Wrap slabView in RelativeLayout
            val slabWrapper = RelativeLayout(context)
            // A width of 0 with weight 1 makes every wrapper take an equal share of llSlabs'
            // width, whatever its label text measures.
            val slabParams = LinearLayout.LayoutParams(
                0, // Width determined by weight
                WRAP_CONTENT
            ).apply {
                weight = 1f // Proportional weight for spacing
            }

            if(index == 1 || index == checkpoints.size - 1)
            {
                val paddingParams = RelativeLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                )
                // Each label sits at its slot's right edge, which is where that checkpoint's step
                // ends on the bar.
                paddingParams.addRule(RelativeLayout.ALIGN_PARENT_END) // Align to the end
                paddingParams.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
                slabView.layoutParams = paddingParams

            }
            else
            {
                val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_END) // Align to the end
                params.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
                slabView.layoutParams = params
            }

            slabWrapper.layoutParams = slabParams
            slabWrapper.addView(slabView)
            llSlabs.addView(slabWrapper)

            val skillPointWrapper = RelativeLayout(context)
            val skillPointParams = LinearLayout.LayoutParams(
                0, // Width determined by weight
                WRAP_CONTENT
            ).apply {
                weight = 1f // Proportional weight for spacing
            }

            val inflater3 = LayoutInflater.from(context)
            val skillPointView = inflater3.inflate(R.layout.seekbar_text_layout, null)
            val tvAmount2 = skillPointView.findViewById(R.id.tvAmount) as TextView
            // The threshold is shown truncated to a whole number, so 250.9 shows as "250".
            tvAmount2.text = value.first.toInt().toString()

            // The fixed 32dp width keeps every threshold label the same size at the end of its
            // slot.
            val paddingParams = RelativeLayout.LayoutParams(dpToPx(32), WRAP_CONTENT)
            paddingParams.addRule(RelativeLayout.ALIGN_PARENT_END) // Align to the end
            paddingParams.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
            skillPointView.layoutParams = paddingParams

            skillPointWrapper.layoutParams = skillPointParams
            skillPointWrapper.addView(skillPointView)
            llSkillPoints.addView(skillPointWrapper)
        }
    }

    val drawableCommon = ContextCompat.getDrawable(context, R.drawable.slabs_progress_unreached_clip)
    // The drawable's intrinsic size sets every segment's size. If the drawable cannot be loaded,
    // the function returns with only the labels added.
    val pbWidth : Int = drawableCommon?.intrinsicWidth ?: return
    val pbHeight : Int = drawableCommon.intrinsicHeight

    val drawableCommon2 = ContextCompat.getDrawable(context, R.drawable.progress_slbas_value)
    val pbRemWidth : Int = drawableCommon2?.intrinsicWidth ?: return
    val pbRemHeight : Int = drawableCommon2.intrinsicHeight

   val highestSlabIndex = checkPointedReached - 1
   // This branch is taken for -1 (at or above the last threshold), for 0 (below the first
   // threshold), and for the list size. Only those cases need no interpolation between two
   // neighbouring thresholds.
   if(checkPointedReached == -1 || highestSlabIndex < 0 || checkPointedReached >= checkpoints.size)
   {
       tvProgress.visibility = View.GONE
       // A negative value shows an empty bar. A value at or above the first threshold shows a full
       // bar. Anything between 0 and the first threshold only hides tvProgress and adds no
       // segments.
       if(remainingSkillPoints < 0) {
           seekBar.progress = 0
           dummySeekBar.progress = 0
           val inflater1 = LayoutInflater.from(context)
           // The width is read now, not in a post, so it is 0 before the layout has been measured
           // and then no segments are added. With a width of 300 and a segment width of 20, i runs
           // from 20 to 280, which adds 14 segments.
           for (i in pbWidth until llSbBackground.width step pbWidth) {
               val slabView1 = inflater1.inflate(R.layout.slabs_progress_un_reached, null)
               llSbBackground.addView(slabView1)
               slabView1.widthHeightRaw(pbWidth, pbHeight)
           }
       }
       else if(remainingSkillPoints >= checkpoints.first().first) {
           seekBar.progress = 100
           dummySeekBar.progress = 100
           val inflater1 = LayoutInflater.from(context)
           for (i in pbWidth until llSbBackground.width step pbWidth) {
               val slabView1 = inflater1.inflate(R.layout.slabs_progress_reached, null)
               llSbBackground.addView(slabView1)
               slabView1.widthHeightRaw(pbWidth, pbHeight)
           }
       }
       return
   }

   // Neither index can go out of range here, because the branch above has already ruled out -1, 0
   // and the list size.
   val upperSlab = checkpoints[checkPointedReached].first
   val lowerSlab = checkpoints[highestSlabIndex].first

   // Calculate progress based on the current balance
   var seekbarProgress = ((progressStep * (highestSlabIndex)) + ((((remainingSkillPoints - lowerSlab) / (upperSlab-lowerSlab)) * 100) / 100) * progressStep).toInt()

   // Progress is progressStep times the lower index, plus the fraction of the gap between lower
   // and upper times progressStep, and the *100/100 cancels. With [0, 100, 250, 500] and 180 this
   // is 33 + (80/150)*33 = 50.6, which truncates to 50.
   log("Game", "seekbarProgress before: $seekbarProgress")


    // Snaps the thumb toward the nearest threshold. With 180 the nearest is 250, 70 away against
    // 80 for 100. Since 180 is below it and within 90, progress drops to 40. Being at or above the
    // nearest threshold and within 40 adds 5 instead. The list is non-empty here, as checked at
    // the top.
    val refValueDis = checkpoints.minByOrNull { abs((it.first - remainingSkillPoints)) }!!.first
    if (remainingSkillPoints < refValueDis)
    {
        if (refValueDis - remainingSkillPoints <= 90) {
            seekbarProgress -= 10
        }
    }
    else
    {
        if (remainingSkillPoints - refValueDis <= 40) {
            seekbarProgress += 5
        }
    }

    log("Game", "seekbarProgress after: $seekbarProgress")
    // Set seekbar progress and text
    seekBar.progress = seekbarProgress
    dummySeekBar.progress = seekbarProgress
    // Shows how much is left to reach the next threshold: 250 - 180 = 70, formatted by
    // toDecimalFormat.
    tvProgress.text = "+ " + (upperSlab - remainingSkillPoints).toDecimalFormat()
    // x is the left edge of tvProgress once it is centred on dummySeekBar's thumb. It marks where
    // the reached segments stop.
    val x = updateTextViewPosition(dummySeekBar, tvProgress)

    // Add progress views dynamically for visual feedback
        llSbBackground.post{
            // Running inside post means llSbBackground has been measured. The loop starts at one
            // segment width and adds reached segments until it passes x. With a segment width of
            // 20 and x of 95, reachedEnd goes 20, 40, 60, 80, which adds 4 segments and ends at
            // 100.
            val inflater = LayoutInflater.from(context)
            var reachedEnd = pbWidth
            while (reachedEnd < x) {
                val slabView = inflater.inflate(R.layout.slabs_progress_reached, null)
                llSbBackground.addView(slabView)
                slabView.widthHeightRaw(pbWidth, pbHeight)
                reachedEnd += pbWidth
            }

            val slabValueView = inflater.inflate(R.layout.slabs_progress_value, null)
            val tvProfit = slabValueView.findViewById<TextView>(R.id.tvCenterProgress)
            tvProfit.text = "+ " + (upperSlab - remainingSkillPoints).toDecimalFormat()
            llSbBackground.addView(slabValueView)
            slabValueView.widthHeightRaw(pbRemWidth,pbRemHeight)

            // Remaining progress starts after the reached slabs and the value view
            var remainedProgressStart = pbRemWidth / 2 + reachedEnd

            // Fill the remaining width with unreached slabs, stopping when less than two slab widths are left
            while (remainedProgressStart < llSbBackground.width &&
                llSbBackground.width - remainedProgressStart >= pbWidth * 2) {
                // Continuing the example with a value view 40 wide and a total width of 300, the
                // start is 120. Segments are added while 300 minus start is at least 40, that is
                // for starts 120 through 260, which gives 8 unreached segments.
                val slabView2 = inflater.inflate(R.layout.slabs_progress_un_reached, null)
                llSbBackground.addView(slabView2)
                slabView2.widthHeightRaw(pbWidth, pbHeight)
                remainedProgressStart += pbWidth
            }
         }
}

/**
 * A single UnderlineSpan covers the whole text, from 0 to its length, with no flags.
 */
fun TextView.setUnderlinedText(text: String)
{
    val spannableText = SpannableString(text)
    spannableText.setSpan(UnderlineSpan(), 0, text.length, 0)
    this.text = spannableText
}

// Overloaded functions for Context


// Overloaded functions for Fragment


var toast: Toast? = null





/**
 * Parses a day-month-year timestamp with dotted time fields in the default time zone. Unparseable
 * text throws ParseException. A time already passed returns "Completed", and anything else returns
 * the clock time as "hh:mm a".
 */
fun getTimeLeft(timestamp: String,isDate:Boolean): String {
    val sdf = SimpleDateFormat("d-M-yyyy HH.mm.ss", Locale.getDefault())
    val startTime = sdf.parse(timestamp)!!.time
    val now = System.currentTimeMillis()

    // Check if the end time has passed
    if (startTime < now) {
        return "Completed"
    } else {
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return timeFormat.format(startTime)
    }
}

/**
 * Counts down to the timestamp. Each shown minute count gets +1, so a partial minute reads as a
 * whole one: 30 seconds left reads "1m", 90 minutes reads "1h 31m", and 26h05m reads "1d 2h 6m".
 */
fun getTimeLeft(timestamp: String): String {
    val sdf = SimpleDateFormat("d-M-yyyy HH.mm.ss", Locale.getDefault())
    val startTime = sdf.parse(timestamp)!!.time
    // Current time goes through a string round trip in local time. Fractional seconds from
    // ISO_LOCAL_DATE_TIME are dropped, because SimpleDateFormat.parse reads only the leading part
    // of the text.
    val now = convertDateToMillis(getCurrentTime())

    val millisLeft = startTime - now

    // Check if the end time has passed
    if (millisLeft < 0 ) {
        return "Completed"
    } else {
        val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisLeft)
        val days = TimeUnit.MILLISECONDS.toDays(millisLeft)
        val hoursLeft = TimeUnit.MILLISECONDS.toHours(millisLeft) % 24
        val minutesRemaining = minutesLeft % 60

        return if (minutesLeft < 60) {
            "${minutesLeft + 1}m" // Show minutes if less than 1 hour left
        } else if (days == 0L){
            "${hoursLeft}h ${minutesRemaining + 1}m" // Show hours and minutes if 1 hour or more left
        }
        else {
            "${days}d ${hoursLeft}h ${minutesRemaining + 1}m" // Show days, hours and minutes if a day or more left
        }
    }
}

/**
 * Integer division truncates, so a 150000 ms difference gives 2. An endTime after startTime gives
 * a negative count.
 */
fun getMinutesFromTimers(startTime: Long, endTime: Long): Long {
    return (startTime - endTime) / 60000
}

fun View.showKeyboard() {
    // Focus comes first because the input method manager only shows the keyboard for the focused
    // view. SHOW_IMPLICIT lets the system decide whether to show it.
    requestFocus()
    val inputMethodManager = this.context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}












/**
 * The send intent is pinned to one mail app package and wrapped in a chooser. When no activity can
 * take it, the exception is printed and nothing else happens.
 */
fun Context.sendSupportEmail() {
    try {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        emailIntent.type = "text/html"
        emailIntent.setPackage("com.google.android.gm")
        startActivity(
            Intent.createChooser(emailIntent, "Send mail")
        )
    } catch (ex: ActivityNotFoundException) {
        ex.printStackTrace()

    }
}

/**
 * Returns local time without an offset. On API 26 and above, ISO_LOCAL_DATE_TIME may add
 * fractional seconds. Older versions use a fixed seconds pattern with the default locale.
 */
fun getCurrentTime(): String {
    val now = Date()
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ZonedDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    } else {
        dateFormat.format(now)
    }
}

/**
 * makeRestartActivityTask clears the task and starts the launcher activity as its root. The
 * process is killed only after startActivity has been issued, so the new launch comes up in a
 * fresh process. getLaunchIntentForPackage returning null throws at the !! call.
 */
fun relaunchApplication(context: Context) {
    val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val restartIntent: Intent = Intent.makeRestartActivityTask(intent.component)
    restartIntent.setPackage(context.packageName)
    context.startActivity(restartIntent)
    Runtime.getRuntime().exit(0)
}

// Places the text view centred above the seek bar thumb and returns its x position
private fun updateTextViewPosition(seekBar: SeekBar, textView: TextView): Float {
    // Half the thumb width is subtracted when finding the thumb's left edge and added back when
    // centring, so the text lines up with the thumb's centre.
    val thumbOffset = seekBar.thumb.intrinsicWidth / 2
    // Example with progress 50 of 100, width 400, padding 20 on each side, a thumb 20 wide and
    // text 60 wide: 0.5*360 + 20 - 10 = 190, and the text x is 190 + 10 - 30 = 170. The returned
    // value is this left edge, not the centre.
    val x = (seekBar.progress / seekBar.max.toFloat() * (seekBar.width - seekBar.paddingLeft - seekBar.paddingRight) + seekBar.paddingLeft -
            thumbOffset).toInt()
    textView.x = (x + seekBar.thumb.intrinsicWidth / 2 - textView.width / 2).toFloat()
    textView.y = seekBar.y - textView.height

    return textView.x
}



fun fetchAddressUsingGoogle(latitude: Double, longitude: Double,callback: (Pair<String,String>) -> Unit) {
    // A new IO-dispatcher scope ties this work to no lifecycle. The callback therefore runs on an
    // IO thread, and callers must switch threads before touching views.
    CoroutineScope(Dispatchers.IO).launch {
        val latLng = "$latitude,$longitude"
        val url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=$latLng&key=YOUR_GOOGLE_API_KEY"

        val url1 = URL(url)
        val conn = url1.openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json")
            // Only a 200 status is parsed. Any other status reports a pair of empty strings. The
            // lines are joined without newlines, which is harmless for JSON.
            if (conn.responseCode == 200) {
                // Success
                val inputStream: InputStream = conn.inputStream
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                var line: String?
                val response = StringBuilder()
                while (bufferedReader.readLine().also { line = it } != null) {
                    response.append(line)
                }
                log("location", "google geo coder address api $response")
                serverLogger("google geo coder address api $response")

                val stateAndCountry = getTheStateAndCountry(response.toString())
                callback.invoke(Pair(stateAndCountry.first, stateAndCountry.second))
            }
            else {
                serverLogger("google geo coder address api failed")
                callback.invoke(Pair("",""))
            }
            conn.disconnect()
        } catch (ex: Exception) {
            ex.printStackTrace()
            conn.disconnect()
            frameCrash(null, ex)
            callback.invoke(Pair("",""))
        }
    }
}

/**
 * Reads only the first result. Each address component whose types array, as text, contains the
 * matching type string sets the state or the country, and a later match overwrites an earlier one.
 * No results, malformed JSON or a missing key return whatever has been found so far, which is
 * empty strings at worst.
 */
fun getTheStateAndCountry(jsonObject: String) : Pair<String,String> {
    var state = ""
    var country = ""
    try {
        val responseObject = JSONObject(jsonObject)

        val results = responseObject.getJSONArray("results")
        if (results.length() > 0)
        {
            val addressComponents =
                results.getJSONObject(0).getJSONArray("address_components")

            for (i in 0 until addressComponents.length()) {
                val component = addressComponents.getJSONObject(i)
                val types = component.getJSONArray("types")
                if (types.toString().contains("administrative_area_level_1")) {
                    state = component.getString("long_name")
                }
                if (types.toString().contains("country")) {
                    country = component.getString("long_name")
                }
            }
        }
        log("location","address from google geocoder api: $state - $country")
        serverLogger("address from google geocoder api: $state - $country")
    }
    catch (ex : Exception)
    {
        ex.printStackTrace()
        frameCrash(null, ex)
    }
    return Pair(state,country)
}







private const val DECIMAL_FORMAT_2 = "0.##"
/**
 * The "0.##" pattern keeps at most two decimals and drops trailing zeros, with the default
 * locale's separator. So 3.456 gives "3.46" and 2.0 gives "2".
 */
fun Double.convertToRounded(): String {
    val formatter = DecimalFormat(DECIMAL_FORMAT_2)
   return formatter.format(this)
}



/**
 * Only a one-character string is padded: "7" becomes "07", while "12" and "" are returned
 * unchanged.
 */
fun String.padSingleDigit(): String {
    return if (this.length == 1) {
        "0$this"
    } else {
        this
    }
}

/**
 * Executes an API call within a coroutine scope.
 *
 * @param apiCall A suspending function that performs the API call and returns a response.
 * @param onSuccess A callback to be invoked when the API call is successful.
 * @param onError A callback to be invoked when the API call fails.
 */
fun <T> ViewModel.executeApiCall(
    apiCall: suspend () -> Response<T>,
    onSuccess: (T) -> Unit,
    onError: (BaseResponse) -> Unit = { /* Default fallback */ }
) {
    // Runs on viewModelScope, so the call is cancelled when the ViewModel is cleared. A successful
    // response with a null body goes to onError with "Empty response body". Any other status has
    // its error body parsed into a BaseResponse.
    viewModelScope.launch {
        try {
            val response = apiCall()
            if (response.isSuccessful) {
                response.body()?.let { onSuccess(it) } ?: onError(
                    BaseResponse("Empty response body", false)
                )
            } else {
                val errorResponse = parseErrorResponse(response.errorBody()?.string())
                onError(errorResponse)
            }
        } catch (e: Exception) {
            val errorMessage = BaseResponse(e.localizedMessage ?: "Unknown error", false)
            // Host-resolution failures are matched by message text. They skip onError and ask the
            // current activity to show its no-network UI. That UI's lambda re-runs the whole call
            // with the same callbacks. With no current activity, nothing is reported.
            if (e.localizedMessage?.contains("Unable to resolve host") == true)
            {
                RummyApplication.currentActivity?.showNoNetwork {
                    executeApiCall(apiCall, onSuccess, onError)
                }
            }
            else {
                onError(errorMessage)
            }
            e.printStackTrace()
        }
    }
}

/**
 * Executes an API call within a coroutine scope and reports the loading state.
 *
 * @param apiCall A suspending function that performs the API call and returns a result.
 * @param onLoading A callback receiving true before the call and false after it.
 * @param onSuccess A callback to be invoked when the API call is successful.
 * @param onError A callback to be invoked when the API call fails.
 */
fun <T> ViewModel.executeApiCallWithLoading(
    apiCall: suspend () -> T,
    onLoading: (Boolean) -> Unit,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = { /* Default fallback */ }
) {
    // onLoading(false) sits in finally, so it follows success and failure alike. The call returns
    // T directly, so there is no HTTP status check here.
    viewModelScope.launch {
        onLoading(true)
        try {
            val response = apiCall()
             onSuccess(response)
        } catch (e: Exception) {
            onError(e)
        } finally {
            onLoading(false)
        }
    }
}

/**
 * Parses an error response body.
 *
 * @param errorBody The error body string from the API response.
 * @return The parsed response or a default one if parsing fails.
 */
fun parseErrorResponse(errorBody: String?): BaseResponse {
    // Malformed JSON that makes Gson throw falls back to a failed response with a generic message.
    return try {
        Gson().fromJson(
            errorBody,
            BaseResponse::class.java
        )
    } catch (e: Exception) {
        // Provide a fallback message if parsing fails
        BaseResponse().apply {
            message = "Unknown error occurred"
            success = false
        }
    }

}

/**
 * Preferences are cleared before the new task starts. NEW_TASK with CLEAR_TASK removes every
 * activity in the back stack, and finish also ends this one.
 */
fun Activity.executeLogout() {
    clearUserPreferences()
    val intent = Intent(
        this,
        AuthenticationActivity::class.java
    )
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    finish()
}

/**
 * A fixed list of five payment app entries. Each entry holds a logo drawable and three strings.
 */
val upiAppList = listOf(
    UPIAppInfo(R.drawable.upi_logo_phonepe, "PhonePe", "phonepe_uri", "com.phonepe.app"),
    UPIAppInfo(R.drawable.upi_logo_gpay, "Google Pay", "gpay_uri", "com.google.android.apps.nbu.paisa.user"),
    UPIAppInfo(R.drawable.upi_logo_paytm, "Paytm", "paytm_uri", "net.one97.paytm"),
    UPIAppInfo(R.drawable.ic_cred_logo, "CRED", "cred_uri", "com.dreamplug.androidapp"),
    UPIAppInfo(R.drawable.ic_bhim_logo, "BHIM", "bhim_uri", "in.org.npci.upiapp")
)



/**
 * Throws IllegalArgumentException before any resource lookup unless all three lists have the same
 * length. For example, ["Win ", "50"] with two colors and two dimens gives one string whose two
 * runs each carry their own color and size.
 */
fun createSpannableStringWithFonts(
    context: Context,
    textParts: List<String>,
    colors: List<Int>,
    sizeResIds: List<Int>
): SpannableString {
    val combinedText = SpannableStringBuilder()

    if (textParts.size != colors.size || textParts.size != sizeResIds.size) {
        throw IllegalArgumentException("Text parts, colors, and size resource IDs must have the same size")
    }

    for (i in textParts.indices) {
        val text = textParts[i]
        val color = colors[i]
        val size = context.resources.getDimensionPixelSize(sizeResIds[i])

        val textSpan = SpannableString(text)

        textSpan.setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, 0)
        textSpan.setSpan(ForegroundColorSpan(color),0, text.length, 0)
        // getDimensionPixelSize has already converted the dimen to pixels, so the span is given
        // dip=false.
        textSpan.setSpan(AbsoluteSizeSpan(size, false), 0, text.length, 0)

        combinedText.append(textSpan)
    }

    // Copying the builder into a SpannableString keeps every span set above.
    return SpannableString(combinedText)
}

// Adds a user property with the given name and value


fun convertDateToMillis(date: String): Long {
    // Interprets the local date-time in the device's default time zone, the same way
    // getCurrentTime produces it.
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val parsedDate: Date? = inputDateFormat.parse(date)
    return parsedDate?.time ?: 0L
}

/**
 * Uses the same day-month-year pattern as getTimeLeft. Any parse failure is printed and gives 0.
 */
fun String.toMilliseconds(): Long {
    val format: DateFormat = SimpleDateFormat("d-M-yyyy HH.mm.ss", Locale.getDefault())
    return try {
        format.parse(this)!!.time
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}

fun View.showToolTip(context: Context, mgs: String, onShow: ((Balloon) -> Unit)? = null) {
    val builder = Balloon.Builder(context)
    // The builder calls made here take no arguments. Only the arrow rule, font, text, two colour
    // resources, animation and T0's value are set explicitly.
    builder.O0()
    builder.Z0()
    builder.S0()
    builder.R0()
    builder.U0()
    builder.X0()
    builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
    val typeface = ResourcesCompat.getFont(context, R.font.proximanova_regular)!!
    builder.setTextTypeface(typeface)
    builder.V0(mgs)
    builder.W0(R.color.white)
    builder.P0(R.color.black)
    builder.setBalloonAnimation(BalloonAnimation.FADE)
    builder.T0(builder.V())
    val balloon = builder.build()
    // onShow receives the balloon only after Q has been called with this view.
    balloon.Q(this, 0, 0)
    onShow?.invoke(balloon)
}

/**
 * Bound to the main looper, so delayed callbacks always run on the main thread.
 */
val showHandler = Handler(Looper.getMainLooper())
/**
 * A delay of 0 or less runs the callback at once on the calling thread, returns false, and does
 * not catch its exceptions. Positive delays post to showHandler and return postDelayed's result.
 */
fun showTimeOut(time: Long, callback: () -> Unit): Boolean {

    if (time <= 0) {
        callback.invoke()

        return false
    }
    return showHandler.postDelayed({
        try {
            callback.invoke()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }, time)
}

/**
 * The animation goes from alpha 0 to 1 in reverse mode. repeatCount = count*2-1, so 3 blinks give
 * 5 repeats and 6 runs of 300 ms, about 1.8 s in all. A count of 0 gives -1, which ValueAnimator
 * treats as INFINITE.
 */
fun TextView.startBlinkingForCount(blinkDurationMillis:Long = 300, count:Int = 3) {
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        duration = blinkDurationMillis
        repeatMode = ValueAnimator.REVERSE
        repeatCount = count*2-1 // `count*2-1` because each blink includes both visible and invisible states
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // An even number of runs ends at alpha 0, so full opacity is restored at the end.
            this@startBlinkingForCount.alpha = 1f
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    animator.start()
}

/**
 * Separate from showHandler, so clearing this handler's messages leaves the other timeouts alone.
 */
val mainHandler1 = Handler(Looper.getMainLooper())
/**
 * Behaves the same as showTimeOut, but posts through mainHandler1.
 */
fun memeTimeOut(time: Long, callback: () -> Unit): Boolean {

    if (time <= 0) {
        callback.invoke()

        return false
    }
    return mainHandler1.postDelayed({
        try {
            callback.invoke()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }, time)
}


val mainHandler2 = Handler(Looper.getMainLooper())
/**
 * Behaves the same as showTimeOut, but posts through mainHandler2. setUpRaceTrack uses it for its
 * 3-second hide.
 */
fun raceTrackTimeOut(time: Long, callback: () -> Unit): Boolean {

    if (time <= 0) {
        callback.invoke()

        return false
    }
    return mainHandler2.postDelayed({
        try {
            callback.invoke()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }, time)
}

/**
 * The property and the function share a name. Kotlin keeps properties and functions apart, so
 * slabsTimeout.postDelayed below refers to this Handler.
 */
val slabsTimeout = Handler(Looper.getMainLooper())
fun slabsTimeout(time: Long, callback: () -> Unit): Boolean {

    if (time <= 0) {
        callback.invoke()

        return false
    }
    return slabsTimeout.postDelayed({
        try {
            callback.invoke()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }, time)
}





/**
 * 1,500,000 gives "1.5M" and 2,345 gives "2.3K", each using the default locale's format. Values
 * below 1,000, negatives included, fall back to Double.toString, so 999.0 stays "999.0".
 */
fun Double.toShortenedString(): String {
    return when {
        this >= 1_000_000.0 -> "%.1fM".format(this / 1_000_000)
        this >= 1_000 -> "%.1fK".format(this / 1_000)
        else -> this.toString()
    }
}

fun setUpRaceTrack(context: Context,members: List<LbMember>,llRaceTrack: LinearLayout,
                   llRanks: LinearLayout)
{
    // Both rows are cleared first, so calling this again rebuilds the track rather than appending
    // to it.
    llRaceTrack.removeAllViews()
    llRanks.removeAllViews()
    for (i in members.indices) {
        val inflater2 = LayoutInflater.from(context)
        var slabView : View?
        slabView = if (members.size != 1 && i == 0)
            inflater2.inflate(R.layout.race_track_right_profile, null)
        else inflater2.inflate(R.layout.race_track_left_profile, null)
        val rlRankSp = slabView.findViewById(R.id.rlRankSp) as RelativeLayout
        val tvRankSkillPoints = slabView.findViewById(R.id.tvRankSkillPoints) as TextView
        val ivRankPlayerProfile = slabView.findViewById(R.id.ivRankPlayerProfile) as CircleImageView
        ivRankPlayerProfile.loadURL("https://${members[i].userPic}")

        tvRankSkillPoints.text = members[i].skillPoints.toDecimalFormat().toString()

        var rankSpShowCount = 0
        ivRankPlayerProfile.onOneClick {
            if (rlRankSp.visibility == View.INVISIBLE) {
                rlRankSp.visibility = View.VISIBLE
                // Each show bumps this member's counter, and the 3-second timer hides the view
                // only if no later show has happened. For example, show (1), hide, show (2): the
                // first timer sees 1 ≠ 2 and leaves the view alone.
                val showCount = ++rankSpShowCount
                raceTrackTimeOut(3000) {
                    if (showCount == rankSpShowCount) rlRankSp.visibility = View.INVISIBLE
                }
            } else {
                rlRankSp.visibility = View.INVISIBLE
            }
        }

        // Wrap slabView in RelativeLayout
        val slabWrapper = RelativeLayout(context)
        val slabParams = LinearLayout.LayoutParams(
            0, // Width determined by weight
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f // Proportional weight for spacing
        }
        // The first member hugs the start edge, or the end edge when it is alone. The last member
        // hugs the end, and the members between are centred in their equal-width slots.
        if(i == 0)
        {
            val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            if (members.size == 1)
                params.addRule(RelativeLayout.ALIGN_PARENT_END) // Align to the end
            else
                params.addRule(RelativeLayout.ALIGN_PARENT_START) // Align to the start
            params.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
            slabView.layoutParams = params
        }
        else if(i == members.size - 1)
        {
            val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_END) // Align to the end
            params.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
            slabView.layoutParams = params
        }
        else {
            val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL) // Center horizontally
            params.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
            slabView.layoutParams = params
        }

        slabWrapper.layoutParams = slabParams
        slabWrapper.addView(slabView)
        llRaceTrack.addView(slabWrapper)

        val skillPointWrapper = RelativeLayout(context)
        val skillPointParams = LinearLayout.LayoutParams(
            0, // Width determined by weight
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f // Proportional weight for spacing
        }

        val inflater3 = LayoutInflater.from(context)
        // The middle members use the _rt text layout, while the first and last use the plain one.
        val skillPointView = inflater3.inflate(if (i != 0 && i != members.size - 1)
            R.layout.seekbar_text_layout_rt else R.layout.seekbar_text_layout, null)
        val tvRank = skillPointView.findViewById(R.id.tvAmount) as TextView
        tvRank.text = "#" + members[i].rank

        // First and last labels get a fixed width
        if(i == 0)
        {
            // The edge rank labels get a fixed 24dp width so they line up with the avatars pinned
            // to the row's edges.
            val params = RelativeLayout.LayoutParams(dpToPx(24), WRAP_CONTENT)
            if (members.size == 1)
                params.addRule(RelativeLayout.ALIGN_PARENT_END) // Align to the end
            else
                params.addRule(RelativeLayout.ALIGN_PARENT_START) // Align to the start
            params.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
            skillPointView.layoutParams = params
        }
        else if(i == members.size - 1)
        {
            val params = RelativeLayout.LayoutParams(dpToPx(24), WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_END) // Align to the end
            params.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
            skillPointView.layoutParams = params
        }
        else {
            val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL) // Center horizontally
            params.addRule(RelativeLayout.CENTER_VERTICAL) // Center vertically
            skillPointView.layoutParams = params
        }

        skillPointWrapper.layoutParams = skillPointParams
        skillPointWrapper.addView(skillPointView)
        llRanks.addView(skillPointWrapper)
    }
}
