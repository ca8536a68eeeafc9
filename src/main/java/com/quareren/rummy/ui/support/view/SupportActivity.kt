/*
 * Drives a support screen where the user picks a topic and sub-topic, types a query or records a
 * voice message, attaches picked images, and submits it all through SupportViewModel.createChat.
 * Spinner choices fill selectedTopic and selectedSubTopic and turn the raise button on or off,
 * while image picks fill the selectedPhotoBitmap and selectedPhotoName lists shown by the
 * attachments adapter. Recording runs on a background thread that streams AudioRecord bytes into a
 * raw temp file while a 60 s CountDownTimer advances cnt; stopping joins that thread, and saving
 * wraps the raw data in a 44-byte WAV header. Playback copies the temp data to a new WAV, plays it
 * through one shared MediaPlayer and polls its position every 100 ms through mHandler. The raise
 * button saves the recording and calls the API 500 ms later, and the API response resets the
 * recorder UI.
 */
package com.quareren.rummy.ui.support.view

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.getBitMapFromUri
import com.quareren.rummy.extensions.getFileName
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.support.adapter.SupportAttachedFilesAdapter
import com.quareren.rummy.ui.support.models.Categories
import com.quareren.rummy.ui.support.models.CreateChatResponse
import com.quareren.rummy.ui.support.viewModel.SupportViewModel
import kotlinx.android.synthetic.main.activity_support.*
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Date

/**
 * Receives TOPIC_LIST and IS_VOICE_MESSAGE through its launching intent; the recording fields
 * below are shared between the main thread and the recording thread.
 */
class SupportActivity : BaseActivity() {

