/*
 * Shows and changes a user's deposit limit. onCreate asks profileViewModel for the current limit,
 * and onDepositLimitLoaded receives the result. When the load succeeds, that handler fills the
 * summary views and stores the min, max and current limits. Only then does it install two seek
 * bars: one lowers the limit between minLimit and the current limit, and the other raises it from
 * the current limit up to maxLimit. Drags and ± taps snap the amounts to stepSize and keep them in
 * range. The submit buttons send the chosen amount with a "0" or "1" direction flag, and the
 * update result shows a toast and closes the screen.
 */
package com.quareren.rummy.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.numberCalculation
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.profile.model.GetDepositeLimit
import com.quareren.rummy.ui.profile.model.UpdateDepositeLimit
import kotlin.math.roundToInt

class CashLimitsActvity : BaseActivity() {
    /**
     * These stay 0.0 until a successful load, and the seek-bar defaults and listeners read them,
     * so they must be set first.
     */
    private var minLimit: Double = 0.0
    private var maxLimit: Double = 0.0
    private var userLimit: Double = 0.0
    /**
     * These are the amounts the submit buttons send. Each one is rewritten by its seek-bar
     * listener and read back after every ± tap.
     */
    var progressDecAmount: Double = 0.0
    var progressIncAmount: Double = 0.0
    /**
     * A submit tap sets this so that onUpdateLimitResult reacts to an update result only once per
     * submit; the handler then clears it.
     */
    var firstTimeOpen: Boolean = false
    /**
     * Snap granularity for both seek bars, and also how far one ± tap moves a bar.
     */
    val stepSize: Int = 100

