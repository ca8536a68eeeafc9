/*
 * Type token IncreaseTimerAckCallback uses to parse ack payloads as JsonElement.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class IncreaseTimerResponseToken : TypeToken<JsonElement>() {}
