/*
 * Holds one nullable installation source string, read from the JSON key installation_source.
 */
package com.quareren.rummy.ui.splash_screen.model

import com.google.gson.annotations.SerializedName

data class Info(

	@field:SerializedName("installation_source")
	var installationSource: String? = null

)
