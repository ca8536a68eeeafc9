/*
 * Shows a support chat list where each row is either a system reply or a user message (text, audio
 * or image), and plays audio messages one at a time through one shared MediaPlayer. A tap on a
 * row's play button either pauses or resumes the current player, or releases it and calls
 * startMediaPlayer, which prepares the source asynchronously and refreshes the row from its
 * prepared listener. The adapter keeps mediaPlayer, playingPosition, playingHolder and isPrepared
 * as state shared by all rows, and updatePlayingView and updateNonPlayingView redraw a row from
 * that state. While audio plays, a Handler posts itself a message every 100 ms so handleMessage
 * can move the seek bar, and stopPlayer lets the owner release the player.
 */
package com.quareren.rummy.ui.support.adapter

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.support.models.ChatSummary
import com.quareren.rummy.utils.loadImage
import com.quareren.rummy.utils.loadImageNoPlaceHolder

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

class SupportChatAdapter(val chatSummaryList:List<ChatSummary>) :   RecyclerView.Adapter<SupportChatAdapter.AudioItemsViewHolder>(),
    Handler.Callback {

    /**
     * The one player shared by all rows; it is null when nothing is loaded.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The row that currently shows the playback controls; onViewRecycled and onBindViewHolder move
     * or clear it as views change.
     */
    private var playingHolder: AudioItemsViewHolder? = null
    /**
     * Set only in the prepared listener and cleared before each new source; duration,
     * currentPosition, pause and start are only used while it is true.
     */
    private var isPrepared = false
    val demoFIle ="https://www.soundhelix.com/examples/mp3/SoundHelix-Song-1.mp3"
    /**
     * Adapter position of the item being played, or -1 when none; it is compared with
     * adapterPosition on a tap and with position on bind.
     */
    private var playingPosition = -1
    /**
     * Because this adapter is the callback, the delayed messages sent through this Handler arrive
     * in handleMessage.
     */
    private val uiUpdateHandler = Handler(this)
    /**
     * Resets the old row's controls before freeing the player, then clears the position so the
     * next tap on any row starts a fresh player.
     */
    private fun releaseMediaPlayer() {
        if (playingHolder != null) updateNonPlayingView(playingHolder)
        mediaPlayer?.release()
        mediaPlayer = null
        playingPosition = -1
    }
    /**
     * Builds a new player on each call, with listeners attached first so that both completion and
     * error end in releaseMediaPlayer. A non-null file is used over uri.
     */
    private fun startMediaPlayer(uri: String, file: File?) {
        //open mediaplayer for a file from storage or a url
        mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener { releaseMediaPlayer() }
            setOnPreparedListener { isPrepared = true; it.start(); updatePlayingView() }
            setOnErrorListener { _, _, _ -> releaseMediaPlayer(); true }
        }
        isPrepared = false
        mediaPlayer?.reset()
        try {
            if (file != null) mediaPlayer?.setDataSource(file.absolutePath)
            else mediaPlayer?.setDataSource(uri) //for url
            // prepareAsync() returns at once; playback starts and the view is refreshed once the
            // source is ready, so duration and currentPosition are only read after that.
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            // An exception from setDataSource or prepareAsync is logged and the player is
            // released, so the row returns to its idle look.
            e.message?.let { log(it) }
            releaseMediaPlayer()
        }
    }
    @SuppressLint("WrongViewCast")
    inner class AudioItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),

        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
        var ivPlayPause: ImageView
        var sbProgress: SeekBar
        var voiceLoader: ProgressBar?

        override fun onClick(v: View) {
            // A tap on the current item toggles it without rebuilding the player; for example,
            // with playingPosition 3, a tap on row 3 pauses if playing and starts otherwise.
            if (adapterPosition == playingPosition) {
                voiceLoader?.visibility=View.VISIBLE
                //this row is already the current playing item, just pause or resume it
                val mediaPlayer = if (isPrepared) mediaPlayer else null
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) mediaPlayer?.pause() else mediaPlayer?.start()
            } else {
                //set position of current playing item
                playingPosition = adapterPosition
                //if there is already player, release it
                if (mediaPlayer != null) {
                    if (playingHolder != null) updateNonPlayingView(playingHolder)
                    mediaPlayer?.release()
                    mediaPlayer = null
                }
                //set current selected row as playingHolder and update this view
                playingHolder = this
                //if it is a recorded file that still exists, play it from storage
                if (!chatSummaryList[playingPosition].audio_name.isNullOrEmpty()){
                            chatSummaryList[playingPosition].audio_name?.let {
                                val file = File(it)
                                if (file.exists()) startMediaPlayer("", file) else chatSummaryList[playingPosition].audio?.let { audio -> startMediaPlayer(audio, null) }
                            }
                        }else{
                    chatSummaryList[playingPosition].audio?.let { startMediaPlayer(it, null) }
                        }
            }
            // Before preparation this shows the play icon and a zero range; the prepared listener
            // calls it again once playback starts.
            updatePlayingView()
        }

        /**
         * Only user drags seek. Progress set by handleMessage has fromUser false, so it does not
         * feed back into seekTo, and progress is in milliseconds because max is the duration.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser && isPrepared) mediaPlayer?.seekTo(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {

        }

        init {
            ivPlayPause = itemView.findViewById(R.id.iv_playChatAudio)
            ivPlayPause.setOnClickListener(this)
            sbProgress = itemView.findViewById(R.id.seekbar_chat)
            sbProgress.setOnSeekBarChangeListener(this)
            voiceLoader = itemView.findViewById(R.id.voice_loader)

        }

    }

    override fun getItemCount(): Int = chatSummaryList.size
    /**
     * Copies the player position into the current row and posts itself again 100 ms later, about
     * 10 updates a second, until updatePlayingView or updateNonPlayingView removes the message.
     * Other message codes return false.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_UPDATE_SEEK_BAR) {
            playingHolder?.sbProgress?.progress = mediaPlayer?.currentPosition ?: 0
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100) // 10 updates in 1 sec(1000 millisec)
            return true
        }
        return false
    }

    /**
     * Does nothing when no player exists.
     */
    fun stopPlayer() {
        if (mediaPlayer != null) releaseMediaPlayer()
    }

    override fun onBindViewHolder(holder: AudioItemsViewHolder, position: Int) {
        // While this flag is off, the holder is not put back into the pool for reuse at another
        // position.
        holder.setIsRecyclable(false)
        // Rebinding the current item makes this holder playingHolder again, so seek bar updates go
        // to the visible row.
        if (position == playingPosition) {
            playingHolder = holder
            updatePlayingView()
        } else updateNonPlayingView(holder)

        val chatSummary = chatSummaryList[position]
        // A SYSTEM sender shows the support layout with a fixed avatar; any other sender shows the
        // user layout, filled from the stored USER_PIC and USER_NAME values.
        if (chatSummary.sender == "SYSTEM"){
            holder.itemView.findViewById<View>(R.id.rl_systemReplay).visibility=View.VISIBLE
            holder.itemView.findViewById<View>(R.id.rl_userReplay).visibility=View.GONE
            val iv_systemPic = holder.itemView.findViewById<CircleImageView>(R.id.iv_systemPic)
            iv_systemPic.loadImage(R.drawable.ic_chat_support_executive)
            holder.itemView.findViewById<TextView>(R.id.tv_systemReplay).text = chatSummary.text
        }else{
            holder.itemView.findViewById<View>(R.id.rl_systemReplay).visibility=View.GONE
            holder.itemView.findViewById<View>(R.id.rl_userReplay).visibility=View.VISIBLE
            val iv_userPic = holder.itemView.findViewById<CircleImageView>(R.id.iv_userPic)
            iv_userPic.loadImage(retrieveString("USER_PIC"))
            holder.itemView.findViewById<TextView>(R.id.tv_userName).text = retrieveString("USER_NAME")
                // Only the part for the message type is made visible; a msg_type that matches none
                // of these shows no part here.
                when (chatSummary.msg_type) {
                "TEXT" ->{
                    holder.itemView.findViewById<TextView>(R.id.tv_userReplay).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_userReplay).text = chatSummary.text
                }
                "AUDIO" ->{
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_audioReplay).visibility = View.VISIBLE
                }
                "IMAGES" ->{
                    holder.itemView.findViewById<CardView>(R.id.cv_attachementFiles).visibility = View.VISIBLE
                    val _systemPic = holder.itemView.findViewById<ImageView>(R.id.iv_chatAttachements)
                    _systemPic.loadImageNoPlaceHolder(chatSummary.image)
                }
            }
        }

    }

    /**
     * Cancels the seek bar loop only when this is the current row, so redrawing another row leaves
     * the active loop running; the bar is then disabled and zeroed.
     */
    private fun updateNonPlayingView(holder: AudioItemsViewHolder?) {
        if (holder == playingHolder) uiUpdateHandler.removeMessages(
            MSG_UPDATE_SEEK_BAR
        )
        holder?.sbProgress?.isEnabled = false
        holder?.sbProgress?.progress=0
        holder?.ivPlayPause?.setImageResource(R.drawable.ic_play_recording_white)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updatePlayingView() {
      try {
          // The player is read only once prepared; before that, max and progress are both set to
          // 0.
          val mediaPlayer = if (isPrepared) mediaPlayer else null
          playingHolder?.voiceLoader?.visibility=View.GONE
          playingHolder?.sbProgress?.max = mediaPlayer?.duration ?: 0
          playingHolder?.sbProgress?.progress = mediaPlayer?.currentPosition ?: 0
          playingHolder?.sbProgress?.isEnabled = true
          // While playing, this starts the 100 ms loop and shows the stop icon; otherwise,
          // including right after a pause from onClick, it cancels the loop.
          if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
              uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100) // 10 updates in 1 sec(1000 millisec)
              playingHolder?.ivPlayPause?.setImageResource(R.drawable.ic_stop_record_playing)
          } else {
              uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR)
              playingHolder?.ivPlayPause?.setImageResource(R.drawable.ic_play_recording_white)
          }
      }catch (e:Exception){
          e.message?.let { log(it) }
      }
    }

    /**
     * When the playing row's view is recycled, its controls are reset and it is detached, so
     * handleMessage stops writing into a view used elsewhere; playback itself is not stopped.
     */
    override fun onViewRecycled(holder: AudioItemsViewHolder) {
        super.onViewRecycled(holder)
        if (playingPosition == holder.adapterPosition) {
            updateNonPlayingView(playingHolder)
            playingHolder = null
        }
    }

    companion object {
        /**
         * Message code that marks the seek bar tick in handleMessage and in removeMessages.
         */
        private const val MSG_UPDATE_SEEK_BAR = 1845
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioItemsViewHolder {
        return AudioItemsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_items, parent, false))
    }

}
