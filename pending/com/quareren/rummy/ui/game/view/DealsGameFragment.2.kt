package com.quareren.rummy.ui.game.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.lobby.viewmodel.DealsViewModel
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("SetTextI18n")
class DealsGameFragment : GameFragment<DealsGameViewModel>(), PackageAdapter.ItemClicked
{
    private var canFlip = false

    private fun discardCardNoAnimation()
    {
        if (multiGamePreferencesViewModel.playSound)
        {
            playAudio(R.raw.discard_card)
        }
        // The vibration preference is read but not acted on here
        multiGamePreferencesViewModel.vibrate

        // Discard and show controls are hidden and disabled before the request, so neither can be
        // pressed again while it is outstanding.
        requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()

        viewModel.discardCard { discardedLayoutTriple ->
            if (discardedLayoutTriple != null)
            {
                // With a null parent the root layout params from XML are not applied, so size and
                // position are set explicitly below.
                val cardView = LayoutInflater.from(context).inflate(R.layout.card_layout, null)
                requireView().findViewById<FrameLayout>(R.id.playArea).addView(cardView)

                // The drawable name is the suite and face value joined by "_", e.g. suite "spade"
                // and face "5" give "spade_5"; an empty suite leaves the face value alone.
                val resourceIdValue = resources.getIdentifier(
                    discardedLayoutTriple.second.suite + (if (discardedLayoutTriple.second.suite.isEmpty()) discardedLayoutTriple.second.faceValue else "_" + discardedLayoutTriple.second.faceValue),
                    "drawable",
                    requireContext().packageName
                )
                cardView.findViewById<ImageView>(R.id.cardIv).setImageResource(resourceIdValue)

                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE

                cardView.widthHeightRaw(discardedLayoutTriple.first.width, discardedLayoutTriple.first.height)
                cardView.x = discardedLayoutTriple.first.x
                cardView.y = discardedLayoutTriple.first.y
                // A large z keeps the card drawn above every sibling in playArea.
                cardView.z = 9999f

                requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardView)

                // The open deck now shows the card that was just discarded.
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(resourceIdValue)
            }
        }
    }

    internal fun dropAnimation(toView: View, cardView: View)
    {
        cardView.z = 9999f
        cardView.animate().apply {
            x(toView.x)
            // The card lands with its bottom edge on the bottom of the game area, e.g. height 1080
            // and cardHeight 200 give y = 880.
            y(GameDimens.height - cardHeight)
            alpha(1f)
            setDuration(300)
            withEndActionSafe {
                toView.alpha = 1f
            }
            start()
        }
    }

    // Image getter body used by enablePickOpenClosedCardButtons: the source is a drawable resource id
    private fun getButtonIcon(source: String): Drawable
    {
        var drawable: Drawable? = null

        try
        {
            // The source string must hold a numeric resource id; anything else ends in the
            // NumberFormatException branch.
            val ddd = resources.getDrawable(source.toInt())
            val w = dpToPx(15)
            val h = dpToPx(13)

            drawable = ddd

            // A drawable used inline in text has zero size until its bounds are set; here it is 15
            // x 13 dp converted to pixels.
            ddd.setBounds(0, 0, w, h)
        }
        catch (e: Resources.NotFoundException)
        {
            Log.e("log_tag", "Image not found. Check the ID.", e)
        }
        catch (e: NumberFormatException)
        {
            Log.e("log_tag", "Source string not a valid resource ID.", e)
        }
        // After either logged failure drawable is still null, so this throws NullPointerException.
        return drawable!!
    }

    private fun flipShowCard()
    {
        canFlip = false
        val showArea: FrameLayout = requireView().findViewById(R.id.showArea)

        // The flip collapses scaleX from 1 to 0, swaps front and back at the midpoint, then
        // expands from 0 to 1.
        val objectAnimator = ObjectAnimator.ofFloat(showArea, "scaleX", 1f, 0f)
        val reverseAnimate = ObjectAnimator.ofFloat(showArea, "scaleX", 0f, 1f)
        objectAnimator.interpolator = DecelerateInterpolator()
        reverseAnimate.interpolator = AccelerateDecelerateInterpolator()

        objectAnimator.addListener(object : AnimatorListenerAdapter()
        {
            override fun onAnimationEnd(animation: Animator)
            {
                super.onAnimationEnd(animation)
                // Either side may be absent from the inflated layout, so each one is checked
                // before use.
                if (requireView().findViewById<ConstraintLayout>(R.id.front_card) != null)
                {
                    requireView().findViewById<ConstraintLayout>(R.id.front_card)!!.visibility = View.GONE
                }
                if (requireView().findViewById<LinearLayout>(R.id.back_card) != null)
                {
                    requireView().findViewById<LinearLayout>(R.id.back_card)!!.visibility = View.VISIBLE
                }

                reverseAnimate.start()
            }
        })
        objectAnimator.start()

        timeOut(4000, object : IntervalListener
        {
            override fun onTimeOut()
            {
                objectAnimator.setupStartValues()
                reverseAnimate.setupStartValues()
                // Listeners are removed before cancel, because cancel fires onAnimationEnd, which
                // would otherwise swap the faces and start the expand.
                objectAnimator.removeAllListeners()
                objectAnimator.cancel()
                reverseAnimate.cancel()
                objectAnimator.setupStartValues()
                reverseAnimate.setupStartValues()
                objectAnimator.pause()
                reverseAnimate.pause()
            }
        })

    }

    // Scoped to this fragment, while the wallet and cash games models below are shared across the
    // activity.
    internal val dealsViewModel: DealsViewModel by lazy { ViewModelProvider(this).get(DealsViewModel::class.java) }
    internal val walletViewModel by lazy { ViewModelProvider(activity!!).get(WalletViewModel::class.java) }
    private val cashGamesViewModel by lazy { ViewModelProvider(activity!!).get(CashGamesViewModel::class.java) }

    // Parsed once, on first access, from the purchase package JSON stored in Prefs.
    private val planDetails by lazy {
        Gson().fromJson(
            Prefs(
                requireContext(),
                false
            ).purchasePackage, JsonObject::class.java
        )
    }


    private val cardTouchListener by lazy { CardTouchListener(this) }
    internal val openedDeckFragment: BaseFragment by lazy { OpenDeckFragment.newInstance() }

    private val dealModeString by lazy {
        // A missing play mode maps to -1 and yields an empty label; the value is fixed at first
        // access.
        when (viewModel.uiLeaderboard.value?.playMode ?: -1)
        {
            LeaderboardTO.TV_MODE -> "TV mode"
            LeaderboardTO.QUICK_MODE -> "Quick mode"
            LeaderboardTO.POINTS_MODE -> "Points mode"
            LeaderboardTO.POOL_MODE -> "Pool mode"
            LeaderboardTO.DEALS_MODE -> "Deals mode"
            else -> ""

        }
    }

    private fun formatDateWithOrdinal(dateStr: String): String
    {
        val deliveredFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("dd-MM", Locale.ENGLISH)

        // Only the day and month are kept; input that does not match the pattern throws
        // ParseException rather than reaching the empty fallback.
        val date = deliveredFormat.parse(dateStr) ?: return ""
        return outputFormat.format(date)
    }

    internal val gamePreferencesFragment by lazy { GamePreferencesFragment.newInstance() }
    private val cardsDistributionFragment by lazy { CardsDistributionFragment.newInstance() }
    internal val gameChatFragment by lazy { GameChatFragment.newInstance() }
    private val leaderboardEnterAnim by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.leaderboard_anim_slide_in_top
        )
    }
    private val leaderboardLeaveAnim by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.leaderboard_anim_slide_out_top
        )
    }
}
