/*
 * Builds and shows the app's alerts and bottom sheets, from a general alert with an icon, title,
 * message and up to two buttons to no-network, logout, location, restriction, username and web or
 * image dialogs. Several callers go through showCustomDialog, which records the dialogs it shows
 * in file-level lists so that clearResetDialog and clearGameDialogs can later dismiss them without
 * holding a reference. The no-network and logout sheets share one flag and the sheet that set it,
 * which keeps a second no-network sheet from stacking while the first one's activity still runs.
 * Two generic helpers wrap a ViewBinding into a transparent, optionally cancelable dialog and hand
 * it to a setup lambda.
 */
package com.quareren.rummy.common.utils.extensions

import com.quareren.rummy.extensions.*


import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.common.utils.PartialDialog
import com.quareren.rummy.databinding.BannedStateBottomSheetBinding
import com.quareren.rummy.databinding.DialogWebImageViewBinding
import com.quareren.rummy.databinding.NetworkErrorDialogBinding
import com.quareren.rummy.databinding.UpdateUserNameBinding
import com.quareren.rummy.game.ui.activity.GameActivity

/**
 * Last dialogType passed to showCustomDialog, including 0; being file-private, it is read in this
 * file only by log calls.
 */
private var currentGameDialogType = 0
/**
 * Dialogs shown by showCustomDialog while a GameActivity is current, tagged "exit" or "nonexit";
 * clearGameDialogs empties it in place.
 */
private val gameDialogs : MutableList<Pair<String, AlertDialog>> = ArrayList()
/**
 * Dialogs shown with a nonzero dialogType, each tagged "reset"; clearResetDialog dismisses them
 * and swaps in a new empty list.
 */
private var resetGameDialogs : MutableList<Pair<String, AlertDialog>> = ArrayList()
/**
 * While true, showNoNetwork does nothing; a successful retry clears it, and so does finding that
 * the owner activity of flagSheet no longer runs.
 */
private var hasShownNoNetworkDialog = false
// The sheet that set the flag; once its activity no longer runs, the flag no longer holds.
private var flagSheet: Dialog? = null

// The reset flag is not stored; reading it always yields false
var AlertDialog.isResetDialog: Boolean
    get() = false
    set(value) {}

