package com.quareren.rummy.lobby.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.common.utils.extensions.showUpdateDialog
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.databinding.ActivityLobbyBinding
import com.quareren.rummy.databinding.MyGamesBottomPopupBinding
import com.quareren.rummy.lobby.data.Table
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LobbyActivity : BaseActivity() {

    private lateinit var binding: ActivityLobbyBinding

    private var lobbyGamesItems = mutableListOf<Any>()

    private var myGamesSheet: BottomSheetDialog? = null

    override fun onResume() {
        super.onResume()
        serverLogger("lobby on resume called")
        if (lobbyViewModel.reconnectionStatus) {
            lobbyViewModel.connectToLobby()
        }
        val table = lobbyViewModel.lobbyGames.value
        if (table != null) {
            // This empties the list the adapter was given before, ahead of swapping in a fresh
            // copy.
            lobbyGamesItems.clear()
            lobbyGamesItems = table.toMutableList<Any>()
            adapter.updateItems(lobbyGamesItems)
        }
        // This runs even when lobbyGames has no value, so the existing items are redrawn.
        adapter.notifyDataSetChanged()
        serverLogger("lobby on resume: current version: 2.67 updated version: ${lobbyViewModel.updatedVersion}")
        // Versions are compared as decimal numbers, so an updatedVersion of 2.7 counts as newer
        // than 2.67 and shows the update dialog.
        if ("2.67".toDouble() < lobbyViewModel.updatedVersion) {
            this.showUpdateDialog()
        }

    }

    fun openLobby() {
        onLobbyClicked()
    }

    fun openWallet() {
        binding.rlNavWallet.performClicked()
    }

    fun showMyGames(selectedItem: Table?) {
        val sheet = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val myGamesBinding: MyGamesBottomPopupBinding =
            MyGamesBottomPopupBinding.inflate(LayoutInflater.from(this@LobbyActivity))
        sheet.setContentView(myGamesBinding.root)
        sheet.window?.statusBarColor = Color.TRANSPARENT
        // With cancel and outside touch disabled, ivClose is the only way this sheet closes.
        sheet.setCancelable(false)
        sheet.setCanceledOnTouchOutside(false)

        val myGames = lobbyViewModel.getMyGames(selectedItem)

        // A null selectedItem fails this check and gets the generic header.
        if (selectedItem?.gameType == "pools") {
            myGamesBinding.tvHeader.text =
                "${selectedItem.poolvalue}" + " Pool - " + "${selectedItem.round.roundCount}" + " Rounds"
        } else {
            myGamesBinding.tvHeader.text = "My Games"
        }

        myGamesBinding.rvMyGames.layoutManager = LinearLayoutManager(this@LobbyActivity)
        myGamesBinding.rvMyGames.adapter = myGamesAdapter
        myGamesAdapter.updateItems(myGames)


        myGamesBinding.ivClose.onOneClick {
            sheet.dismiss()
        }



        // The tab clicks only swap styling; the list stays as myGames in both cases.
        myGamesBinding.tvPoolsButton.onOneClick {
            myGamesBinding.tvPoolsButton.setBackgroundResource(R.drawable.dr_sky_blue_bg_new)
            myGamesBinding.tvPoolsButton.setTextColor(Color.WHITE)
            myGamesBinding.tvPointsButton.setBackgroundResource(R.drawable.dr_transprent_background)
            myGamesBinding.tvPointsButton.setTextColor(Color.BLACK)
        }
        myGamesBinding.tvPointsButton.onOneClick {
            myGamesBinding.tvPointsButton.setBackgroundResource(R.drawable.dr_sky_blue_bg_new)
            myGamesBinding.tvPointsButton.setTextColor(Color.WHITE)
            myGamesBinding.tvPoolsButton.setBackgroundResource(R.drawable.dr_transprent_background)
            myGamesBinding.tvPoolsButton.setTextColor(Color.BLACK)
        }


        // Preselect the pools tab unless only points games are present
        val hasPools = myGames.any { it.gameType == "pools" }
        // The tab handlers above must already be attached, because the default tab is chosen by
        // simulated clicks.
        if (!hasPools) {
            val hasPoints = myGames.any { it.gameType == "points" }
            if (hasPoints) {
                myGamesBinding.tvPointsButton.performClicked()
            } else {
                // An empty list, or one with neither type, still selects the pools tab.
                myGamesBinding.tvPoolsButton.performClicked()
            }

        } else {
            myGamesBinding.tvPoolsButton.performClicked()
        }
        // Only the most recently built sheet is kept here.
        myGamesSheet = sheet



        sheet.show()

    }

    fun updateUserName(username: String, profilePic: String) {
        binding.tvUserName.text = username
        binding.ivNavProfile.loadURL(profilePic)
    }
}