    /**
     * Matched in onActivityResult so that only results from launchPhotoPicker's pick intent are
     * read.
     */
    private val PHOTO_PICKER_REQUEST_CODE = 500
    /**
     * Request code for the storage-only request from requestPermissions; a full grant under it
     * relaunches the photo picker.
     */
    private val REQUEST_WRITE_EXTERNAL_STORAGE = 10
    /**
     * Created on first use with the plain NewInstanceFactory, so the model gets no constructor
     * arguments; activity and context are set on it right after get, before createChat is called
     * or createChatResponse is observed.
     */
    val supportViewModel: SupportViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SupportViewModel::class.java).also {
            it.activity = this
            it.context = this
        }
    }
    /**
     * Kept index-aligned with selectedPhotoName: handleRemoveAttachments removes the same position
     * from both. Entries survive across picks, so each pick adds to the earlier ones, and
     * callCreateChatApi sends the non-null bitmaps.
     */
    val selectedPhotoBitmap = ArrayList<Bitmap?>()
    val selectedPhotoName = ArrayList<String>()
    /**
     * Empty until a real topic is chosen; both values go to createChat, and the sub-topic is
     * cleared whenever a new topic is picked.
     */
    var selectedTopic: String = ""
    var selectedSubTopic: String = ""
    /**
     * The adapter reports the position of a removed attachment through this callback, and
     * handleRemoveAttachments uses it to update both lists.
     */
    private val supportAttachedFilesAdapter: SupportAttachedFilesAdapter by lazy {
        SupportAttachedFilesAdapter(this) {
            handleRemoveAttachments(it)
        }
    }

    /**
     * Written on the main thread by startRecording and stopRecording and read by
     * writeAudioDataToFile's loop on the recording thread; the volatile write of false lets that
     * loop end, so the join in stopRecording can return.
     */
    @Volatile
    private var isRecording = false
    /**
     * True between playRecording and stopPlayingRecord, and decides what the play/pause button
     * does.
     */
    private var isPlaying = false
    /**
     * One player is reused for every playback, reset before each new data source and released in
     * onDestroy.
     */
    private var mPlayer: MediaPlayer? = null
    private var recordingThread: Thread? = null
    private var recorder: AudioRecord? = null
    /**
     * Computed in onCreate; it sizes the AudioRecord, the recording thread's read buffer and the
     * copy buffer in copyWaveFile.
     */
    private var bufferSize = 0
    /**
     * Read lazily from the launching intent; when it is null or empty, topicSpinnerInit is never
     * called.
     */
    private val topicList by lazy {
        intent.getSerializableExtra("TOPIC_LIST") as List<Categories>?
    }
    /**
     * False when the extra is missing, which shows the text query layout instead of the voice
     * layout.
     */
    private val isVoiceMessage by lazy {
        intent.getBooleanExtra("IS_VOICE_MESSAGE", false)
    }

    private var mRecorder: MediaRecorder? = null
    /**
     * Path of the last saved WAV; callCreateChatApi sends it only when cnt is above zero.
     */
    private var mFileName: String = ""
    val REQUEST_AUDIO_PERMISSION_CODE = 1
    /**
     * Written as the bits-per-sample field of the WAV header and used in copyWaveFile's byte rate.
     */
    private val RECORDER_BPP = 16
    private val RECORDER_SAMPLE_RATE = 8000
    private val RECORDER_CHANNELS = 12
    private val RECORDER_AUDIO_ENCODING = 2
    /**
     * True while audio is being captured; startRecorder uses it to switch between starting and
     * pausing, and it decides the status text shown after playback ends.
     */
    var isRecordingStarted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        supportActionBar?.hide()

        // Must run before any AudioRecord or buffer is created, since both take bufferSize.
        bufferSize = AudioRecord.getMinBufferSize(
            RECORDER_SAMPLE_RATE,
            RECORDER_CHANNELS,
            RECORDER_AUDIO_ENCODING
        )
        mPlayer = MediaPlayer()
        tv_tournysTitle.text = getString(R.string.support)
        iv_backTournys.onOneClick {
            onBackPressed()
        }
        tv_recordingTime.text = "0.00 ${getString(R.string.sec)}"
        // Builds the visible labels from each category's topic; topicSpinnerInit then puts the
        // hint at index 0, so spinner position p maps to topicList[p - 1].
        if (!topicList.isNullOrEmpty()) {
            log("topicList", topicList.toString())
            val newTopicList = ArrayList<String>()
            topicList?.forEach { category ->
                newTopicList.add(category.topic)
            }
            topicSpinnerInit(newTopicList, topicList!!)
        }
        // Voice mode centers the attachment row with new wrap-content layout params; text mode
        // keeps the params from the layout.
        if (isVoiceMessage) {
            ll_voiceMsg.visibility = View.VISIBLE
            ll_textMsg.visibility = View.GONE
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = Gravity.CENTER
            }
            ll_attachFiles.layoutParams = layoutParams
        } else {
            ll_voiceMsg.visibility = View.GONE
            ll_textMsg.visibility = View.VISIBLE

        }

        iv_attach.onOneClick {
            launchPhotoPicker()
        }

        // Needs both storage and microphone already granted. Otherwise it only asks for them, and
        // the user must tap again after granting, because the permission result does not start
        // recording.
        btn_startRecoding.onOneClick {
            if (checkRecordingPermissions()) {
                startRecorder()
            } else {
                requestRecordingPermissions()
            }
        }
        // While playing, the same button stops playback; the resume prompt shows only if a capture
        // is still marked as started.
        btn_playPauseRecording.onOneClick {
            if (!isPlaying) {
                playRecording()
                recordingStatusText(getString(R.string.playing) + "…")
            } else {
                stopPlayingRecord()
                if (isRecordingStarted)
                    recordingStatusText(getString(R.string.resume_recording))
            }
        }

        // Deletes the saved WAV and the playback copy. resetUI then zeroes cnt, so the next
        // recording truncates the temp file instead of appending to it.
        btn_deleteRecording.onOneClick {
            deleteTempFile(mFileName)
            deleteTempFile(tempRecordPath)
            showToast(this, getString(R.string.recorder_file_deleted))
            resetUI()
        }
        // Saves the recording to a new WAV and asks for the API call; the createChatResponse
        // observer then resets the UI and shows the result.
        btn_raiseTicker.onOneClick {
            stopRecording(true, true)
        }
        // Each response goes to onCreateChatResponseBody with this activity, which resets the
        // recorder UI before it checks success.
        supportViewModel.createChatResponse.observe(this) { response ->
            onCreateChatResponseBody(this, response)
        }
        // Caps a recording at 60 s. Each 1 s tick advances cnt, which is shown as seconds: cnt 7
        // reads "0.07 sec". When time runs out, the recording is paused as if stop were tapped.
        timer = object : CountDownTimer(60000, 1000) {

            // Each start restarts the full 60 s countdown, while cnt keeps its value from earlier
            // segments; the audio seek bar follows cnt.
            override fun onTick(millisUntilFinished: Long) {
                cnt++
                cnt.toString()
                recordingTime("0.${String.format("%02d", cnt)} ${getString(R.string.sec)}")
                seekbar_audio.progress = cnt
            }

            // Ends capture without writing a WAV and enables play and delete, just as a manual
            // pause in startRecorder does.
            override fun onFinish() {
                stopRecording(false)
                enableDeleteRecording(true)
                enablePlayRecording(true)
            }
        }
    }

    private fun recordingStatusText(text: String) {
        tv_recordingStatus.text = text
    }

    private fun recordingTime(text: String) {
        tv_recordingTime.text = text
    }

    /**
     * Returns the recorder section to its first state; called by the delete button and after every
     * createChat response.
     */
    private fun resetUI() {
        btn_deleteRecording.visibility = View.GONE
        btn_playPauseRecording.visibility = View.GONE
        // This stops any recorder without saving, so no WAV is written from the temp file.
        stopRecording(false)
        recordingStatusText(getString(R.string.click_to_start_recording))
        recordingTime("0.00 ${getString(R.string.sec)}")
        // With cnt at zero, the next startRecorder opens the temp file without append, so earlier
        // audio is dropped.
        cnt = 0
        seekbar_audio.progress = cnt
        isPlaying = false
        isRecordingStarted = false
    }

    /**
     * Plays a copy: the current raw temp data is wrapped into a new timestamped WAV at
     * tempRecordPath, which stopPlayingRecord deletes afterward. Start and delete stay disabled
     * until playback stops.
     */
    private fun playRecording() {
        isPlaying = true
        seekbar_playRecording.visibility = View.VISIBLE
        seekbar_audio.visibility = View.INVISIBLE
        btn_playPauseRecording.setBackgroundResource(R.drawable.ic_stop_record_playing)
        enableStartRecording(false)
        enableDeleteRecording(false)
        tempRecordPath = getFilename()
        copyWaveFile(getTempFilename(), tempRecordPath)
        try {
            val mFileInputStream = File(tempRecordPath)

            // An empty copy only shows a toast; the player is not started and updateHandler is not
            // posted.
            if (mFileInputStream.length() == 0L) {
                Toast.makeText(this, "File length zero .", Toast.LENGTH_SHORT).show()
            } else {
                // reset lets the shared player accept a new data source after an earlier prepare
                // or stop; prepare is synchronous, so start can follow at once.
                mPlayer?.reset()
                mPlayer?.setDataSource(mFileInputStream.absolutePath)
                mPlayer?.prepare()
                mPlayer?.start()
                seekbar_playRecording.progress = 0
                // Starts the 100 ms polling loop in updateHandler, which moves the seek bar and
                // ends playback.
                mHandler.postDelayed(updateHandler, 100)
            }

        } catch (e: IllegalArgumentException) {
            printTrace(e)
        } catch (e: IllegalStateException) {
            printTrace(e)
        } catch (e: IOException) {
            printTrace(e)
        }
    }

    /**
     * Returns true only if storage is already granted; otherwise it also sends the request, whose
     * result is handled under REQUEST_WRITE_EXTERNAL_STORAGE.
     */
    private fun checkPermission(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(applicationContext, WRITE_EXTERNAL_STORAGE)
        return if (result == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            requestPermissions()
            false
        }
    }

    private fun showPermissionDialog() {
        showToast(this, "Allow Permissions")
    }

    /**
     * position comes from the adapter's callback and indexes both lists. notifyItemRangeChanged
     * from that position to the new size makes the rows after it rebind with their shifted
     * positions.
     */
    private fun handleRemoveAttachments(position: Int) {
        selectedPhotoBitmap.removeAt(position)
        selectedPhotoName.removeAt(position)
        log("selectedPhotoBitmap", selectedPhotoBitmap.size)
        supportAttachedFilesAdapter.notifyItemRemoved(position);
        supportAttachedFilesAdapter.notifyItemRangeChanged(position, selectedPhotoBitmap.size);
    }

    /**
     * The picked image comes back to onActivityResult under PHOTO_PICKER_REQUEST_CODE.
     */
    private fun launchPhotoPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setType("image/*")
        startActivityForResult(intent, PHOTO_PICKER_REQUEST_CODE)
    }

    /**
     * Sets the adapter on each call and submits the whole list built up so far, with nulls
     * dropped, together with the names.
     */
    private fun handlePhotoUris(selectedUri: ArrayList<Bitmap?>?, selectedPhotoNames: java.util.ArrayList<String>) {
        selectedUri?.let {
            Log.d("attached_images", it.size.toString())
            rv_attachedFiles.adapter = supportAttachedFilesAdapter
            supportAttachedFilesAdapter.submitList(selectedUri.filterNotNull())
            supportAttachedFilesAdapter.addFileNames(selectedPhotoNames)
        }
    }

    /**
     * Copies the given list so the hint can go at index 0 without changing the category's own
     * list; an empty list leaves only the hint.
     */
    private fun subTopicSpinnerInit(subTopicList: java.util.ArrayList<String>) {
        val newSubTopicList = ArrayList<String>()
        newSubTopicList.addAll(subTopicList)
        newSubTopicList.add(0, getString(R.string.select_topic))
        val categoryAdapter: ArrayAdapter<String> = @SuppressLint("ResourceAsColor")
        object : ArrayAdapter<String>(
            this,
            R.layout.spinner_topic_item,
            newSubTopicList
        ) {
            override fun isEnabled(position: Int): Boolean {
                // Disabling position 0 keeps the hint from being chosen in the drop-down, although
                // the spinner starts on it.
                return if (position == 0) false else true
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view: View = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view
            }
        }

        categoryAdapter.setDropDownViewResource(R.layout.spinner_topic_item)
        spinner_subTopic.adapter = categoryAdapter
        spinner_subTopic.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Also fires for the first position 0 once the adapter is set, which disables the
                // raise button until a real sub-topic is picked.
                val selectedSubTopic = parent.getItemAtPosition(position) as String
                val tv = view as TextView?

                // Set the text color of first item to gray
                // as it is just a hint to the users and don't
                // represent and actual option.
                // Set the other items to black color
                if (position == 0) {
                    tv!!.setTextColor(Color.GRAY);
                } else {
                    tv!!.setTextColor(Color.BLACK);
                }
                // Raising needs a real sub-topic and a non-empty topic that is not the topic hint;
                // for example, a chosen topic with sub-topic position 2 enables it, and going back
                // to position 0 disables it.
                if (selectedSubTopic != getString(R.string.select_topic) && this@SupportActivity.selectedTopic != getString(R.string.select_query) && selectedTopic.isNotEmpty()
                ) {
                    enableRaiseButton(true)
                } else {
                    enableRaiseButton(false)
                }
                // At position 0 this stores the hint text itself as the sub-topic.
                this@SupportActivity.selectedSubTopic = newSubTopicList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Inserts the hint into the caller's list at index 0, which moves every real topic up by one;
     * the selection handler depends on that shift.
     */
    private fun topicSpinnerInit(
        newTopicList: java.util.ArrayList<String>,
        topicList: List<Categories>
    ) {

        newTopicList.add(0, getString(R.string.select_query))
        val categoryAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            this,
            R.layout.spinner_topic_item,
            newTopicList
        ) {
            override fun isEnabled(position: Int): Boolean {
                return if (position == 0) false else true
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view: View = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view
            }
        }

        categoryAdapter.setDropDownViewResource(R.layout.spinner_topic_item)
        spinner_topic.adapter = categoryAdapter
        spinner_topic.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedTopic = parent.getItemAtPosition(position) as String
                // The view can be null here, and then the coloring is skipped.
                if (view != null) {
                    val tv = view as TextView?
                    // Set the text color of first item to gray
                    // as it is just a hint to the users and don't
                    // represent and actual option.
                    // Set the other items to black color
                    if (position == 0) {
                        tv!!.setTextColor(Color.GRAY);
                    } else {
                        tv!!.setTextColor(Color.BLACK);
                    }
                }
                // Example: with topics [A, B], position 2 is B, so topicList[1].subTopics fills
                // the second spinner. Choosing the hint leaves a sub-topic spinner with only its
                // own hint and does not clear selectedTopic.
                if (position > 0) {
                    this@SupportActivity.selectedTopic = newTopicList[position]
                    this@SupportActivity.selectedSubTopic = ""
                    subTopicSpinnerInit(topicList[position - 1].subTopics as ArrayList<String>)
                } else {
                    subTopicSpinnerInit(ArrayList())
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Requests the storage permission
     */
    private fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(WRITE_EXTERNAL_STORAGE),
            REQUEST_WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Handles responses of the storage and recording permission requests
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Under the storage code, the picker is relaunched only if no returned result is a denial;
        // an empty result array also passes this loop.
        when (requestCode) {
            REQUEST_WRITE_EXTERNAL_STORAGE -> {

                var allPermGranted = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allPermGranted = false
                        break
                    }
                }
                if (allPermGranted) {
                    launchPhotoPicker()
                }

            }

            // The audio request lists RECORD_AUDIO first and WRITE_EXTERNAL_STORAGE second, and
            // indexes 0 and 1 follow that order; a denial only shows a toast.
            REQUEST_AUDIO_PERMISSION_CODE -> if (grantResults.isNotEmpty()) {
                val permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (!permissionToRecord || !permissionToStore) {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.permission_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Ends a recording in progress and the playback seek bar's updates.
        stopRecording(false)
        mHandler.removeCallbacks(updateHandler)
        // Releasing frees the shared player, and nulling it turns later ?. calls into no-ops.
        mPlayer?.release()
        mPlayer = null
        super.onDestroy()
    }

    /**
     * A single pick arrives in data.data and a multiple pick in clipData. Each URI is decoded to a
     * bitmap and added, a name is added only when it resolves, and the whole list is then
     * resubmitted to the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && requestCode == PHOTO_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            val mImageUri = data.data
            if (mImageUri != null) {
                val mBitmap = getBitMapFromUri(this, mImageUri)
                mBitmap?.let { selectedPhotoBitmap.add(it) }
                getFileName(this, mImageUri)?.let { selectedPhotoName.add(it) }
            }
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    val bitmap = getBitMapFromUri(this, uri)
                    bitmap?.let { selectedPhotoBitmap.add(it) }
                    getFileName(this, uri)?.let { selectedPhotoName.add(it) }
                }
            }
            handlePhotoUris(selectedPhotoBitmap, selectedPhotoName)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does nothing without RECORD_AUDIO. The AudioRecord is assigned and started before
     * isRecording is set and the writer thread is launched, so the thread's first read finds a
     * running recorder. append true continues the temp file, and false truncates it.
     */
    private fun startRecording(append: Boolean) {
        if (ContextCompat.checkSelfPermission(
                this,
                RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            recorder = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                RECORDER_SAMPLE_RATE,
                RECORDER_CHANNELS,
                RECORDER_AUDIO_ENCODING, bufferSize
            ).apply {
                startRecording()
            }
            isRecording = true
            recordingThread =
                Thread({ onRecordingWriteRequestedBody(this, append) }, "AudioRecorder Thread").apply {
                    start()
                }
            // Each call restarts the 60 s countdown from the beginning.
            timer?.start()
            btn_startRecoding.setBackgroundResource(R.drawable.stop_recording)
            isRecordingStarted = true
            recordingStatusText(getString(R.string.recording))
        }
    }

    /**
     * Order matters: isRecording goes false, then join waits for the writer thread to leave its
     * loop and close the temp file, and only then is the AudioRecord stopped and released, so the
     * thread never reads a released recorder.
     */
    private fun stopRecording(saveLocally: Boolean, callAPI: Boolean = false) {
        recorder?.let {
            isRecording = false
            recordingThread?.join()
            it.stop()
            it.release()
            recorder = null
            recordingThread = null
        }
        // Saving writes a new timestamped WAV to mFileName and deletes the raw temp file. When
        // callAPI is set, the API call runs 500 ms later on a Handler bound to the main looper.
        if (saveLocally) {
            mFileName = getFilename()
            copyWaveFile(getTempFilename(), mFileName)
            deleteTempFile(getTempFilename())
            Handler().postDelayed({ onStopRecordingConfirmedBody(callAPI, this) }, 500)
        }
        // The timer, button image, status text and wave animation are reset on every call, even
        // when no recorder was running.
        isRecordingStarted = false
        timer?.cancel()
        btn_startRecoding.setBackgroundResource(R.drawable.ic_start_recording)
        recordingStatusText(getString(R.string.recording_paused))
        iv_audioWave.apply {
            this.cancelAnimation()
        }
    }

    /**
     * Each call creates the one fixed raw file under the external storage root if it is absent and
     * returns its path, so all recording segments share it.
     */
    private fun getTempFilename(): String {
        val filepath = Environment.getExternalStorageDirectory().path
        val file = File(filepath + "/recording_temp.raw")
        try {
            file.createNewFile()
        } catch (e: IOException) {
            printTrace(e)
        }
        return file.absolutePath
    }

    /**
     * The name includes the current time in milliseconds, so each call yields a new empty file; it
     * is created here so copyWaveFile can append to it.
     */
    private fun getFilename(): String {
        val filepath = Environment.getExternalStorageDirectory().path
        val file = File(
            filepath + "/record_" + Date().time + ".wav"
        )
        try {
            file.createNewFile()
        } catch (e: IOException) {
            printTrace(e)
        }
        return file.absolutePath
    }

    /**
     * A missing file only makes delete return false, and the result is ignored.
     */
    private fun deleteTempFile(filePath: String) {
        val file = File(filePath)
        file.delete()
    }

    // Moves the playback seek bar while the recording is playing
    private val updateHandler = object : Runnable {
        // When the player is null, the elvis defaults make both duration and position 0.
        override fun run() {
            val total: Int = mPlayer?.duration ?: 0
            seekbar_playRecording.max = total
            val currentDuration: Int = mPlayer?.currentPosition ?: 0
            Log.i("Recorder", "handler running. Currnt " + currentDuration + "  total " + total)
            seekbar_playRecording.progress = currentDuration
            // For example, a position of 5000 ms displays as "0.05 Sec", as while recording.
            val currentTime = currentDuration / 1000
            recordingTime("0.${String.format("%02d", currentTime)} Sec")
            // Reposts itself every 100 ms until the position reaches the duration; at the end it
            // runs the same stop path as the button.
            if (currentDuration < total) {
                mHandler.postDelayed(this, 100)
            } else {
                stopPlayingRecord()
                if (isRecordingStarted)
                    recordingStatusText("Click to resume recording")
                Log.i("Recorder", "elseeeeee")
            }
        }
    }
    /**
     * Assigned in onCreate; until then the ?. calls on it do nothing.
     */
    var timer: CountDownTimer? = null

    /**
     * Opens the output in append mode, writes the header over the first 44 bytes, then streams the
     * raw data after it. totalAudioLen adds the input size to the existing output size, and
     * totalDataLen is that plus 36.
     */
    private fun copyWaveFile(inFilename: String, outFilename: String) {
        var `in`: FileInputStream?
        var out: FileOutputStream?
        var totalAudioLen: Long
        var totalDataLen: Long
        val longSampleRate: Long = RECORDER_SAMPLE_RATE.toLong()
        val channels = 2
        // 16 * 8000 * 2 / 8 = 32000 bytes per second.
        val byteRate: Long = (RECORDER_BPP * RECORDER_SAMPLE_RATE * channels / 8).toLong()
        val data = ByteArray(bufferSize)
        try {
            `in` = FileInputStream(inFilename)
            out = FileOutputStream(outFilename, true)
            // For an empty output and 64000 raw bytes, totalAudioLen is 64000 and totalDataLen is
            // 64036.
            totalAudioLen = `in`.channel.size() + out.channel.size()
            totalDataLen = totalAudioLen + 36
            WriteWaveFileHeader(
                out, totalAudioLen, totalDataLen,
                longSampleRate, channels, byteRate, outFilename
            )
            while (`in`.read(data) != -1) {
                out.write(data)
            }
            `in`.close()
            out.close()
        } catch (e: FileNotFoundException) {
            printTrace(e)
        } catch (e: IOException) {
            printTrace(e)
        }
    }

    /**
     * Builds a 44-byte RIFF/WAVE PCM header in which each 32-bit field is stored low byte first,
     * and writes it through a separate RandomAccessFile opened on filePath.
     */
    private fun WriteWaveFileHeader(
        out: FileOutputStream, totalAudioLen: Long,
        totalDataLen: Long, longSampleRate: Long, channels: Int, byteRate: Long,
        filePath: String
    ) {
        val header = ByteArray(44)
        header[0] = 'R'.toByte() // RIFF
        header[1] = 'I'.toByte()
        header[2] = 'F'.toByte()
        header[3] = 'F'.toByte()
        // Example: totalDataLen 64036 (0xFA24) is stored as 0x24, 0xFA, 0x00, 0x00.
        header[4] = (totalDataLen and 0xff).toByte() // RIFF chunk size
        header[5] = (totalDataLen shr 8 and 0xff).toByte()
        header[6] = (totalDataLen shr 16 and 0xff).toByte()
        header[7] = (totalDataLen shr 24 and 0xff).toByte()
        header[8] = 'W'.toByte() // Mark it as type "WAVE"
        header[9] = 'A'.toByte()
        header[10] = 'V'.toByte()
        header[11] = 'E'.toByte()
        header[12] = 'f'.toByte() // Mark the format section 'fmt ' chunk
        header[13] = 'm'.toByte()
        header[14] = 't'.toByte()
        header[15] = ' '.toByte()
        header[16] = 16 // 4 bytes: size of 'fmt ' chunk
        header[17] = 0
        header[18] = 0
        header[19] = 0
        header[20] = 1 // format = 1 for PCM
        header[21] = 0
        header[22] = channels.toByte()
        header[23] = 0
        // The 8000 sample rate (0x1F40) is stored as 0x40, 0x1F, 0x00, 0x00.
        header[24] = (longSampleRate and 0xff).toByte()
        header[25] = (longSampleRate shr 8 and 0xff).toByte()
        header[26] = (longSampleRate shr 16 and 0xff).toByte()
        header[27] = (longSampleRate shr 24 and 0xff).toByte()
        header[28] = (byteRate and 0xff).toByte()
        header[29] = (byteRate shr 8 and 0xff).toByte()
        header[30] = (byteRate shr 16 and 0xff).toByte()
        header[31] = (byteRate shr 24 and 0xff).toByte()
        // 2 * 16 / 8 = 4 bytes per frame.
        header[32] = (2 * 16 / 8).toByte() // block align
        header[33] = 0
        header[34] = RECORDER_BPP.toByte() // bits per sample
        header[35] = 0
        header[36] = 'd'.toByte()
        header[37] = 'a'.toByte()
        header[38] = 't'.toByte()
        header[39] = 'a'.toByte()
        header[40] = (totalAudioLen and 0xff).toByte()
        header[41] = (totalAudioLen shr 8 and 0xff).toByte()
        header[42] = (totalAudioLen shr 16 and 0xff).toByte()
        header[43] = (totalAudioLen shr 24 and 0xff).toByte()
        // Writing at offset 0 puts the header at the start of the file even though copyWaveFile's
        // stream appends, so this must run before the audio data is written.
        val rndaf = RandomAccessFile(filePath, "rw")
        rndaf.seek(0L)
        rndaf.write(header, 0, 44)
        rndaf.close()
    }

    /**
     * Runs on the recording thread. It opens the shared temp file, appending when resuming, and
     * loops over reads until isRecording turns false, then closes the stream before the thread
     * ends and stopRecording's join returns. If the file cannot be opened, it returns at once and
     * nothing is captured.
     */
    private fun writeAudioDataToFile(append: Boolean) { // Write the output audio in byte
        val sData = ByteArray(bufferSize)
        val filePath = getTempFilename()
        var os: FileOutputStream? =null
        try {
                os=FileOutputStream(filePath, append)
        }catch (ex: FileNotFoundException){
            printTrace(ex)
        }

        os?.let { ops->
            while (isRecording) {
                // Only the bytes actually read are written; error codes are skipped.
                val read = recorder!!.read(sData, 0, bufferSize)
                if (read > 0) {
                    try {
                        ops.write(sData, 0, read)
                    } catch (e: IOException) {
                        printTrace(e)
                    }
                }
            }
            try {
                ops.close()
            } catch (e: IOException) {
                printTrace(e)
            }
        }

    }

    /**
     * Works as a toggle. When capture has not started, it shows the controls, disables play and
     * delete during capture and starts recording; when capture is running, it pauses without
     * saving and enables play and delete.
     */
    private fun startRecorder() {
        if (!isRecordingStarted) {
            btn_deleteRecording.visibility = View.VISIBLE
            btn_playPauseRecording.visibility = View.VISIBLE
            enableDeleteRecording(false)
            enablePlayRecording(false)
            iv_audioWave.playAnimation()
            // Example: after 5 ticks, cnt is 5 and the next start appends to the temp file; at 0
            // the file is truncated.
            if (cnt > 0) {
                startRecording(true)
            } else {
                startRecording(false)

            }
        } else {
            stopRecording(saveLocally = false)
            enableDeleteRecording(true)
            enablePlayRecording(true)
        }
    }

    /**
     * A disabled button is dimmed to half alpha; enablePlayRecording and enableDeleteRecording
     * follow the same pattern.
     */
    private fun enableStartRecording(status: Boolean) {
        if (status) {
            btn_startRecoding.isEnabled = true
            btn_startRecoding.alpha = 1f
        } else {
            btn_startRecoding.isEnabled = false
            btn_startRecoding.alpha = 0.5f
        }
    }

    private fun enablePlayRecording(status: Boolean) {
        if (status) {
            btn_playPauseRecording.isEnabled = true
            btn_playPauseRecording.alpha = 1f
        } else {
            btn_playPauseRecording.isEnabled = false
            btn_playPauseRecording.alpha = 0.5f
        }
    }

    private fun enableDeleteRecording(status: Boolean) {
        if (status) {
            btn_deleteRecording.isEnabled = true
            btn_deleteRecording.alpha = 1f
        } else {
            btn_deleteRecording.isEnabled = false
            btn_deleteRecording.alpha = 0.5f
        }
    }

    /**
     * Shows the state with background drawables instead of alpha; the sub-topic selection drives
     * it.
     */
    private fun enableRaiseButton(status: Boolean) {
        if (status) {
            btn_raiseTicker.isEnabled = true
            btn_raiseTicker.setBackgroundResource(R.drawable.button_background)
        } else {
            btn_raiseTicker.isEnabled = false
            btn_raiseTicker.setBackgroundResource(R.drawable.button_disabled)
        }
    }

    /**
     * Recording needs storage as well as the microphone, because the temp and WAV files live in
     * external storage.
     */
    private fun checkRecordingPermissions(): Boolean {
        val permissionCheckStorage =
            ContextCompat.checkSelfPermission(applicationContext, WRITE_EXTERNAL_STORAGE)
        val permissionCheckRecording =
            ContextCompat.checkSelfPermission(applicationContext, RECORD_AUDIO)
        return permissionCheckStorage == PackageManager.PERMISSION_GRANTED && permissionCheckRecording == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The result is handled under REQUEST_AUDIO_PERMISSION_CODE, which reads the results in this
     * array's order.
     */
    private fun requestRecordingPermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE),
            REQUEST_AUDIO_PERMISSION_CODE
        )
    }

    /**
     * Handler() binds to the looper of the thread that creates the activity, the main thread here,
     * so updateHandler runs where views can be changed.
     */
    var mHandler: Handler = Handler()
    /**
     * Seconds counted by the timer. Above zero, it makes startRecorder append and makes
     * callCreateChatApi send mFileName.
     */
    var cnt = 0
    /**
     * Path of the playback WAV copy; each playRecording replaces it and stopPlayingRecord deletes
     * it.
     */
    private var tempRecordPath = ""

    /**
     * Removing updateHandler stops a pending tick from touching the seek bar after playback ends.
     * The playback copy is deleted, but mFileName is kept.
     */
    private fun stopPlayingRecord() {
        isPlaying = false
        seekbar_playRecording.visibility = View.INVISIBLE
        seekbar_audio.visibility = View.VISIBLE
        btn_playPauseRecording.setBackgroundResource(R.drawable.ic_play_recording_white)
        enableStartRecording(true)
        enableDeleteRecording(true)
        mHandler.removeCallbacks(updateHandler)
        mPlayer?.stop()
        deleteTempFile(tempRecordPath)
    }

    /**
     * Sends the saved WAV only when cnt is above zero (otherwise an empty path), all non-null
     * attached bitmaps, both selections, and the typed query or an empty string.
     */
    private fun callCreateChatApi() {
        supportViewModel.createChat(
            if (cnt > 0) mFileName else "",
            selectedPhotoBitmap.filterNotNull(),
            selectedTopic,
            selectedSubTopic,
            true,
            "",
            "",
            if (et_query.text.isNullOrEmpty()) "" else et_query.text.toString(),
            "",
            "",
            ""
        )
    }

    /**
     * Bodies that take the activity as a parameter; they are called from the response observer,
     * the recording thread and the delayed handler.
     */
    companion object {
        /**
         * resetUI runs on every response first. On success with non-null info, the popup's
         * callback finishes the activity; success without info shows nothing, and failure shows
         * the description in a snackbar.
         */
        internal fun onCreateChatResponseBody(
            activity: SupportActivity,
            apiResponse: CreateChatResponse
        ) {
            log("createChatResponse", apiResponse.toString())
            activity.resetUI()
            if (apiResponse.success) {
                val info = apiResponse.info
                if (info != null)
                    activity.showRaiseTicketSuccessPopup(apiResponse.description, info) {
                        activity.finish()
                    }
            } else
                activity.showSnack(apiResponse.description)
        }

        /**
         * Runs on the background thread started in startRecording and blocks there until
         * isRecording turns false.
         */
        internal fun onRecordingWriteRequestedBody(
            activity: SupportActivity,
            append: Boolean
        ) {
            activity.writeAudioDataToFile(append)
        }

        /**
         * Called 500 ms after a local save; only the raise button's path passes callAPI as true.
         */
        internal fun onStopRecordingConfirmedBody(
            callAPI: Boolean,
            activity: SupportActivity
        ) {

            if (callAPI) {
                activity.callCreateChatApi()
            }
        }

    }
}
