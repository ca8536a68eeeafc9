/*
 * Records microphone audio for a support report, lets the user replay or discard it, and submits
 * it as a WAV file through GameSupportVM. While a segment runs, AudioRecord fills one fixed raw
 * PCM temp file on external storage from a background thread, and a CountDownTimer counts seconds
 * on the main thread. Pausing and resuming appends to that same raw file. Replaying and submitting
 * each turn the raw file into a new timestamped WAV by writing a 44-byte header and copying the
 * samples after it. The show overload sets type and reportedUsers, which later pick reportConcern
 * or reportUser. bufferSize, the player and the timer only exist once onViewCreated has run.
 */
package com.quareren.rummy.ui.game.view.support

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.GameFragment
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Date

/**
 * Most UI state lives in the layout's views and is read back through requireView, so every helper
 * that touches views throws if the view no longer exists.
 */
@SuppressLint("SetTextI18n")
class GameSendVoiceConcernFragment :
        RightSheetFragment() {

    /**
     * Seconds counted by the timer across all recording segments; only resetUI sets it back to
     * zero. It feeds the time label and seekbar_audio, and any value above zero makes the next
     * start append to the raw file instead of overwriting it.
     */
    var cnt = 0
    /**
     * Written on the main thread and polled by the recording thread's loop. It is volatile so that
     * clearing it in stopRecording is seen and the loop ends before join returns.
     */
    @Volatile
    private var isRecording = false
    /**
     * Non-null only between startRecording and stopRecording; stopRecording uses it to tell
     * whether a recording is running.
     */
    private var recorder: AudioRecord? = null
    /**
     * Runs writeAudioDataToFile; stopRecording joins it before the recorder is released.
     */
    private var recordingThread: Thread? = null
    /**
     * Built in onViewCreated as a 60 s countdown that ticks each second. Each start() restarts the
     * full 60 s, while cnt keeps its value.
     */
    var timer: CountDownTimer? = null
    /**
     * Picks between playRecording and stopPlayingRecord on the play button; stopPlayingRecord and
     * resetUI clear it.
     */
    private var isPlaying = false
    /**
     * Created in onViewCreated and released and cleared in onDestroyView; reset() lets the same
     * player serve every replay.
     */
    private var mPlayer: MediaPlayer? = null
    /**
     * Minimum AudioRecord buffer for 8000 Hz stereo 16-bit PCM, set in onViewCreated. It sizes the
     * recorder, the thread's read buffer and the copy buffer, so it must be set before any
     * recording starts.
     */
    private var bufferSize = 0
    /**
     * Passed as given to reportUser, with "[]" used when null; set only through show.
     */
    private var reportedUsers: String? = null

    /**
     * Shares one GameSupportVM with the parent container fragment when there is one, otherwise
     * with the activity, and gives it the host activity and this fragment's context. It throws
     * when neither owner is available at first use.
     */
    private val gameSupportVM by lazy {
        if (parentContainerFragment != null) {
            parentContainerFragment?.let {
                val model = ViewModelProvider(it)[GameSupportVM::class.java]
                model.activity = (it.activity as BaseActivity)
                model.context = context

                return@lazy model
            }
            throw Exception("Container Fragment")
        }

        val activity = activity
        if (activity != null) {
            val model = ViewModelProvider(activity)[GameSupportVM::class.java]
            model.activity = (activity as BaseActivity)
            model.context = context

            return@lazy model
        }

        throw Exception("Invalid Activity")
    }

    /**
     * Casts the parent container to GameFragment; its game type and its view model's gameUID go
     * into every report.
     */
    private val gameActivity by lazy {
        parentContainerFragment as GameFragment<GameViewModel>
    }

    private val gameViewModel by lazy {
        gameActivity.viewModel
    }

    /**
     * "reportConcern" selects reportConcern in callVoiceSupportApi; any other value, including the
     * empty default, sends reportUser.
     */
    private var type = ""

    /**
     * Path of the WAV built when a recording is saved. It is the file that gets uploaded, and
     * destroy and the delete button remove it.
     */
    private var mFileName: String = ""

    /**
     * Request code for the combined audio and storage request; onRequestPermissionsResult reacts
     * only to this code.
     */
    val REQUEST_AUDIO_PERMISSION_CODE = 1

    /**
     * Sends the saved WAV at mFileName, so it must run after stopRecording has written that file.
     * Both success callbacks close the parent dialog and this sheet. Only the concern path runs
     * destroy first, which stops playback and recording and deletes the WAV files.
     */
    private fun callVoiceSupportApi() {
        if (type == "reportConcern") {
            gameSupportVM.reportConcern(
                    mFileName,
                    null,
                    gameActivity.getGameType(),
                    gameViewModel.gameInfo.gameDetails.gameUID
            ) {
                destroy()
                (parentFragment as DialogFragment).dismiss()
                dismiss()
            }
        } else {
            gameSupportVM.reportUser(
                    mFileName,
                    null,
                    reportedUsers ?: "[]",
                    gameActivity.getGameType(),
                    gameViewModel.gameInfo.gameDetails.gameUID,
                    "{}"
            ) {
                (parentFragment as DialogFragment).dismiss()
                dismiss()
            }
        }
    }

    /**
     * Request code for the storage-only request; onRequestPermissionsResult takes no action for
     * it.
     */
    private val REQUEST_WRITE_EXTERNAL_STORAGE = 10
    /**
     * True while a recording segment runs. startRecorder uses it to choose between starting and
     * pausing, and the playback handlers use it to pick the status text.
     */
    var isRecordingStarted: Boolean = false

    /**
     * Bits per sample written into the WAV header; it has to agree with ENCODING_PCM_16BIT below.
     */
    private val RECORDER_BPP = 16
    // sample rate in Hz
    private val RECORDER_SAMPLE_RATE = 8000

    /**
     * Stereo input. copyWaveFile hardcodes two channels in the header to match, so changing this
     * needs both places changed.
     */
    private val RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_STEREO

    // encoding format
    private val RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT

    /**
     * Returns whether storage writing is granted. When it is not, it fires the storage request and
     * returns false without waiting, so the caller has to try again after the user answers.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return if (result == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            requestPermissions()
            false
        }
    }

    /**
     * Checks both grants without asking for them; requestRecordingPermissions does the asking.
     */
    private fun checkRecordingPermissions(): Boolean {
        val result = ContextCompat.checkSelfPermission(
                context!!.applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val result1 = ContextCompat.checkSelfPermission(
                context!!.applicationContext,
                Manifest.permission.RECORD_AUDIO
        )
        return (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Turns the raw PCM at inFilename into a WAV at outFilename. The output is opened in append
     * mode, so once the header is written at offset 0, the samples land right after it. The byte
     * rate is 16 × 8000 × 2 / 8 = 32000 bytes per second. I/O errors are only logged and can leave
     * a partial or empty output.
     */
    private fun copyWaveFile(inFilename: String, outFilename: String) {
        var fis: FileInputStream?
        var fos: FileOutputStream?
        val fileSize: Long
        val longSampleRate = RECORDER_SAMPLE_RATE.toLong()
        val channels = 2
        val byteRate = RECORDER_BPP * RECORDER_SAMPLE_RATE * channels / 8

        val data = ByteArray(bufferSize)

        try {
            fis = FileInputStream(inFilename)
            fos = FileOutputStream(outFilename, true)
            // The output is normally a freshly created empty file, so it adds zero and the total
            // is the raw file's length.
            fileSize = fis.channel.size() + fos.channel.size()

            // For a 64000-byte raw file (2 s), the data-chunk size field gets 64000 and the RIFF
            // size field gets 64036.
            WriteWaveFileHeader(fos, fileSize, fileSize + 36, longSampleRate, channels, byteRate.toLong(), outFilename)

            do {
                val size = fis.read(data)
                if (size == -1) break
                fos.write(data)
            } while (true)

            fis.close()
            fos.close()
        } catch (e: FileNotFoundException) {
            printTrace(e)
        } catch (e: IOException) {
            printTrace(e)
        }
    }

    /**
     * Writes the 44-byte RIFF/WAVE header for uncompressed PCM, every multi-byte field
     * little-endian. It goes straight to the start of filePath through a separate
     * RandomAccessFile; out itself is not written here.
     */
    @Throws(IOException::class)
    private fun WriteWaveFileHeader(
            out: FileOutputStream,
            totalAudioLen: Long,
            totalDataLen: Long,
            longSampleRate: Long,
            channels: Int,
            byteRate: Long,
            filePath: String
    ) {
        val header = ByteArray(44)

        header[0] = 'R'.toByte()
        header[1] = 'I'.toByte()
        header[2] = 'F'.toByte()
        header[3] = 'F'.toByte()

        // RIFF chunk size: the data length plus the 36 header bytes that follow this field.
        header[4] = (totalDataLen and 0xff).toByte()
        header[5] = (totalDataLen shr 8 and 0xff).toByte()
        header[6] = (totalDataLen shr 16 and 0xff).toByte()
        header[7] = (totalDataLen shr 24 and 0xff).toByte()

        header[8] = 'W'.toByte()
        header[9] = 'A'.toByte()
        header[10] = 'V'.toByte()
        header[11] = 'E'.toByte()
        header[12] = 'f'.toByte()
        header[13] = 'm'.toByte()
        header[14] = 't'.toByte()
        header[15] = ' '.toByte()
        // fmt chunk length 16, then audio format 1 for uncompressed PCM.
        header[16] = 16
        header[17] = 0
        header[18] = 0
        header[19] = 0
        header[20] = 1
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

        // Block align: 2 channels × 16 bits / 8 = 4 bytes per frame, followed by 16 bits per
        // sample.
        header[32] = (2 * 16 / 8).toByte()
        header[33] = 0
        header[34] = RECORDER_BPP.toByte()
        header[35] = 0
        header[36] = 'd'.toByte()
        header[37] = 'a'.toByte()
        header[38] = 't'.toByte()
        header[39] = 'a'.toByte()
        // data chunk size: the raw sample byte count.
        header[40] = (totalAudioLen and 0xff).toByte()
        header[41] = (totalAudioLen shr 8 and 0xff).toByte()
        header[42] = (totalAudioLen shr 16 and 0xff).toByte()
        header[43] = (totalAudioLen shr 24 and 0xff).toByte()

        val rnd = RandomAccessFile(filePath, "rw")
        rnd.seek(0)
        rnd.write(header, 0, 44)
        rnd.close()

    }

    /**
     * The result of delete is not checked, so a file that is already gone is ignored.
     */
    private fun deleteTempFile(path: String) {
        val file = File(path)
        file.delete()
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        return inflater.inflate(R.layout.game_send_voice_concern, null, false)
    }

    /**
     * Stops playback and recording without saving, removes both WAV files and closes the sheet.
     * Exceptions are swallowed so that the dismiss still happens if a stop helper throws, for
     * example when requireView fails.
     */
    private fun destroy() {
        try {
            stopPlayingRecord()
            stopRecording(false)
            deleteTempFile(mFileName)
            deleteTempFile(tempRecordPath)
        } catch (e: java.lang.Exception) {

        }

        this@GameSendVoiceConcernFragment.dismiss()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_AUDIO_PERMISSION_CODE) {

            // An empty result array means the request was interrupted, and nothing is done then.
            if (grantResults.isNotEmpty()) {

                // Indexes follow the order in requestRecordingPermissions: 0 is RECORD_AUDIO, 1 is
                // WRITE_EXTERNAL_STORAGE.
                val permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED

                if (permissionToRecord && permissionToStore) {

                    // When both permissions are granted
                    startRecorder()
                } else {

                    // When a permission is denied
                    Toast.makeText(context!!.applicationContext, getString(R.string.permission_denied), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * Disabled controls are also dimmed to half opacity, and enabled ones are fully opaque. The
     * play and start helpers below follow the same pattern.
     */
    private fun enableDeleteRecording(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<ImageButton>(R.id.btn_deleteRecording).isEnabled = true
            requireView().findViewById<ImageButton>(R.id.btn_deleteRecording).alpha = 1f
        } else {
            requireView().findViewById<ImageButton>(R.id.btn_deleteRecording).isEnabled = false
            requireView().findViewById<ImageButton>(R.id.btn_deleteRecording).alpha = 0.5f
        }
    }

    private fun enablePlayRecording(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording).isEnabled = true
            requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording).alpha = 1f
        } else {
            requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording).isEnabled = false
            requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording).alpha = 0.5f
        }
    }

    private fun enableStartRecording(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<ImageButton>(R.id.btn_startRecoding).isEnabled = true
            requireView().findViewById<ImageButton>(R.id.btn_startRecoding).alpha = 1f
        } else {
            requireView().findViewById<ImageButton>(R.id.btn_startRecoding).isEnabled = false
            requireView().findViewById<ImageButton>(R.id.btn_startRecoding).alpha = 0.5f
        }
    }

    /**
     * Builds a new WAV path in the external storage root, named by the current time in
     * milliseconds. A creation failure is only logged, and the path is still returned.
     */
    private fun getFilename(): String {
        val filepath = Environment.getExternalStorageDirectory().path
        val file = File("$filepath/record_${Date().time}.wav")
        try {
            file.createNewFile()
        } catch (e: IOException) {
            printTrace(e)
        }
        return file.absolutePath
    }

    /**
     * The single fixed raw file shared by the recording thread, copyWaveFile and deleteTempFile.
     * createNewFile leaves an existing file untouched, so writeAudioDataToFile does the truncating
     * by opening without append.
     */
    private fun getTempFilename(): String {
        val filepath = Environment.getExternalStorageDirectory().path
        val file = File("$filepath/recording_temp.raw")
        try {
            file.createNewFile()
        } catch (e: IOException) {
            printTrace(e)
        }
        return file.absolutePath
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. It runs updateHandler, and
     * stopPlayingRecord removes its callbacks.
     */
    var mHandler = Handler()

    /**
     * Builds a fresh WAV at tempRecordPath from the current raw file and plays it, so a paused
     * recording can be heard and then resumed. Start and delete stay disabled until
     * stopPlayingRecord. An empty WAV shows a toast and returns before the player is touched.
     */
    private fun playRecording() {
        isPlaying = true
        requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_playRecording).visibility = View.VISIBLE
        requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_audio).visibility = View.INVISIBLE
        requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording)
                .setBackgroundResource(R.drawable.ic_stop_record_playing)

        enableStartRecording(false)
        enableDeleteRecording(false)
        tempRecordPath = getFilename()
        copyWaveFile(getTempFilename(), tempRecordPath)
        try {
            val file = File(tempRecordPath)
            if (file.length() == 0L) {
                Toast.makeText(context, "File length zero .", Toast.LENGTH_SHORT).show()
                return
            }
            // reset before reusing the same player
            mPlayer?.reset()
            mPlayer?.setDataSource(file.absolutePath)
            mPlayer?.prepare()
            mPlayer?.start()
            requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_playRecording).progress = 0
            // Starts the 100 ms polling that moves the seek bar and ends playback.
            mHandler.postDelayed(updateHandler, 100)
        } catch (e: IllegalArgumentException) {
            printTrace(e)
        } catch (e: IllegalStateException) {
            printTrace(e)
        } catch (e: IOException) {
            printTrace(e)
        }
    }

    private fun recordingStatusText(text: String) {
        requireView().findViewById<TextView>(R.id.tv_recordingStatus).text = text
    }

    private fun recordingTime(time: String) {
        requireView().findViewById<TextView>(R.id.tv_recordingTime).text = time
    }

    /**
     * WAV built only for playback; stopPlayingRecord deletes it after each replay.
     */
    private var tempRecordPath: String = ""
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(
                activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * The order of this array sets the indexes read in onRequestPermissionsResult.
     */
    private fun requestRecordingPermissions() {
        ActivityCompat.requestPermissions(
                activity!!, arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
                REQUEST_AUDIO_PERMISSION_CODE
        )
    }

    /**
     * Returns the sheet to its state before any recording: play and delete hidden, counter and
     * progress cleared, report disabled.
     */
    private fun resetUI() {
        requireView().findViewById<ImageButton>(R.id.btn_deleteRecording).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording).visibility = View.GONE
        // This stops any recorder without saving, so no WAV is written from the temp file.
        stopRecording(false)
        recordingStatusText(getString(R.string.click_to_start_recording))
        recordingTime("0.00 ${getString(R.string.sec)}")
        cnt = 0
        requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_audio).progress = cnt
        isPlaying = false
        isRecordingStarted = false
        requireView().findViewById<Button>(R.id.report).isEnabled = false
        requireView().findViewById<Button>(R.id.report).alpha = .6f
    }

    /**
     * Toggles recording. Starting disables report and shows the play and delete buttons, but
     * disabled; with cnt above zero the new segment appends to the raw file, otherwise it
     * overwrites it. Pausing keeps the raw file, enables replay and delete, and enables report
     * only after at least one timer tick.
     */
    private fun startRecorder() {

        if (!isRecordingStarted) {
            requireView().findViewById<Button>(R.id.report).isEnabled = false
            requireView().findViewById<Button>(R.id.report).alpha = .6f
            requireView().findViewById<ImageButton>(R.id.btn_deleteRecording).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording).visibility = View.VISIBLE
            enableDeleteRecording(false)
            enablePlayRecording(false)
            requireView().findViewById<LottieAnimationView>(R.id.iv_audioWave).f()
            if (cnt > 0) {
                startRecording(true)
            } else {
                startRecording(false)
            }
        } else {
            stopRecording(false)
            enableDeleteRecording(true)
            enablePlayRecording(true)
            if (requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_audio).progress > 0) {
                requireView().findViewById<Button>(R.id.report).isEnabled = true
                requireView().findViewById<Button>(R.id.report).alpha = 1f
            }
        }
    }

    /**
     * Needs bufferSize from onViewCreated. isRecording is set before the thread starts so that its
     * loop does not exit at once.
     */
    private fun startRecording(append: Boolean) {
        recorder = AudioRecord(
                MediaRecorder.AudioSource.MIC, RECORDER_SAMPLE_RATE,
                RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, bufferSize
        ).also { it.startRecording() }
        isRecording = true

        recordingThread = Thread(
                { writeAudioDataToFile(append) },
                "AudioRecorder Thread"
        ).also { it.start() }
        // timer is null before onViewCreated, and then no seconds are counted.
        timer?.start()
        requireView().findViewById<ImageButton>(R.id.btn_startRecoding).setBackgroundResource(R.drawable.stop_recording_yellow)
        isRecordingStarted = true
        recordingStatusText(getString(R.string.recording))
    }

    /**
     * Undoes playRecording's UI changes, stops polling and playback, and deletes the playback WAV;
     * the raw file is kept.
     */
    private fun stopPlayingRecord() {
        isPlaying = false
        requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_playRecording).visibility = View.INVISIBLE
        requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_audio).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording)
                .setBackgroundResource(R.drawable.ic_play_recording_white)
        enableStartRecording(true)
        enableDeleteRecording(true)
        mHandler.removeCallbacks(updateHandler)
        mPlayer?.stop()

        deleteTempFile(tempRecordPath)
    }

    /**
     * Stops any running recorder. With save, it turns the raw file into a new WAV at mFileName and
     * deletes the raw file; a requested API call runs 500 ms later through a Handler on the
     * calling thread's looper. The UI reset at the end runs whether or not a recorder was active.
     */
    private fun stopRecording(save: Boolean, callApi: Boolean = false) {
        if (null != recorder) {
            // Clearing the flag and joining the thread first lets the writer finish its last read
            // and close the file before the recorder is stopped and released.
            isRecording = false
            recordingThread?.join()
            recorder!!.stop()
            recorder!!.release()
            recorder = null
            recordingThread = null
        }
        if (save) {
            // Each save makes a new timestamped WAV, so mFileName changes every time.
            mFileName = getFilename()
            copyWaveFile(getTempFilename(), mFileName)
            deleteTempFile(getTempFilename())

            Handler().postDelayed({
                if (callApi) {
                    callVoiceSupportApi()
                }
            }, 500)
        }
        isRecordingStarted = false
        timer?.cancel()
        requireView().findViewById<ImageButton>(R.id.btn_startRecoding).setBackgroundResource(R.drawable.ic_start_recording_yellow)
        recordingStatusText(getString(R.string.recording_paused))
        requireView().findViewById<LottieAnimationView>(R.id.iv_audioWave).let {
            it.i = false
            it.e.i()
        }
    }

    /**
     * Runs on the recording thread until isRecording is cleared. Without append, the temp file is
     * truncated first. Only the bytes actually read are written; error codes are not written.
     */
    private fun writeAudioDataToFile(append: Boolean) {
        val data = ByteArray(bufferSize)
        val filename = getTempFilename()
        var os: FileOutputStream? = null
        try {
            // If opening fails, the thread ends at once without reading, and the recorder keeps
            // running until stopRecording.
            os = FileOutputStream(filename, append)
        } catch (e: FileNotFoundException) {
            printTrace(e)
        }

        if (null != os) {
            while (isRecording) {
                val read = recorder!!.read(data, 0, bufferSize)
                if (read > 0) {
                    try {
                        os.write(data, 0, read)
                    } catch (e: IOException) {
                        printTrace(e)
                    }
                }
            }
            try {
                os.close()
            } catch (e: IOException) {
                printTrace(e)
            }
        }
    }

    /**
     * Wires the controls and creates the buffer size, player and timer; the rest of the class
     * assumes this has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView: FrameLayout = requireView().findViewById<FrameLayout>(R.id.root)
        // A tap on the root area tears everything down and closes both the parent dialog and this
        // sheet, while a tap on the content only runs destroy.
        rootView.onOneClick {
            this@GameSendVoiceConcernFragment.destroy()
            (parentFragment as DialogFragment).dismiss()
            this@GameSendVoiceConcernFragment.dismiss()
        }

        val concernContent: ScrollView = requireView().findViewById<ScrollView>(R.id.content)
        concernContent.onOneClick {
            this@GameSendVoiceConcernFragment.destroy()
        }

        // For example, if the device reports 1280 bytes, each read returns up to 320 stereo 16-bit
        // frames, which is 40 ms at 8000 Hz.
        bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLE_RATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING)

        mPlayer = MediaPlayer()
        // Hidden, and its click does nothing, so in this class recording starts only from
        // onRequestPermissionsResult once both grants arrive.
        requireView().findViewById<ImageButton>(R.id.btn_startRecoding).visibility = View.INVISIBLE

        requireView().findViewById<ImageButton>(R.id.btn_startRecoding).onOneClick {
            // the start button has no click action
        }
        // Toggles between replay and stop. After a stop, the status shows the resume text only
        // while a segment is still marked as recording.
        requireView().findViewById<ImageButton>(R.id.btn_playPauseRecording).onOneClick {
            if (!isPlaying) {
                playRecording()
                recordingStatusText(getString(R.string.playing) + "\u2026")
            } else {
                stopPlayingRecord()
                if (isRecordingStarted) {
                    recordingStatusText(getString(R.string.resume_recording))
                }
            }
        }

        // Deletes the saved and playback WAVs and resets the UI. The raw file stays, but the next
        // start overwrites it because cnt is back to zero.
        requireView().findViewById<ImageButton>(R.id.btn_deleteRecording).onOneClick {
            deleteTempFile(mFileName)
            deleteTempFile(tempRecordPath)
            showToast("${getString(R.string.recorder_file_deleted)}")
            resetUI()
        }

        // Each tick adds a second: after 7 ticks the label shows "0.07 sec" and seekbar_audio is
        // at 7.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                cnt++
                cnt.toString()
                recordingTime("0.${String.format("%02d", cnt)} ${getString(R.string.sec)}")
                requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_audio).progress = cnt
            }

            // Saves to mFileName without calling the API.
            override fun onFinish() {
                stopRecording(true)
            }
        }

        // Saves the current raw audio as a WAV and calls the API 500 ms later.
        requireView().findViewById<Button>(R.id.report).onOneClick {
            stopRecording(save = true, callApi = true)
        }

        requireView().findViewById<ImageView>(R.id.back).onOneClick {
            destroy()
        }
    }

    /**
     * After this, mPlayer?. calls do nothing; an updateHandler run still pending catches its own
     * exceptions.
     */
    override fun onDestroyView() {
        mPlayer?.release()
        mPlayer = null
        super.onDestroyView()
    }

    /**
     * Polls every 100 ms while the position is below the duration, with the seek bar's max set to
     * the duration and its progress to the position, both in ms. At the end it calls
     * stopPlayingRecord. Any exception stops the polling, because nothing is reposted.
     */
    private val updateHandler: Runnable = object : Runnable {
        override fun run() {
            try {
                val total = mPlayer?.duration ?: 0
                val current = mPlayer?.currentPosition ?: 0
                requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_playRecording).max = total
                Log.i("Recorder", "handler running. Currnt $current  total $total")
                requireView().findViewById<AppCompatSeekBar>(R.id.seekbar_playRecording).progress = current
                // Position is divided by 1000 ms, so 5000 ms shows "0.05 sec", as while recording.
                val sec = current / 1000
                recordingTime("0.${String.format("%02d", sec)} ${getString(R.string.sec)}")
                if (current < total) {
                    mHandler.postDelayed(this, 100)
                } else {
                    stopPlayingRecord()
                    if (isRecordingStarted) {
                        recordingStatusText(getString(R.string.resume_recording))
                    }
                    Log.i("Recorder", "elseeeeee")
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Stores the report type and users before showing. The sheet is made non-cancelable, so only
     * its own handlers dismiss it.
     */
    fun show(manager: FragmentManager, tag: String?, type: String, reportedUsers: String? = null) {
        this.reportedUsers = reportedUsers
        this.type = type
        isCancelable = false
        super.show(manager, tag)
    }
}
