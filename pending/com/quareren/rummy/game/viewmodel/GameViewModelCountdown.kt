package com.quareren.rummy.game.viewmodel

import com.quareren.rummy.extensions.serverLogger
import kotlinx.coroutines.delay

// Counts down once per second; when 5 seconds remain, requests the next game and stops the timer.
suspend fun GameViewModel.runCountdown(totalTime: Long) {
    var time = totalTime
    while (time > 0) {
        serverLogger("result end timer running: $time", gameId)
        // A totalTime of 10 sends after five 1-second waits; a start below 5 never sends.
        if (time.toInt() == 5) {
            serverLogger("result end timer is 5 and sending next game request", gameId)
            sendMessage("nextgame#${gameId}:${joinTable?.id}")
            cancelTimer()
            break
        }
        delay(1000)
        time--
    }
}
