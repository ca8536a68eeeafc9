/*
 * Scratch-card reply whose info field holds a non-null ScratchCardInfo.
 */
package com.quareren.rummy.ui.offers.model

data class ScratchCardResponse(
  val success : Boolean,
  val errorCode : Int,
  val errorDesc : String,

  val info : ScratchCardInfo,
)
