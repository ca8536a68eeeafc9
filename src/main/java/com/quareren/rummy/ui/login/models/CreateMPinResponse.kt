/*
 * Wraps a CreateMPinInfo payload in a type that extends BaseModel.
 */
package com.quareren.rummy.ui.login.models

import com.quareren.rummy.base.BaseModel

data class CreateMPinResponse(  val info: CreateMPinInfo) :BaseModel()
