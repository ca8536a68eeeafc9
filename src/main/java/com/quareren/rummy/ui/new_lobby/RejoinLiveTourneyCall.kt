/*
 * Callback with no arguments that forwards to the fragment's liveTourneyApiCall.
 */
package com.quareren.rummy.ui.new_lobby

class RejoinLiveTourneyCall(private val fragment: NewLobbyFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.liveTourneyApiCall()
    }
}
