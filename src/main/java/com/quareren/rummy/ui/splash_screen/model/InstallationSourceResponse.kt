/*
 * Models an installation-source reply whose nullable fields map to JSON keys; info starts as an
 * empty Info rather than null.
 */
package com.quareren.rummy.ui.splash_screen.model

import com.google.gson.annotations.SerializedName

data class InstallationSourceResponse(

	@field:SerializedName("success")
	var success: Boolean? = null,

	@field:SerializedName("errorCode")
	var errorCode: Int? = null,

	@field:SerializedName("description")
	var description: String? = null,

	@field:SerializedName("info")
	var info: Info? = Info()
)
