/*
 * Creates the shared socket instances, each a URL paired with a name, plus one network-state
 * receiver, all built on first access to any of them.
 */
package com.quareren.rummy.socket

import com.quareren.rummy.utils.NetworkStateReceiver

val commonSocket = SocketIoInstance("https://livefeed.cardgame.example/", "commonSocket")
val tournamentsGameSocket = SocketIoInstance(
    "https://tourneys.cardgame.example",
    "TourneyGame"
)
val tournamentsSocket = SocketIoInstance(
    "https://tourneys.cardgame.example",
    "tournamentsSocket"
)

val nwReceiver = NetworkStateReceiver()