// ====== Custom Dialog ======
fun Activity.showCustomDialog(
    iconRes: Int = R.drawable.ic_popup_warning,
    title: String = "",
    subtitle: String = "",
    positiveButtonText: String = "",
    negativeButtonText: String = "",
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dialogType: Int = 0
) {
    val alertBuilder = AlertDialog.Builder(this)
    val inflater = LayoutInflater.from(this)
    // Inflated with a null parent and then given to the builder as the whole content view, so no
    // default title or button bar appears.
    val dialogView = inflater.inflate(R.layout.alert_dialog_layout, null)

    val icon = dialogView.findViewById<ImageView>(R.id.ivImage)
    val titleText = dialogView.findViewById<TextView>(R.id.tvTitle)
    val messageText = dialogView.findViewById<TextView>(R.id.tvSubTitle)
    val positiveButton = dialogView.findViewById<TextView>(R.id.tvPositiveButton)
    val negativeButton = dialogView.findViewById<TextView>(R.id.tvNegativeButton)
    val centerView = dialogView.findViewById<View>(R.id.vCenter)

    icon.setImageResource(iconRes)
    titleText.text = title
    messageText.text = subtitle
    positiveButton.text = positiveButtonText
    negativeButton.text = negativeButtonText
    titleText.isVisible = title.isNotEmpty()

    // The match is a case-sensitive substring test, so a title such as "Enable auto re-buy?"
    // widens the card and "Auto Re-buy" does not.
    if (title.isNotEmpty() && (title.contains("auto re-buy") || title.contains("Reset & ") || title.contains("Zero Commission"))) {

        val llParentDialog = dialogView.findViewById<LinearLayout>(R.id.llParentDialog)
        val params = llParentDialog.layoutParams
        // Grows the width by a third with integer division, so 300 px becomes 400. MATCH_PARENT
        // (-1) and WRAP_CONTENT (-2) stay unchanged, because -1/3 and -2/3 are both 0.
        params.width += params.width / 3
        llParentDialog.layoutParams = params

// Set margin using MarginLayoutParams
        val marginParams = llParentDialog.layoutParams as ViewGroup.MarginLayoutParams
        // The cast returns the same params object, so this 150 px bottom margin (setMargins takes
        // pixels) is carried by the params reassigned below.
        marginParams.setMargins(
            marginParams.leftMargin,
            marginParams.topMargin,
            marginParams.rightMargin,
            150
        )
        llParentDialog.layoutParams = params

    }

    messageText.isVisible = subtitle.isNotEmpty()

    // Hiding the positive button also hides the centre divider, and the negative-button block
    // below may change that decision again.
    if (positiveButtonText.isEmpty()) {
        positiveButton.visibility = View.GONE
        centerView.visibility = View.GONE
    } else {
        positiveButton.visibility = View.VISIBLE
        centerView.visibility = View.VISIBLE
    }

    // This block runs last, so the divider is only visible when both buttons are shown.
    if (negativeButtonText.isEmpty()) {
        negativeButton.visibility = View.GONE
        centerView.visibility = View.GONE
    } else {
        negativeButton.visibility = View.VISIBLE
        centerView.isVisible = positiveButtonText.isNotEmpty()
    }

    alertBuilder.setView(dialogView)

    val wordDialog = alertBuilder.create()
    // A transparent window background lets the inflated layout's own shape show instead of the
    // default dialog frame.
    wordDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // The callback runs before dismiss, so if it throws, the dialog stays on screen.
    positiveButton.setOnClickListener {
        onPositive?.invoke() // run positive action
        wordDialog.dismiss()
    }

    negativeButton.setOnClickListener {
        onNegative?.invoke() // run if provided
        wordDialog.dismiss()
    }

    // Back and outside taps do nothing. If both button texts are empty, no button shows, and the
    // dialog can only be closed from code, for example by clearResetDialog when it is tracked as a
    // reset dialog.
    wordDialog.setCancelable(false)
    wordDialog.setCanceledOnTouchOutside(false)
    wordDialog.show()


    currentGameDialogType = dialogType
    // Each new reset dialog is added to the list, so every one shown is tracked until cleared.
    if (dialogType != 0) {
        wordDialog.isResetDialog = true
        resetGameDialogs = ArrayList(resetGameDialogs)
        resetGameDialogs.add(Pair("reset",wordDialog))
    }

    // The choice depends on the app-wide current activity, not on the receiver, so a dialog built
    // on another activity is still tracked while a GameActivity is current.
    if (RummyApplication.currentActivity is GameActivity) {
        // Only this exact subtitle marks the dialog "exit", and "exit" is the only tag that
        // clearGameDialogs dismisses.
        if (subtitle == "Are you sure you want to return to lobby?") {
            gameDialogs.add(Pair("exit",wordDialog))
        } else {
            gameDialogs.add(Pair("nonexit",wordDialog))
        }
    }
}

// ====== Network Error Dialog ======
fun Activity.showNoNetwork(
    onRetry: (() -> Unit)? = null
) {
    // If flagSheet is null or has no owner, the left side is null, which is not false, so the flag
    // stays set. Only a recorded owner that isRunning reports as stopped resets the flag.
    if (flagSheet?.ownerActivity?.let { isRunning(it) } == false) hasShownNoNetworkDialog = false
    if (!hasShownNoNetworkDialog) {

        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)

        val binding = NetworkErrorDialogBinding.inflate(
            LayoutInflater.from(this)
        )

        bottomSheetDialog.setContentView(binding.root)

        bottomSheetDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        binding.lvNoNetwork.visibility = View.VISIBLE
        binding.ivNoNetwork.visibility = View.GONE
        binding.tvPleaseCheckBack.visibility = View.VISIBLE
        binding.btRetry.text = "Retry"

        // Tapping Retry while still offline leaves the sheet open and the flag set. Once online,
        // the flag is cleared before onRetry runs, so the callback may show a fresh sheet.
        binding.btRetry.onOneClick {
            if (isOnline(this)) {
                hasShownNoNetworkDialog = false
                onRetry?.invoke()
                bottomSheetDialog.dismiss()
            }
        }


        hasShownNoNetworkDialog = true
        // Storing the sheet together with its owner lets a later call notice that this activity
        // has gone and drop the stale flag.
        flagSheet = bottomSheetDialog.also { it.setOwnerActivity(this) }
        bottomSheetDialog.show()
    }
}

