package com.quareren.rummy.game.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.bumptech.glide.Glide
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.clickDelay
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.dip
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.common.utils.extensions.loadGifFromUrlAndPlayOnce
import com.quareren.rummy.common.utils.extensions.memeTimeOut
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.showToolTip
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.data.SkillPointItem
import com.quareren.rummy.game.ui.adapter.MemesAdapter
import com.quareren.rummy.game.ui.adapter.SkillPointsExpandableAdapter
import com.quareren.rummy.game.ui.views.PlayerViews
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    private val playerName: String get() = getUserString("USER_NAME")
    lateinit var binding: ActivityGameBinding
    private lateinit var playerViews: PlayerViews
    private var groupList: List<String>? = null
    private var childList: MutableMap<String, List<SkillPointItem>?>? = null
    private var balloon: Balloon? = null

    private var isUserOptedShow = false



    private val memesAdapter  by lazy { MemesAdapter(this@GameActivity) { meme ->
            binding.rlMemesWindow.performClicked()

            // the game id is sent with a "-0" suffix when it has no sub id yet
            val gameId = binding.tvGameId.text
            // The format is "meme#<gameId>:<joinTable id>:<meme>". A null joinTable puts the text
            // "null" in the id slot.
            gameViewModel.sendMessage("meme#${if (gameId.contains("-")) gameId else "$gameId-0"}:${gameViewModel.joinTable?.id}:$meme")
        } }

    private fun observers(){
        with(gameViewModel){

            cardGroups.observe { cards ->
                    cards?.let {
                        gameViewModel.syncCards(isUserOptedShow)
                        arrangeCards(it)
                        // Buttons are refreshed after the hand is arranged, so they see the new
                        // card groups. Null emissions are skipped entirely.
                        handlingControlButtons()
                    }
                }
        }
    }


    private fun openLeftDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
        // The drawer always opens on the skill points tab. Boosters show only for "pool" games.
        binding.btSkillPoints.performClicked()
        if (gameViewModel.gameInfo.gameType == "pool"){
            binding.btBoosters.visibility = View.VISIBLE
        }else {
            binding.btBoosters.visibility = View.GONE
        }
    }

    private fun playMeme(data : String) {

        // The payload is expected as "playerId:memeId". With no colon the index 1 lookup throws,
        // and anything after a second colon is ignored.
        val splitData = data.split(":")

        val playerId = splitData[0]
        val memeId = splitData[1]


        // An unknown meme id does nothing. If several ids match, only the first is used.
        val memes = gameViewModel.memes.filter {
            it._id == memeId
        }
        if (memes.isNotEmpty()){

            val meme = memes[0]
            // Only "MEME" content plays as a GIF and is removed when it finishes playing. Every
            // other type shows a still image with a description bubble that is removed by the 4000
            // timeout.
            if (meme.content_type == "MEME"){
                val playerData = playerViews.getPlayerView(playerId)

                playerData?.let {

                    // The seat whose id equals playerName is pinned near the bottom centre, for
                    // example deviceWidth / 2 minus 72 dp across and deviceHeight minus 58 dp
                    // down. Other seats follow their player view.
                    val (posX, posY) = if (playerId == playerName) {
                        Pair(GameDimens.deviceWidth / 2f - dpToPx(72), GameDimens.deviceHeight.toFloat() - dpToPx(
                            58
                        )
                        )
                    }else{

                        // Shifted 6 px right of the seat position. The message branch below uses
                        // no shift.
                        Pair(it.position.first + 6, it.position.second)
                    }

                    val memeView = LayoutInflater.from(this@GameActivity)
                        .inflate(R.layout.meme_circular_layout, null)
                    binding.rlMemesPlay.addView(memeView)


                    with(memeView) {
                        x = posX
                        y = posY
                        z = 80f
                        padding()
                        if (playerId == playerName) {
                            widthHeight(116, 50)
                        } else {
                            widthHeight(116, 50)
                        }

                        val gifImageView = findViewById<ImageView>(R.id.meme_circular_iv)
                        // The meme icon is hidden while a meme plays and comes back afterwards
                        // only if the result screen is not showing.
                        binding.ivMemeIcon.visibility = View.GONE
                        gifImageView.loadGifFromUrlAndPlayOnce(meme.image_url) {
                            binding.rlMemesPlay.removeView(memeView)
                            if (binding.flResultScreen.visibility != View.VISIBLE){
                                binding.ivMemeIcon.visibility = View.VISIBLE
                            }
                        }

                        gifImageView.adjustViewBounds = true
                        gifImageView.scaleType = ImageView.ScaleType.CENTER_CROP


                    }
                }
            }
            else{
                val playerData = playerViews.getPlayerView(playerId)

                playerData?.let {

                    val (posX, posY) = if (playerId == playerName) {
                        Pair(GameDimens.deviceWidth / 2f - dpToPx(74), GameDimens.deviceHeight.toFloat() - dpToPx(
                            56
                        )
                        )
                    }else{

                        Pair(it.position.first, it.position.second)
                    }

                    val messageView = LayoutInflater.from(this@GameActivity)
                        .inflate(R.layout.meme_circular_layout2, null)
                    binding.rlMemesPlay.addView(messageView)

                    with(messageView) {
                        x = posX
                        y = posY
                        z = 80f
                        padding()
                        if (playerId == playerName) {
                            widthHeight(50, 50)
                        } else {
                            widthHeight(50, 50)
                        }
                        val messageIvDp = messageView.findViewById<ImageView>(R.id.meme_circular_iv)
                        messageIvDp.adjustViewBounds = true
                        messageIvDp.scaleType = ImageView.ScaleType.CENTER_CROP

                    }
                    binding.ivMemeIcon.visibility = View.GONE
                    val messageIv = messageView.findViewById<ImageView>(R.id.meme_circular_iv)


                    Glide.with(this@GameActivity).load(meme.image_url).into(messageIv)

                    // the description bubble opens to the right near the left edge, else to the left
                    val gifViewLayout =
                        if (posX < binding.rootLayout.dip ( 100 )) LayoutInflater.from(this@GameActivity)
                            .inflate(R.layout.chat_message_layout_right, null)
                        else LayoutInflater.from(this@GameActivity)
                            .inflate(R.layout.chat_message_layout_left, null)

                    binding.rlMemesPlay.addView(gifViewLayout)

                    // The bubble sits 10 to the right of a seat near the left edge. Otherwise it
                    // is placed 197 to the left so it opens towards the table.
                    if (posX < gifViewLayout.dip( 100 )){
                        gifViewLayout.x = posX + gifViewLayout.dip( 10)
                        gifViewLayout.y = posY - gifViewLayout.dip( 18)
                    }else{
                        gifViewLayout.x = posX - gifViewLayout.dip( 197)
                        gifViewLayout.y = posY - gifViewLayout.dip( 10)

                    }


                    // Set one above the image's z of 80 so the bubble draws over the icon.
                    gifViewLayout.z = 81f

                    gifViewLayout.widthHeight(200, 50)

                    val messageTv = gifViewLayout.findViewById<TextView>(R.id.chat_tv1)

                    messageTv.text = meme.description


                    // The image and the bubble are removed together, so neither outlives the
                    // other.
                    memeTimeOut(4000){
                        if (binding.flResultScreen.visibility != View.VISIBLE){
                            binding.ivMemeIcon.visibility = View.VISIBLE
                        }
                        binding.rlMemesPlay.removeView(gifViewLayout)
                        binding.rlMemesPlay.removeView(messageView)
                    }


                }
            }

        }
    }

    private fun listeners() {
        binding.apply {
            llAutoRefill.clickDelay {
                // The tooltip appears only while rounds remain and neither the second nor the
                // third autoReBuyStatus flag is set.
                if ((gameViewModel.roundsCount.substringBefore("/").trim().toIntOrNull() ?: 0) <
                    (gameViewModel.totalRoundsCount.substringBefore("/").trim().toIntOrNull() ?: 0) && !gameViewModel.autoReBuyStatus.third && !gameViewModel.autoReBuyStatus.second){
                    llAutoRefill.showToolTip(this@GameActivity, "Re-buy will be available on ${gameViewModel.totalRoundsCount}/${gameViewModel.totalRoundsCount}") {
                        balloon = it
                    }
                }
            }

            btnRebuy.clickDelay {
                // Unknown or null game types fall back to "P", the same as pool.
                val gameTypeShort = when(gameViewModel.joinTable?.gameType){
                    "points" -> {
                        "PR"
                    }
                    "deals" -> {
                        "D"
                    }
                    "pool" -> {
                        "P"
                    }
                    else -> {
                        "P"
                    }

                }

                confirmPopupPairs = Pair(
                "Amount deducted : ₹${gameViewModel.joinTable?.buy_in_amount}\nThe Game Closes on ${gameViewModel.joinTable?.gameDay?.featuredName} at ${gameViewModel.getPrice()} $gameTypeShort\n"
                , "SEND REQUEST")

                confirmPopup.setLayoutRes(R.layout.fragment_close_button).setBindCallback(this@GameActivity).setOnConfirm {
                    serverLogger("rebuy popup confirmation clicked", gameViewModel.gameId)
                    val gameId = binding.tvGameId.text
                    // The rebuy message uses the same gameId suffix rule as memes, with no meme
                    // part.
                    gameViewModel.sendMessage("rebuy#${if (gameId.contains("-")) gameId else "$gameId-0"}:${gameViewModel.joinTable?.id}")
                }.show(supportFragmentManager, "rebuy_confirm_popup")
            }
        }
    }


    private fun protocols() {
        gameViewModel.callback = { event ->
            val eventName = event.eventName
            if (eventName != "gameSocketStatus") {
                serverLogger("received event in game activity: ${event.eventName}", gameViewModel.gameId)
            }
            try {
                // events are handled on the main thread
                runOnMain {
                    when (eventName) {
                    }
                }
            }catch (ex: Exception){
                // A failing event is still acknowledged before the crash is reported, so one bad
                // event does not hold up acknowledgement of the next.
                gameViewModel.acknowledgeEventProcessed()
                event.eventName.frameCrash(ex)
            }
        }
    }

    private fun processAndSetData(list : List<SkillPointItem>){
        // Bounds are inclusive: a count of 20 lands in the first group, 21 in the second and 41 in
        // the third. A count below 0 or above 80 appears in no group, and a group with no match
        // gets an empty list.
        val groups = listOf("Count 0-20",  "Count 21-40" , "Count 41-80")

        val children: MutableMap<String, List<SkillPointItem>?> = mutableMapOf()
        val dataGroup1 = list.filter { !(it.count < 0 || it.count > 20) } // Group 1 items
        children[groups[0]] = dataGroup1

        val dataGroup2 = list.filter { !(it.count < 21 || it.count > 40) } // Group 2 items
        children[groups[1]] = dataGroup2

        val dataGroup3 = list.filter { !(it.count <41 || it.count > 80) } // Group 3 items
        children[groups[2]] = dataGroup3

        groupList = groups
        childList = children

        val adapter = SkillPointsExpandableAdapter(this, groups , children)
        binding.skillPointsExpView.setAdapter(adapter)

    }

}
