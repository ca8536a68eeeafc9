/*
 * Shows one support ticket's chat thread and sends new text, voice or image messages into it. The
 * ticket arrives as a serialized intent extra, and its chat id drives a fetch through the view
 * model; each successful, non-empty fetch replaces the list adapter. One button serves both text
 * and voice: a text watcher flips a flag that decides whether releasing the button sends the typed
 * text or ends a recording. A held press arms a one-second delayed start of a MediaRecorder, a
 * Timer refreshes the elapsed label, and release stops the recorder and uploads the file. Every
 * successful send triggers a fresh fetch of the thread.
 */
package com.quareren.rummy.ui.support.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.extensions.getBitMapFromUri
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.kyc_related_classes.view.ImagePickerActivity
import com.quareren.rummy.ui.support.adapter.SupportChatAdapter
import com.quareren.rummy.ui.support.models.GetUserChatsInfo
import com.quareren.rummy.ui.support.viewModel.SupportViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class SupportChatActivity : ImagePickerActivity() {
    /**
     * Built on first use with a plain NewInstanceFactory. It is given this activity as both
     * activity and context through the BaseViewModel cast, then cast back to SupportViewModel.
     */
    private val viewModel: SupportViewModel by lazy {
        (ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SupportViewModel::class.java) as BaseViewModel).apply {
            activity = this@SupportChatActivity
            context = this@SupportChatActivity
        } as SupportViewModel
    }
    /**
     * Read lazily from the CHAT_SUMMARY extra. onCreate touches it, so a missing or differently
     * typed extra makes this cast throw while the screen is being built.
     */
    private val chatSummary: GetUserChatsInfo by lazy {
        intent.getSerializableExtra("CHAT_SUMMARY") as GetUserChatsInfo
    }



    /**
     * Compared against the request code in onActivityResult.
     */
    private val PHOTO_PICKER_REQUEST_CODE = 500
    /**
     * Sent with the storage permission request; onRequestPermissionsResult matches it to reopen
     * the photo picker after a grant.
     */
    private val REQUEST_WRITE_EXTERNAL_STORAGE = 10


    /**
     * Path of the latest recording. startRecording sets it and callCreateChatWithAudio reads it,
     * so each new recording replaces the previous path.
     */
    private var mFileName = ""
    /**
     * Uptime at which recording began; MyTimerTask subtracts it to get the elapsed time.
     */
    private var startTime = 0L

    /**
     * A new Timer is made for each recording, because every stop path cancels it and a cancelled
     * Timer cannot be scheduled again.
     */
    private var recordTimer: Timer? = null

    private var mPlayer: MediaPlayer? = null
    /**
     * Non-null only while a recording is live. stopRecording sets it back to null, and that null
     * state also tells stopRecording whether there is anything to upload.
     */
    private var mRecorder: MediaRecorder? = null

    /**
     * Minimum AudioRecord buffer size for the sample rate, channel mask and encoding below,
     * computed in onCreate.
     */
    private var bufferSize = 0

    val REQUEST_AUDIO_PERMISSION_CODE = 1

    /**
     * Written as the bits-per-sample field of the WAV header.
     */
    private val RECORDER_BPP = 16
    private val RECORDER_SAMPLE_RATE = 8000


    private val RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_STEREO
    private val RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT
    var supportChatAdapter: SupportChatAdapter? = null

    var timeInMilliseconds = 0L
    var timeSwapBuff = 0L
    var updatedTime = 0L
    var cnt = 0

    var calculateTimer: Long = 0
    /**
     * Read once when the activity object is constructed, with false as the default. When it is
     * false the mic icon never appears and the button only sends text.
     */
    val canSendAudio = retrieveBoolean("canSendAudio", false)
    /**
     * True while the button shows the send icon; only enableMsgText and enableAudioMic change it.
     */
    private var isTextMsg = false
    var isRecordingStarted = false


    @SuppressLint("ClickableViewAccessibility", "DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_chat)
        supportActionBar?.hide()

        bufferSize = AudioRecord.getMinBufferSize(
            RECORDER_SAMPLE_RATE,
            RECORDER_CHANNELS,
            RECORDER_AUDIO_ENCODING
        )
        mPlayer = MediaPlayer()

        // Set on the inherited picker state before the attachment button can start a pick.
        INTENT_LOCK_ASPECT_RATIO = false

        // Without the IS_CHAT_OPEN extra, the input bar keeps the visibility set in the layout;
        // with it, the extra's value chooses between visible and gone.
        if (intent.hasExtra("IS_CHAT_OPEN")) {
            if (intent.getBooleanExtra("IS_CHAT_OPEN", false)) findViewById<RelativeLayout>(R.id.rl_chat).setVisibility(View.VISIBLE)
            else findViewById<RelativeLayout>(R.id.rl_chat).setVisibility(View.GONE)
        }

        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick{onBackPressed()}
        findViewById<TextView>(R.id.tv_tournysTitle).setText(getString(R.string.open_tickets))

        // Chooses the starting icon: the mic when audio is allowed, the send icon otherwise.
        if (canSendAudio) enableAudioMic() else enableMsgText()

        findViewById<EditText>(R.id.et_chatMsg).addTextChangedListener(object: TextWatcher {
            // Only matters when audio is allowed: clearing the field brings back the mic, and any
            // text switches the button to send. Without audio, the send icon set at start stays.
            override fun afterTextChanged(s: Editable) {
                if (canSendAudio) {
                    if (s.isEmpty()) {
                        log("et_chatMsg", "audio")
                        enableAudioMic()
                    } else {
                        log("et_chatMsg", "text")
                        enableMsgText()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })


        // Fetches only when the ticket carries a chat id; otherwise the list stays empty.
        chatSummary.chatSummary?.chat_id?.let { viewModel.getChatSummary(it) }
        viewModel.getChatSummaryResponse.observe(this) { response ->
            log("ChatSummaryResponse", response.toString())
            if (response.success) {
                // An unsuccessful or empty response leaves the current adapter in place, so a
                // thread already shown stays on screen.
                if (response.info != null && !response.info.isEmpty()) {
                    supportChatAdapter =
                        SupportChatAdapter(response.info)
                    findViewById<RecyclerView>(R.id.rv_chat).adapter = supportChatAdapter
                }
            }
        }


        // Created on the main thread, so the delayed recording start also runs there.
        val handler = Handler()
        // Runs one second after ACTION_DOWN unless the release or cancel removes it first. The
        // lifecycle check keeps a recording from starting after the activity has left the resumed
        // state.
        val mLongPressed = Runnable { if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) startRecord() }

        // press and hold records audio, release sends the recording or the typed text
        findViewById<ImageView>(R.id.iv_micRecorder).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    log("ACTION_DOWN", "ACTION_DOWN")
                    if (canSendAudio) {
                        if (isTextMsg.not()) {
                            // Without both permissions the press only asks for them; the user must
                            // press again after granting.
                            if (checkRecordingPermissions()) {
                                calculateTimer = 0
                                // Records when the press began, so ACTION_UP can measure how long
                                // the button was held.
                                calculateTimer = SystemClock.uptimeMillis()
                                handler.postDelayed(mLongPressed, 1000)
                            } else {
                                requestRecordingPermissions()
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    log("ACTION_UP", "ACTION_UP")
                    if (canSendAudio) {
                        if (isTextMsg.not()) {
                            // Whole seconds held, or 0 when no timed press started. For example,
                            // 2500 ms gives 2 and 900 ms gives 0, which shows the hint toast
                            // instead of stopping.
                            val timer = if (calculateTimer > 0) ((SystemClock.uptimeMillis() - calculateTimer) / 1000).toInt() else 0
                            log("timer", timer)
                            // A hold of 1000 ms or more has usually let the delayed start run.
                            // stopRecord then uploads only if a recorder actually exists.
                            if (timer > 0) stopRecord()
                            else showToast(this, resources.getString(R.string.press_hold_record_msg))
                            // Covers short presses, where the delayed start has not run yet and
                            // must not run after the finger lifts.
                            handler.removeCallbacks(mLongPressed)
                            calculateTimer = 0
                        } else {
                            // In text mode the release sends the field's content; an empty field
                            // does nothing.
                            if (findViewById<EditText>(R.id.et_chatMsg).text != null && findViewById<EditText>(R.id.et_chatMsg).text.isNotEmpty()) {
                                callCreateChatWithText(findViewById<EditText>(R.id.et_chatMsg).text.toString())
                            } else Unit
                        }
                    } else {
                        if (findViewById<EditText>(R.id.et_chatMsg).text != null && findViewById<EditText>(R.id.et_chatMsg).text.isNotEmpty()) {
                            callCreateChatWithText(findViewById<EditText>(R.id.et_chatMsg).text.toString())
                        } else Unit
                    }
                }

                // When the gesture is taken away, any recording in progress is dropped without
                // being uploaded.
                MotionEvent.ACTION_CANCEL -> {
                    handler.removeCallbacks(mLongPressed)
                    calculateTimer = 0
                    recordTimer?.cancel()
                    findViewById<TextView>(R.id.tv_recordingTimer).setText("")
                    stopRecording(false)
                }
            }
            // Returning true consumes ACTION_DOWN, which keeps the later events of the same
            // gesture coming to this listener.
            true
        }

        //attachments
        findViewById<ImageView>(R.id.iv_attachements).onOneClick {
            // checkPermission asks for storage access when it is missing. After a grant, the
            // picker is opened from onRequestPermissionsResult instead of here.
            val checkfs = checkPermission()
            if (checkfs) {
                launchPhotoPicker()
            }
        }

        // A failed send shows the server's description; a successful one confirms it and refetches
        // the thread.
        viewModel.createChatResponse.observe(this) { createdChat ->
            if (createdChat.success) {
                val message = resources.getString(R.string.chatMsg)
                showToast(this, message)
                // Refetching makes the new message appear, because the summary observer rebuilds
                // the adapter.
                chatSummary.chatSummary?.chat_id?.let { viewModel.getChatSummary(it) }
            } else showToast(this, createdChat.description)
        }

        log("CHAT_SUMMARY", chatSummary.toString())
        findViewById<TextView>(R.id.tv_chatTopic).setText(chatSummary.topic)
        findViewById<TextView>(R.id.tv_chatSubTopic).setText(chatSummary.subTopic)

    }



    /**
     * The first tick comes after one second, so the label first shows 00:01. The timer thread then
     * ticks every second until it is cancelled.
     */
    private fun startRecord() {
        startTime = SystemClock.uptimeMillis()
        recordTimer = Timer()
        val myTimerTask = MyTimerTask()
        recordTimer?.schedule(myTimerTask, 1000, 1000)
        vibrate()
        startRecorder()
    }

    /**
     * Clears the label and passes true so that the finished recording gets uploaded.
     */
    private fun stopRecord() {
        recordTimer?.cancel()
        findViewById<TextView>(R.id.tv_recordingTimer).setText("")
        vibrate()
        stopRecording(true)
    }


    private fun startRecorder() {
        startRecording(false)
    }

    /**
     * The recorder is set up in the order MediaRecorder requires: source, output format, encoder,
     * output file, then prepare and start. A failing prepare is only logged, so start still runs;
     * if start throws, the outer catch releases the recorder and clears it.
     */
    private fun startRecording(isTyping: Boolean) {

        try {
            mRecorder = MediaRecorder()
            mRecorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                // getFilename creates the file before recording begins, and its path is kept for
                // the upload.
                mFileName = getFilename()
                setOutputFile(mFileName)
            }

            try {
                mRecorder?.prepare()
            } catch (e: IOException) {
                printTrace(e)
                Log.e("TAG", "prepare() failed")
            }

            mRecorder?.start()
            showToast(this, "Recording started")

        } catch (e: Exception) {
            e.printStackTrace()
            mRecorder?.release()
            mRecorder = null
        }
    }

    private fun stopRecording(isTyping: Boolean) {
        try {
            // stop recording and free up resources
            val hadRecorder = mRecorder != null
            mRecorder?.apply {
                // stop() throws when no valid audio was captured. The recorder is still released,
                // then control jumps to the catch, so nothing is uploaded.
                try {
                    stop()
                } finally {
                    release()
                    mRecorder = null
                }
            }

            // Uploads only when the caller asked for it and a recorder existed, so a release with
            // no recording running sends nothing.
            if(isTyping && hadRecorder) callCreateChatWithAudio()

        } catch (exception: Exception) {
            printTrace(exception)
            exception.message?.let { log(it) }
        }
    }

    /**
     * A 200 ms buzz marks the start and end of a recording; any failure is only logged.
     */
    private fun vibrate() {
        try {
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
        } catch (e: Exception) {
            printTrace(e)
        }
    }



    /**
     * Builds the 44-byte RIFF/WAVE header with every multi-byte field stored low byte first. For
     * example, a sample rate of 8000 (0x1F40) becomes 0x40, 0x1F, 0, 0. Block align is fixed at 2
     * * 16 / 8 = 4, which is two channels of 16 bits.
     */
    @Throws(IOException::class)
    private fun WriteWaveFileHeader(
        out: FileOutputStream, totalAudioLen: Long,
        totalDataLen: Long, longSampleRate: Long, channels: Int, byteRate: Long, filePath: String
    ) {
        val header = ByteArray(44)

        header[0] = 'R'.code.toByte() // RIFF
        header[1] = 'I'.code.toByte()
        header[2] = 'F'.code.toByte()
        header[3] = 'F'.code.toByte()
        header[4] = (totalDataLen and 0xff).toByte()
        header[5] = (totalDataLen shr 8 and 0xff).toByte()
        header[6] = (totalDataLen shr 16 and 0xff).toByte()
        header[7] = (totalDataLen shr 24 and 0xff).toByte()
        header[8] = 'W'.code.toByte() // WAVE
        header[9] = 'A'.code.toByte()
        header[10] = 'V'.code.toByte()
        header[11] = 'E'.code.toByte()
        header[12] = 'f'.code.toByte() // fmt chunk
        header[13] = 'm'.code.toByte()
        header[14] = 't'.code.toByte()
        header[15] = ' '.code.toByte()
        header[16] = 16.toByte() // 4 bytes: size of 'fmt ' chunk
        header[17] = 0
        header[18] = 0
        header[19] = 0
        header[20] = 1.toByte() // format = 1
        header[21] = 0
        header[22] = channels.toByte()
        header[23] = 0
        header[24] = (longSampleRate and 0xff).toByte()
        header[25] = (longSampleRate shr 8 and 0xff).toByte()
        header[26] = (longSampleRate shr 16 and 0xff).toByte()
        header[27] = (longSampleRate shr 24 and 0xff).toByte()
        header[28] = (byteRate and 0xff).toByte()
        header[29] = (byteRate shr 8 and 0xff).toByte()
        header[30] = (byteRate shr 16 and 0xff).toByte()
        header[31] = (byteRate shr 24 and 0xff).toByte()
        header[32] = (2 * 16 / 8).toByte() // block align
        header[33] = 0
        header[34] = RECORDER_BPP.toByte() // bits per sample
        header[35] = 0
        header[36] = 'd'.code.toByte()
        header[37] = 'a'.code.toByte()
        header[38] = 't'.code.toByte()
        header[39] = 'a'.code.toByte()
        header[40] = (totalAudioLen and 0xff).toByte()
        header[41] = (totalAudioLen shr 8 and 0xff).toByte()
        header[42] = (totalAudioLen shr 16 and 0xff).toByte()
        header[43] = (totalAudioLen shr 24 and 0xff).toByte()

        // Mode rw opens or creates the file. Seeking to 0 then overwrites only the first 44 bytes
        // and leaves any data after them untouched.
        val audioFile = RandomAccessFile(filePath, "rw")

        audioFile.seek(0)
        audioFile.write(header, 0, 44)
        audioFile.close()
    }

    /**
     * Names the file record_ followed by the epoch milliseconds in the public Downloads directory,
     * or in the external storage root when Downloads is null. A failed create is only logged and
     * the path is still returned, leaving MediaRecorder to open it.
     */
    private fun getFilename(): String {
        val filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if(filepath == null) {
            val path = Environment.getExternalStorageDirectory().path
            val file = File(path + "/record_" + Date().time + ".wav")
            try {
                file.createNewFile()
            } catch (e: IOException) {
                printTrace(e)
            }
            return file.absolutePath
        } else {
            val file = File(filepath.path + "/record_" + Date().time + ".wav")
            try {
                file.createNewFile()
            } catch (e: IOException) {
                printTrace(e)
            }
            return file.absolutePath
        }
    }

    /**
     * Recording needs both storage write and microphone access; either one missing returns false.
     */
    private fun checkRecordingPermissions(): Boolean {
        val write = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val record = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO)
        return write == PERMISSION_GRANTED && record == PERMISSION_GRANTED
    }

    /**
     * Returns false and starts the permission request when storage write is not granted.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (result == PERMISSION_GRANTED) {
            return true
        } else {
            requestPermissions()
        }
        return false
    }

    private fun launchPhotoPicker() {
        choosePicture(true)
    }

    private fun requestPermissions() {
        ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_EXTERNAL_STORAGE)
    }

    private fun requestRecordingPermissions() {
        ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_AUDIO_PERMISSION_CODE)
    }

    /**
     * A null bitmap is ignored; each picked image is sent as a one-image message.
     */
    override fun onImagePicked(bitmap: Bitmap?) {
        bitmap?.let { handlePhotoUris(mutableListOf(it)) }
    }

    /**
     * Acts only on photo picker results that have RESULT_OK and non-null data. A single pick
     * arrives in data and multiple picks in clipData, and both are read. super still runs for
     * every request code, so the inherited picker handles its own results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            if (requestCode == PHOTO_PICKER_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {

                    data.data?.let {
                        getBitMapFromUri(this,it)
                    }


                    data.clipData?.let {clip->
                        for (i in 0 until clip.itemCount) {
                            val item = clip.getItemAt(i)
                            getBitMapFromUri(this,item.uri)
                        }
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handlePhotoUris(list: List<Bitmap>) {
        callCreateChatWithImage(list)
    }



    /**
     * Stops any voice message the adapter is playing when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        supportChatAdapter?.stopPlayer()
    }

    override fun onDestroy() {
        // Ends any recording in progress without sending it.
        recordTimer?.cancel()
        stopRecording(false)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A storage grant reopens the picker, because the attachment click that asked for it
        // returned without opening it.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {

            // all{} is true on an empty array, so an empty result is excluded first.
            if (grantResults.isNotEmpty() && grantResults.all { it == PERMISSION_GRANTED }) {
                launchPhotoPicker()
            }

        } else if (requestCode == REQUEST_AUDIO_PERMISSION_CODE && grantResults.isNotEmpty()) {
            // Both grants are needed. The granted branch does nothing, so recording starts only on
            // the user's next press.
            if (grantResults[0] == PERMISSION_GRANTED
                    && grantResults[1] == PERMISSION_GRANTED) { }
            else {
                Toast.makeText(getApplicationContext(), getString(R.string.permission_denied), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Uploads create chat with image api
     */
    private fun callCreateChatWithImage(list: List<Bitmap>) {
        // Images go as a bitmap list with an empty path and text and the IMAGES type. A ticket
        // without a chat id sends an empty id.
        viewModel.createChat("", list, chatSummary.topic, chatSummary.subTopic, false,
                chatSummary.chatSummary?.chat_id ?: "", "IMAGES", "", "", "", "")
    }

    /**
     * Uploads create chat with Audio api
     */
    private fun callCreateChatWithAudio() {
        // Sends the path of the latest recording with the AUDIO type and no images.
        viewModel.createChat(mFileName, listOf(), chatSummary.topic, chatSummary.subTopic, false,
            chatSummary.chatSummary?.chat_id ?: "", "AUDIO", "", "", "", "")
    }

    /**
     * Uploads create chat with text api
     */
    private fun callCreateChatWithText(msgStr: String) {
        // Clearing the field afterwards fires the text watcher, which brings the mic icon back
        // when audio is allowed.
        viewModel.createChat("", listOf(), chatSummary.topic, chatSummary.subTopic, false,
            chatSummary.chatSummary?.chat_id ?: "", "TEXT", msgStr, "", "", "")
        findViewById<EditText>(R.id.et_chatMsg).setText("")
        hideKeyboard(SupportChatActivity@ this)
    }


    /**
     * Shows the send icon; ACTION_UP then sends the typed text instead of stopping a recording.
     */
    private fun enableMsgText() {
        isTextMsg = true
        findViewById<ImageView>(R.id.iv_micRecorder).setBackgroundResource(R.drawable.iv_sendmsg)
    }

    /**
     * Shows the mic icon, so presses on the button control recording.
     */
    private fun enableAudioMic() {
        isTextMsg = false
        findViewById<ImageView>(R.id.iv_micRecorder).setBackgroundResource(R.drawable.ic_mic_recorder)
    }



    // updates the recording timer label once a second
    inner class MyTimerTask : TimerTask() {
        @SuppressLint("DefaultLocale")
        override fun run() {
            // Elapsed time since startRecord, measured on the same uptime clock as startTime.
            updatedTime = SystemClock.uptimeMillis() - startTime
            // Minutes within the hour and seconds within the minute. For example, 75,400 ms gives
            // 1 minute and 15 seconds, shown as 01:15.
            val secs = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(updatedTime) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                updatedTime
                            )
                        ),
                TimeUnit.MILLISECONDS.toSeconds(updatedTime) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                updatedTime
                            )
                        )
            )

            // Only printed to standard output; the label uses secs.
            var result: String? = "${TimeUnit.MILLISECONDS.toSeconds(updatedTime) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(updatedTime))} hms $secs"
            println(result)

            // The Timer runs on a background thread, so the label is set on the UI thread; the
            // null check covers a lookup made after the layout is gone.
            runOnUiThread {
                try {
                    if (findViewById<TextView>(R.id.tv_recordingTimer) != null)
                        findViewById<TextView>(R.id.tv_recordingTimer).setText(secs)
                } catch (e: Exception) {
                    printTrace(e)
                }
            }
        }
    }

}
