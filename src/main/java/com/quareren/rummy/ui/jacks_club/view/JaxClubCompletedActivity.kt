/*
 * Shows a finished tourney's summary screen, built from a JSON config passed in the launching
 * intent. The config is parsed lazily on first use. onCreate then picks a leaderboard source by
 * isJax: either a callback fetch on jaxViewModel or LiveData observed from the tournament
 * leaderboard view model. Both fill the same RecyclerView. setUpHeader reads only the parsed
 * config to set header text, tint colors and view visibility, and the two date helpers turn the
 * start time into a day-with-suffix string.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.JaxClubCompletedActivityBinding
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.showToolTip
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubCompletedModel
import com.quareren.rummy.ui.new_lobby.view.JaxLeaderboardLobbyBottomSheetFragment
import com.quareren.rummy.ui.tournys.adapters.TournamentsLeaderBoardAdapter
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel
import colors.ContrastColors
import java.text.SimpleDateFormat
import java.util.Locale

class JaxClubCompletedActivity : BaseActivity() {
    lateinit var binding : JaxClubCompletedActivityBinding

    private  val jaxConfig : JaxClubCompletedModel.CompletedInfo by lazy {
        // The !! throws if the activity was started without the TourneyConfig extra; because the
        // property is lazy, that happens at its first read in onCreate.
        val json = intent.getStringExtra("TourneyConfig")!!.toJsonTree()
        // If parsing the unwrapped string fails, the catch maps the original tree as it is.
        try {
            // a JSON string primitive is unwrapped and parsed again before mapping
            getGson().fromJson<JaxClubCompletedModel.CompletedInfo>(
                if (!json.isJsonObject && !json.isJsonArray) json.string.toJsonTree() else json
            )
        } catch (e: Exception) {
            getGson().fromJson<JaxClubCompletedModel.CompletedInfo>(json)
        }
    }
    private val tourneyLeaderBoardViewModel: TournysLeaderBoardViewModel by store()

    /**
     * Turns an ISO-like timestamp into a form like "22nd Mar | 06:05PM". The suffix sits inside
     * quotes in the pattern, so it is printed as literal text. Any failure returns the input
     * unchanged, including a string too short for getDaySuffix's substring.
     */
    private fun convertDateTimeFormat(inputDate: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val parsedDate = inputFormat.parse(inputDate)
            val daySuffix = getDaySuffix(inputDate)
            val outputFormat = SimpleDateFormat("d'$daySuffix' MMM | hh:mma", Locale.ENGLISH)
            outputFormat.format(parsedDate)
        } catch (e: Exception) {
            inputDate
        }
    }

    /**
     * Reads the day from characters 8–9 of the timestamp. The 11..13 range is checked first so
     * those days get "th" and not st/nd/rd. For example, 22 gives 22 % 10 = 2, so "nd".
     */
    private fun getDaySuffix(inputDate: String): String {
        val day = inputDate.substring(8, 10).toInt()
        return when {
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView(this,R.layout.jax_club_completed_activity)

        findViewById<TextView>(R.id.tv_tournysTitle).text = "Tourney History"
        findViewById<AppCompatImageView>(R.id.iv_backTournys).setOnClickListener {
            finish()
        }

        jaxConfig.userRanks.forEach {
            it.wonAmt
        }

        if (jaxConfig.config.isJax){
            // The callback sets a fresh layout manager and adapter on each result it delivers.
            jaxViewModel.getJaxLeaderboard(jaxConfig.config.id,jaxConfig.config.winning_configuration){
                binding.jaxRv.layoutManager = LinearLayoutManager(this)
                binding.jaxRv.adapter = JaxLeaderboardAdapter().apply {
                    submitList(it.info)
                }
            }
        }else{
            // This runs only when planDetails and its _id are both non-null; otherwise the list is
            // left empty.
            jaxConfig.config.planDetails?._id?.let {
                tourneyLeaderBoardViewModel.getTournamentLeaderbaord( jaxConfig.config.id, it)
                // The observer is tied to this activity's lifecycle. Only a non-empty list
                // replaces the adapter, so an empty or null result keeps whatever is already
                // shown.
                tourneyLeaderBoardViewModel.tournamentLeaderbaordInfoList.observe(this) {
                    if (it.isNullOrEmpty()) {

                    }else{
                        binding.jaxRv.layoutManager = LinearLayoutManager(this)
                        binding.jaxRv.adapter =
                            TournamentsLeaderBoardAdapter(gameFormat = "pools").apply {
                                submitList(it)
                            }
                    }

                }
            }

        }




        // The header is built right away from the config, without waiting for either leaderboard
        // request.
        setUpHeader()
    }

    private fun setUpHeader(){




        Glide.with(this).load(R.drawable.jax_club_trophy).into(binding.jaxClubHeader.ivTrophy)



        binding.jaxClubHeader.ivJaxType.loadURL(jaxConfig.config.jax_type_img,R.drawable.jax_20)
        binding.jaxClubHeader.prize.text = jaxConfig.config.prizepool.toDecimalFormat()
        binding.jaxClubHeader.tvTourneyId.text = "Tourney ID #${jaxConfig.config.jax_tourney_id}"
        binding.jaxClubHeader.tvMaxEntries.text = "Entry : ₹${jaxConfig.config.default_price.convertTorounded()}"
        binding.jaxClubHeader.ivInformation.setOnClickListener {
            binding.jaxClubHeader.ivInformation.showToolTip(this,"Max. No. of Entries for this game ${jaxConfig.config.per_user_count}")
        }

        // An empty jax_color falls back to white for the header background and separator tint.
        val color =  if (jaxConfig.config.jax_color.isNotEmpty())  Color.parseColor(jaxConfig.config.jax_color) else  Color.WHITE

        binding.jaxClubHeader.rlRoot.background.setTint(color)

        // The label is tinted with a text color picked from the background color by
        // ContrastColors.
        val textColor = ContrastColors.textColorFor(color)

        binding.jaxClubHeader.ivLabel.background.setTint(textColor)

        binding.jaxClubHeader.tvEntryFee.text = jaxConfig.config.jax_tag
        binding.jaxClubHeader.tourneySep.background.setTint(color)


        binding.jaxClubHeader.tvBuyInNumber.text = "${jaxConfig.totalJoins.toDecimalFormat()}/${jaxConfig.config.available_codes.toDecimalFormat()} "



        // More than one usage swaps the type image for an entry badge, so 3 usages shows "E3".
        if (jaxConfig.config.userUsages > 1){
            binding.jaxClubHeader.typeImg.visibility = View.GONE
            binding.jaxClubHeader.entryCount.visibility = View.VISIBLE
            binding.jaxClubHeader.entryCount.text = "E${jaxConfig.config.userUsages}"
        }else{
            binding.jaxClubHeader.typeImg.visibility = View.VISIBLE
            binding.jaxClubHeader.entryCount.visibility = View.GONE
        }

        if (jaxConfig.config.isJoined){
            if (jaxConfig.config.isJax){
                // Games played are the tokens used so far divided by tokens per game. For example,
                // tokens 100, first data entry 40 and gameTokens 20 give (100 − 40) / 20 = 3, and
                // the total is 100 / 20 = 5, so the text reads "3/5 Games".
                val counter = jaxConfig.config.let {
                    (it.tokens - it.data.first().tokens) / it.gameTokens
                }
                binding.jaxClubHeader.tvGamesCounter.text = "${counter}/${jaxConfig.config.tokens/jaxConfig.config.gameTokens} Games"
            }
        }else{
            binding.jaxClubHeader.tvGamesCounter.text = "Play ${jaxConfig.config.tokens/jaxConfig.config.gameTokens} Games"
        }

        // Jax tourneys show the play-N-games row, and the others show their level count instead.
        if (jaxConfig.config.isJax){
            binding.jaxClubHeader.llPlayNGames.visibility = View.VISIBLE
            binding.jaxClubHeader.tvLevel.visibility = View.GONE
        } else{
            binding.jaxClubHeader.llPlayNGames.visibility = View.GONE
            binding.jaxClubHeader.tvLevel.visibility = View.VISIBLE
            binding.jaxClubHeader.tvLevel.text = "Levels: ${jaxConfig.config.levels}"
        }
        binding.jaxClubHeader.timeTv.text =  convertDateTimeFormat(  jaxConfig.config.game_start_time)


    }

    /**
     * Opens the leaderboard bottom sheet using only the config part of the given info, shown with
     * an empty fragment tag.
     */
    fun showLeaderBoardBottomSheet(tokenInfo : JaxClubCompletedModel.CompletedInfo){
        JaxLeaderboardLobbyBottomSheetFragment.newInstance(tokenInfo.config).show(supportFragmentManager,"")
    }
}