// ====== Logout Dialog ======
fun Activity.showLogout(
    message: String = "You have been logged out of this device."
) {
    // Branches on RummyApplication.currentActivity rather than on the receiver. Both branches call
    // clearUserPreferences as soon as the dialog is built, before the user taps Ok.
    runOnMain {
        when (RummyApplication.currentActivity) {

            !is GameActivity -> {
                val bottomSheetDialog =
                    BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)

                val binding = NetworkErrorDialogBinding.inflate(
                    LayoutInflater.from(this)
                )

                bottomSheetDialog.setContentView(binding.root)
                bottomSheetDialog.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )

                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(false)

                clearUserPreferences()

                binding.tvTitle.text = "Oops!"
                // Reuses the no-network layout, swapping the loading view for the static image and
                // hiding the check-back line.
                binding.lvNoNetwork.visibility = View.GONE
                binding.ivNoNetwork.visibility = View.VISIBLE
                binding.tvPleaseCheckBack.visibility = View.GONE
                binding.tvMsgError.text = message
                binding.btRetry.text = "Ok"
                binding.btRetry.onOneClick {
                    bottomSheetDialog.dismiss()
                    executeLogout(this)
                }

                // Setting the shared flag suppresses showNoNetwork while this sheet's activity
                // still runs, and nothing in this sheet resets the flag on Ok.
                hasShownNoNetworkDialog = true
                flagSheet = bottomSheetDialog.also { it.setOwnerActivity(this) }
                bottomSheetDialog.show()
            }

            is GameActivity -> {
                clearUserPreferences()
                // Inside a game, the notice goes through showCustomDialog with dialogType 0, so it
                // is tracked as "nonexit" and not as a reset dialog.
                showCustomDialog(
                    title = "Oops!",
                    subtitle = message,
                    positiveButtonText = "Ok",
                    onPositive = {
                        executeLogout(this)
                    }
                )
            }
        }
    }
}

// ====== Update Dialog Extensions ======
fun Activity.showUpdateDialog() {
    // With an empty negative text, only Update is shown and the dialog cannot be cancelled, so
    // relaunchApplication is the user's only way out.
    showCustomDialog(
        title = "App Update",
        subtitle = "App has been updated, please install new version",
        positiveButtonText = "Update",
        negativeButtonText = "",
        onPositive = { relaunchApplication(this) }
    )
}

// ====== Game Dialog Extensions ======
fun clearResetDialog() {
    Log.d("#####", "$${currentGameDialogType} - ${resetGameDialogs.size}")
    // Every tracked reset dialog is dismissed whether or not it is still showing; the list is then
    // replaced, so an entry lasts only until the next call.
    for (element in resetGameDialogs) {
        Log.d("#####", "${element.first} - ${currentGameDialogType} - ${gameDialogs.size}")
        element.second.dismiss()
    }
    resetGameDialogs = ArrayList()
    Log.d("#####", "after clearing $${currentGameDialogType} - ${resetGameDialogs.size}")
}

fun clearGameDialogs() {
    for (element in gameDialogs) {
        Log.d("Game Message received", "${element.first} - ${currentGameDialogType} - ${gameDialogs.size}")
        // Only "exit" dialogs that are showing get dismissed. "nonexit" entries are dropped from
        // tracking below but stay on screen.
        if (element.first == "exit") {
            if (element.second.isShowing) {
                element.second.dismiss()
            }
        }
    }
    gameDialogs.clear()
}

