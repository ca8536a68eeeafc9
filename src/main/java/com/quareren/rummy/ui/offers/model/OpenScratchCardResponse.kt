/*
 * Result of opening a scratch card; info is declared nullable.
 */
package com.quareren.rummy.ui.offers.model

data class OpenScratchCardResponse(
  val success : Boolean,
  val errorCode : Int,
  val errorDesc : String,
  val info : TotalScratchCards?,
)
