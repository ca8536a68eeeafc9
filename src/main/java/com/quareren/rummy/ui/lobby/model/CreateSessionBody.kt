package com.quareren.rummy.ui.lobby.model

/** Body of userService/createSession as HomeActivity sends it: the FCM token and the device id. */
data class CreateSessionBody(val clientId: String, val deviceId: String)
