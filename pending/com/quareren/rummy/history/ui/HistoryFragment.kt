/*
 * Shows the history screen. onCreateView inflates the history layout, and onViewCreated then
 * inflates a lobby binding into binding. lobbyViewModel is created lazily through viewModels, only
 * on first access.
 */
package com.quareren.rummy.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.quareren.rummy.R
import com.quareren.rummy.databinding.FragmentLobbyBinding
import com.quareren.rummy.lobby.viewmodel.LobbyViewModel

class HistoryFragment : Fragment() {
    private val lobbyViewModel by viewModels<LobbyViewModel>()
    private var binding: FragmentLobbyBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with no parent, so the view comes back unattached and the fragment framework
        // adds it to the container.
        return inflater.inflate(R.layout.fragment_history, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding= FragmentLobbyBinding.inflate(layoutInflater)
    }

}