    /**
     * Each call flips the change-limit panel between shown and hidden and swaps the arrow icon to
     * match.
     */
    private fun toggleLimitsCollapse(view: View) {
        if (findViewById<LinearLayout>(R.id.change_limit_collapsable_layout).visibility == View.GONE) {
            findViewById<LinearLayout>(R.id.change_limit_collapsable_layout).visibility =
                View.VISIBLE
            findViewById<ImageView>(R.id.change_limits_arrow_iv).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_arrow_up_gray,
                    theme
                )
            )
        } else {
            findViewById<LinearLayout>(R.id.change_limit_collapsable_layout).visibility =
                View.GONE
            findViewById<ImageView>(R.id.change_limits_arrow_iv).setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_arrow_down_gray,
                    theme
                )
            )
        }
    }

    private fun setDefaulValues() {
        // The decrease bar runs up to the current limit. Its end labels show minLimit and the
        // current limit, and its readout starts at minLimit.
        findViewById<SeekBar>(R.id.seekbar_decrease).max = userLimit.roundToInt()
        findViewById<SeekBar>(R.id.seekbar_decrease).progress = maxLimit.toInt()

        findViewById<TextView>(R.id.tv_decreasePlus).text = numberCalculation(userLimit)
        findViewById<TextView>(R.id.tv_decreaseMinus).text = numberCalculation(minLimit)
        findViewById<TextView>(R.id.tv_decreaseLimit).text = numberCalculation(minLimit)

        // The increase bar runs up to maxLimit and starts at the current limit, which is also its
        // lower label and first readout.
        findViewById<SeekBar>(R.id.seekbar_increase).max = maxLimit.roundToInt()
        findViewById<SeekBar>(R.id.seekbar_increase).progress = userLimit.toInt()
        findViewById<TextView>(R.id.tv_increasePlus).text = numberCalculation(maxLimit)
        findViewById<TextView>(R.id.tv_increaseMinus).text = numberCalculation(userLimit)
        findViewById<TextView>(R.id.tv_increaseLimit).text = numberCalculation(userLimit)
    }

    fun decreaseLimitUI() {
        findViewById<ImageView>(R.id.iv_decreaseMinus).setOnClickListener {
            decrementDecreaseLimit(this, it)
        }
        findViewById<ImageView>(R.id.iv_decreasePlus).setOnClickListener {
            incrementDecreaseLimit(this, it)
        }
        findViewById<SeekBar>(R.id.seekbar_decrease).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Snap to multiples of stepSize, never below the minimum limit
                val roundedProgress: Int = (progress / stepSize).toDouble().roundToInt()
                progressDecAmount = (roundedProgress * stepSize).toDouble().coerceAtLeast(minLimit)
                // Writing progress here calls this listener again with the snapped value, which
                // snaps to itself, so the bar settles after one extra call.
                if (progress <= minLimit) {
                    findViewById<SeekBar>(R.id.seekbar_decrease).progress = minLimit.toInt()
                } else {
                    findViewById<SeekBar>(R.id.seekbar_decrease).progress = progressDecAmount.toInt()
                }
                // The readout gets a ₹ prefix here, while setDefaulValues writes the bare number.
                findViewById<TextView>(R.id.tv_decreaseLimit).text =
                    "₹" + numberCalculation(progressDecAmount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Both submit buttons are wired here: "0" tags a decrease and "1" an increase. Setting
        // firstTimeOpen arms onUpdateLimitResult for the response.
        findViewById<AppCompatButton>(R.id.btn_decreaseLimits).onOneClick {
            firstTimeOpen = true
            profileViewModel.updateDepositLimits(progressDecAmount, "0")
        }
        findViewById<AppCompatButton>(R.id.btn_increaseLimits).onOneClick {
            firstTimeOpen = true
            profileViewModel.updateDepositLimits(progressIncAmount, "1")
        }
        profileViewModel.updateDepositLimits
            .observe(this) { onUpdateLimitResult(this, it) }
    }

    fun increaseLimitUI() {
        findViewById<ImageView>(R.id.iv_increaseMinus).setOnClickListener {
            decrementIncreaseLimit(this, it)
        }
        findViewById<ImageView>(R.id.iv_increasePlus).setOnClickListener {
            incrementIncreaseLimit(this, it)
        }
        findViewById<SeekBar>(R.id.seekbar_increase).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Snap to multiples of stepSize, never below the current limit
                val roundedProgress: Int = (progress / stepSize).toDouble().roundToInt()
                progressIncAmount = (roundedProgress * stepSize).toDouble().coerceAtLeast(userLimit)
                if (progress <= userLimit) {
                    findViewById<SeekBar>(R.id.seekbar_increase).progress = userLimit.toInt()
                } else {
                    findViewById<SeekBar>(R.id.seekbar_increase).progress = progressIncAmount.toInt()
                }
                findViewById<TextView>(R.id.tv_increaseLimit).text =
                    "₹" + numberCalculation(progressIncAmount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Only the toolbar and back button are set up here. Everything else waits for the
     * deposit-limit result handled by onDepositLimitLoaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_limits)
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.cash_limits)
        findViewById<ImageView>(R.id.iv_back).onOneClick {
            onBackPressed()
        }
        profileViewModel.getDepositLimit()
        profileViewModel.getDespositeLimit
            .observe(this) { onDepositLimitLoaded(this, it) }

    }

    /**
     * Changing progress runs the seek-bar listener, which snaps and clamps the value; reading
     * progress back keeps the amount in step with the bar. For example, at minLimit 500 a minus
     * tap sets 400, the listener puts it back to 500, and 500 is stored.
     */
    private fun decrementDecreaseLimit(activity: CashLimitsActvity, view: View) {
        findViewById<SeekBar>(R.id.seekbar_decrease).progress -= stepSize
        progressDecAmount = findViewById<SeekBar>(R.id.seekbar_decrease).progress.toDouble()
    }

    /**
     * Same read-back pattern as for the decrease bar; the listener stops the value going below
     * userLimit.
     */
    private fun decrementIncreaseLimit(activity: CashLimitsActvity, view: View) {
        findViewById<SeekBar>(R.id.seekbar_increase).progress -= stepSize
        progressIncAmount = findViewById<SeekBar>(R.id.seekbar_increase).progress.toDouble()
    }

    /**
     * An increase past the bar's max (maxLimit) is clamped by the SeekBar itself before the value
     * is read back.
     */
    private fun incrementIncreaseLimit(activity: CashLimitsActvity, view: View) {
        findViewById<SeekBar>(R.id.seekbar_increase).progress += stepSize
        progressIncAmount = findViewById<SeekBar>(R.id.seekbar_increase).progress.toDouble()
    }

    private fun incrementDecreaseLimit(activity: CashLimitsActvity, view: View) {
        findViewById<SeekBar>(R.id.seekbar_decrease).progress += stepSize
        progressDecAmount = findViewById<SeekBar>(R.id.seekbar_decrease).progress.toDouble()
    }

    /**
     * These helpers take the activity explicitly and are called from lambdas set up by instance
     * methods.
     */
    companion object {
        /**
         * Shows only the panel for whichever radio button is checked, reading the buttons directly
         * rather than checkedId. If neither is checked, nothing changes.
         */
        private fun onLimitModeChanged(
            activity: CashLimitsActvity,
            group: RadioGroup,
            checkedId: Int
        ) {
            if (activity.findViewById<RadioButton>(R.id.rb_decrease).isChecked) {
                activity.findViewById<LinearLayout>(R.id.ll_decreaseLimit).visibility =
                    View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.ll_increaseLimit).visibility =
                    View.GONE
            }
            if (activity.findViewById<RadioButton>(R.id.rb_increase).isChecked) {
                activity.findViewById<LinearLayout>(R.id.ll_decreaseLimit).visibility =
                    View.GONE
                activity.findViewById<LinearLayout>(R.id.ll_increaseLimit).visibility =
                    View.VISIBLE
            }

        }

        /**
         * The handler acts only after a submit has set firstTimeOpen. It shows the server's
         * description and closes the screen whatever the success value.
         */
        private fun onUpdateLimitResult(activity: CashLimitsActvity, updateDeposData: UpdateDepositeLimit) {
            if (activity.firstTimeOpen) {
                showToast(activity, updateDeposData.description)
                activity.firstTimeOpen = false
                activity.finish()
            }
            if (updateDeposData.success) {
            }

        }

        /**
         * When success is false nothing happens, so no seek bars, buttons or radio listener are
         * set up.
         */
        private fun onDepositLimitLoaded(
            activity: CashLimitsActvity,
            depositLimit: GetDepositeLimit
        ) {
            if (depositLimit.success) {
                activity.findViewById<TextView>(R.id.tv_deposit).text =
                    activity.resources.getString(R.string.ruppe) + numberCalculation(depositLimit.info.deposits) + " " + activity.getString(R.string.used)
                activity.findViewById<TextView>(R.id.tv_limit).text =
                    activity.resources.getString(R.string.ruppe) + numberCalculation(depositLimit.info.limit.toDouble())
                activity.findViewById<TextView>(R.id.tv_renewalDate).text =
                    activity.getString(R.string.renews_on) + " " + depositLimit.info.renewalDate

                // The bar shows deposits used against the limit, both truncated to whole numbers;
                // for example, 2,499.9 used of 5,000 draws as 2,499 of 5,000.
                activity.findViewById<ProgressBar>(R.id.progressBarLimit).max = depositLimit.info.limit.toInt()
                activity.findViewById<ProgressBar>(R.id.progressBarLimit).progress =
                    depositLimit.info.deposits.toInt()

                activity.findViewById<ConstraintLayout>(R.id.change_limit_cl)
                    .setOnClickListener {
                        activity.toggleLimitsCollapse(it)
                    }

                // The limits are stored before setDefaulValues and the UI setup below, which both
                // read them.
                activity.minLimit = depositLimit.info.minLimit
                activity.maxLimit = depositLimit.info.maxLimit
                activity.userLimit = depositLimit.info.limit


                val diff =  activity.userLimit
                // The starting amounts match the bars' default positions, so submitting without
                // moving a bar sends minLimit for a decrease and the current limit for an
                // increase.
                activity.progressDecAmount =  activity.minLimit
                activity.progressIncAmount = diff
                // On the first load this runs before the radio listener is attached, so this check
                // does not itself call onLimitModeChanged.
                activity.findViewById<RadioButton>(R.id.rb_increase).isChecked = true
                // On the first load the defaults are applied before the seek-bar listeners exist,
                // so these progress writes are not snapped.
                activity.setDefaulValues()
                activity.increaseLimitUI()
                activity.decreaseLimitUI()
                activity.findViewById<RadioGroup>(R.id.rg_checkLimits).setOnCheckedChangeListener { group, checkedId ->
                    onLimitModeChanged(
                        activity,
                        group,
                        checkedId
                    )
                }

            }
        }
    }
}
