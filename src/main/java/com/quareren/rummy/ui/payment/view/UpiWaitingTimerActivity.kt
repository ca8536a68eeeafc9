/*
 * Shows a one-minute countdown while a UPI payment for one order is pending, and reports the
 * order's status through the shared payment view model's paymentCompletedStatus. onCreate starts
 * the countdown and wires the cancel button. onResume starts a polling loop that onPause cancels,
 * so polling runs only while the screen is in the foreground. A SUCCESS poll, the end of the
 * countdown or the cancel button closes the screen, and each of these posts true only when the
 * returned status is SUCCESS.
 */
package com.quareren.rummy.ui.payment.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.ActivityUpiWaitingTimerBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class UpiWaitingTimerActivity : AppCompatActivity() {

    lateinit var binding: ActivityUpiWaitingTimerBinding
    private lateinit var countDownTimer: CountDownTimer
    private var job: Job? = null // Coroutine job to control the loop
    /**
     * Read from the launching intent on first use; it is null if the extra is absent and is passed
     * unchanged to every status call.
     */
    private val orderId: String? by lazy {
        intent.getStringExtra("orderId")
    }

    // Shared view model held for the current activity and every other owner of the same type
    private val paymentViewModel: PaymentViewModel by lazy {
        // Built on first use, which is the first status call; the non-null assertion throws if
        // currentActivity is null at that moment.
        vita.with(VitaOwner.Multiple(currentActivity!!)).getViewModel<PaymentViewModel>().apply {
            activity = currentActivity
            isStore = true
        }
    }
    /**
     * The fixed denominator for the progress percentage; timeLeftInMillis starts equal to it and
     * only onTick lowers it.
     */
    private var initialTimeInMillis: Long = 1 * 60 * 1000 // 1 minute in milliseconds
    private var timeLeftInMillis: Long = 1 * 60 * 1000 // time left in milliseconds

    private fun startApiCalls() {
        // Each resume launches a fresh loop on the main dispatcher and overwrites job, and the
        // onPause cancel keeps one loop per visible period.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // On SUCCESS the loop closes the screen and posts true; any other status posts
                // false and polling continues; a null info posts nothing.
                paymentViewModel.paymentstatus(orderId) {
                    it.info?.let {
                        if (it.status == "SUCCESS") {
                            finish()
                            paymentViewModel.paymentCompletedStatus.postValue(true)
                        } else {
                            paymentViewModel.paymentCompletedStatus.postValue(false)
                        }
                    }
                }
                delay(12000) // 12 seconds delay
            }
        }
    }

    private fun startTimer() {
        // Counts down from the remaining time in one-second ticks.
        countDownTimer = object : CountDownTimer(timeLeftInMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                timeLeftInMillis = millisUntilFinished

                // Update ProgressBar progress (reduce over time)
                val progress = ((timeLeftInMillis.toDouble() / initialTimeInMillis) * 100).toInt()
                // The bar shows the remaining share as a percentage, so 45000 ms left of 60000
                // gives 75.
                binding.pbUpiWaitingTimer.progress = progress

                // Update time display
                val (minutes, seconds) = timeLeftInMillis.toMinutesAndSeconds()
                // For example, 65000 ms is shown as 01:05.
                binding.tvUpiWaitingTimer.text = "$minutes:$seconds"
            }

            override fun onFinish() {
                // On timeout the screen closes first, then a final status request still reports
                // the outcome to observers of the shared view model.
                finish()
                paymentViewModel.paymentstatus(orderId) {
                    it.info?.let {
                        if (it.status == "SUCCESS") {
                            paymentViewModel.paymentCompletedStatus.postValue(true)
                        } else {
                            paymentViewModel.paymentCompletedStatus.postValue(false)
                        }
                    }
                }
            }

        }.start()
    }

    private fun stopApiCalls() {
        job?.cancel() // Cancel the coroutine when paused
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpiWaitingTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.supportActionBar?.hide()
        startTimer()
        binding.tvCancelPayment.onOneClick {
            finish()
            // Reports USER_CANCELLED for the order; observers get true only if the returned status
            // is still SUCCESS.
            paymentViewModel.paymentstatus(orderId, "USER_CANCELLED") {
                it.info?.let {
                    if (it.status == "SUCCESS") {
                        paymentViewModel.paymentCompletedStatus.postValue(true)
                    } else {
                        paymentViewModel.paymentCompletedStatus.postValue(false)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopApiCalls() // Stop API calls when Activity is paused
    }

    override fun onResume() {
        super.onResume()
        startApiCalls() // Restart API calls when Activity is resumed
    }

    override fun onDestroy() {
        // The check covers destruction before startTimer ran; cancelling stops further ticks from
        // touching the binding.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Splits milliseconds into whole minutes and the leftover seconds, each zero-padded to two
     * digits, so 125000 gives 02 and 05.
     */
    fun Long.toMinutesAndSeconds(): Pair<String, String> {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
        return String.format("%02d", minutes) to String.format("%02d", seconds)
    }
}