// ====== Location Dialog Extensions ======
fun Activity.locationAlert(
    title: String,
    message: String,
    buttonText: String = "OK",
    negativeText: String = "IGNORE",
    onOkClicked: () -> Unit,
    onIgnoreClicked: () -> Unit
) {
    try {
        runOnMain {
            // Skips the work for a finishing or stopped activity, because showing a dialog on a
            // window that has gone throws.
            if (!isRunning(this)) return@runOnMain
            val view = LayoutInflater.from(this).inflate(R.layout.request_location_permission_dialog, null)
            // Uses the framework AlertDialog builder, not the appcompat one used elsewhere in this
            // file.
            val builder = android.app.AlertDialog.Builder(this).apply {
                setView(view)
            }

            val alertDialog = builder.create()
            alertDialog.apply {
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // Checked again after building, so an activity that stops between the two checks still
            // skips show.
            if (!isRunning(this)) return@runOnMain

            view.findViewById<TextView>(R.id.tvLocationTitle).text = title
            view.findViewById<TextView>(R.id.tvLocationDesc).text = message
            view.findViewById<Button>(R.id.btnOk).text = buttonText

            // Each button runs the caller's callback first and dismisses afterwards.
            view.findViewById<View>(R.id.btnOk).onOneClick {
                onOkClicked()
                alertDialog.dismiss()
            }

            view.findViewById<View>(R.id.btnIgnore).onOneClick {
                onIgnoreClicked()
                alertDialog.dismiss()
            }

            alertDialog.show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.showRestrictedBottomSheet(
    type: String,
    onOk: (() -> Unit)? = null
) {
    val bottomSheetDialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
    val binding = BannedStateBottomSheetBinding.inflate(LayoutInflater.from(this))

    bottomSheetDialog.setContentView(binding.root)
    bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    bottomSheetDialog.setCancelable(false)
    bottomSheetDialog.setCanceledOnTouchOutside(false)

    binding.tvCash.apply {
        // The strike-through is applied for every type, but tvCash is visible only in the default
        // branch.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    // Any string other than "KYC" or "timing" falls through to the location-restriction content.
    when (type) {
        "KYC" -> {
            binding.ivClose.isVisible = true
            binding.tvCash.isVisible = false
            binding.tvFreeCash.text = "Action Required - KYC"
            binding.tvLocationMsg.text = "Please Complete your KYC to enable Deposits"
            binding.btnLocationOk.text = "GO TO KYC"
        }
        "timing" -> {
            binding.ivClose.isVisible = true
            binding.tvCash.isVisible = false
            binding.tvFreeCash.text = "Alert!"
            binding.tvLocationMsg.text = "Players from Tamil Nadu cannot play between 12AM - 5AM"
            binding.btnLocationOk.text = "OK"
        }
        else -> {
            // The close icon is hidden in this branch, so OK is the only way out and onOk always
            // runs.
            binding.ivClose.isVisible = false
            binding.tvCash.isVisible = true
            binding.tvFreeCash.text = resources.getString(R.string.free_to_play)
            binding.tvLocationMsg.text = resources.getString(R.string.location_restriction_msg)
            binding.btnLocationOk.text = "OK"
        }
    }

    // Close dismisses the sheet without calling onOk.
    binding.ivClose.onOneClick {
        bottomSheetDialog.dismiss()
    }

    binding.btnLocationOk.onOneClick {
        // Dismisses before calling onOk, the reverse of the order used in showCustomDialog.
        bottomSheetDialog.dismiss()
        onOk?.invoke()
    }

    bottomSheetDialog.show()
}

// ====== Timer Dialog ======
fun Activity.showTimerDialog(
    subTitle: String
) {
    // Builds a one-button "Alert!" through showCustomDialog with dialogType 0, so it is not
    // tracked as a reset dialog.
    showCustomDialog(
        title = "Alert!",
        subtitle = subTitle,
        positiveButtonText = "Ok",
        negativeButtonText = ""
    )
}

fun Context.showUserNamePopup(
    backButton: Boolean = true,
    onAction: ((String, String) -> Unit)? = null,
) {
    val alertBuilder = AlertDialog.Builder(this)
    val binding = UpdateUserNameBinding.inflate(LayoutInflater.from(this))

    val wordDialog = alertBuilder
        .setView(binding.root)
        .create()

    wordDialog.window?.setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT)
    )

    wordDialog.setCancelable(false)
    wordDialog.setCanceledOnTouchOutside(false)

    // backButton controls only the close icon. The dialog cannot be cancelled either way, so
    // without the icon the user must submit a name.
    if (backButton)
        binding.ivClose.visibility = View.VISIBLE
    else
        binding.ivClose.visibility = View.GONE

    // Text watcher - ONLY for button enable/disable
    binding.etUpdateName.afterTextChanged { text ->
        val isValid = text.isValidUserName()
        // On every edit, the button's background and enabled state follow isValidUserName. Before
        // the first edit, the button keeps whatever state the layout gives it.
        binding.tvUpdateName.background =
                if (isValid)
                    ResourcesCompat.getDrawable(resources, R.drawable.button_yellow_background, null)
                else
                    ResourcesCompat.getDrawable(resources, R.drawable.button_disabled_background, null)

        binding.tvUpdateName.isClickable = isValid
        binding.tvUpdateName.isEnabled = isValid
    }

    binding.ivClose.onOneClick {
        onAction?.invoke("close","")
        wordDialog.dismiss()
    }

    binding.tvUpdateName.onOneClick {
        // Guards against an empty field, which can still be submitted if the layout enables the
        // button before any edit.
        if (binding.etUpdateName.text.toString().isEmpty() == true) {
            return@onOneClick
        }
        // onAction receives ("update", name) here and ("close", "") from the close icon.
        onAction?.invoke("update",binding.etUpdateName.text.toString())
        wordDialog.dismiss()
    }

    wordDialog.show()
    wordDialog.show()
}

// ====== BottomSheetDialog Extensions ======
inline fun <T : ViewBinding> BottomSheetDialog.withBinding(
    context: Context,
    cancellationAllowed: Boolean = true,
    bindingInflater: (LayoutInflater) -> T,
    crossinline setup: T.(bottomSheetDialog: BottomSheetDialog) -> Unit
): BottomSheetDialog {
    // bindingInflater is any function from LayoutInflater to a binding, such as a generated
    // binding's inflate.
    val binding = bindingInflater(LayoutInflater.from(context))

    setContentView(binding.root)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // One flag governs both the back button and outside taps.
    setCancelable(cancellationAllowed)
    setCanceledOnTouchOutside(cancellationAllowed)

    // setup runs with the binding as receiver and the sheet as argument, so it can wire listeners
    // that dismiss. The sheet is returned unshown, so the caller must call show().
    binding.setup(this)
    return this
}

// ====== AlertDialogBuilder Extensions ======
inline fun <T : ViewBinding> AlertDialog.Builder.withBinding(
    context: Context,
    cancellationAllowed: Boolean = true,
    bindingInflater: (LayoutInflater) -> T,
    crossinline setup: T.(alertDialog: AlertDialog) -> Unit
): AlertDialog {
    val binding = bindingInflater(LayoutInflater.from(context))

    val alertDialog = setView(binding.root).create()

    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog.setCancelable(cancellationAllowed)
    alertDialog.setCanceledOnTouchOutside(cancellationAllowed)

    // Unlike the sheet version, this helper shows the dialog itself after setup and returns it
    // already visible.
    binding.setup(alertDialog)

    alertDialog.show()

    return alertDialog
}



// ====== Web View Dialog ======
fun showWebViewDialog(context: Context, url: String) {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val binding = DialogWebImageViewBinding.inflate(LayoutInflater.from(context), null, false)
    dialog.setContentView(binding.root)

    // Only a last dot-separated segment exactly equal to "png" picks the image view: "a/b.png"
    // shows the image, while "b.PNG" or "b.png?v=2" go to the WebView.
    val strArray = url.split('.')
    if (strArray.size > 1 && strArray[strArray.size-1] == "png") {
        binding.imageView.isVisible = true
        // isInvisible keeps the hidden view's space in the layout, unlike GONE.
        binding.webView.isInvisible = true
        binding.imageView.loadURL(url)
        binding.imageView.onOneClick {  }
    }
    else {
        binding.webView.isVisible = true
        binding.imageView.isInvisible = true
        // Setting a plain WebViewClient makes links load inside this WebView instead of being
        // handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
        binding.webView.onOneClick {  }
    }

    binding.ivClose.onOneClick {
        dialog.dismiss()
    }

    // A tap anywhere on the root dismisses the dialog too, besides the close icon and, since it is
    // cancelable, the back button.
    binding.root.onOneClick {
        dialog.dismiss()
    }

    dialog.show()
}
