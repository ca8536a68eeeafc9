/*
 * Models an update-check reply as a single info object nested inside a BaseModel subclass.
 */
package com.quareren.rummy.ui.splash_screen.model

import com.quareren.rummy.base.BaseModel

data class CheckUpdateResponse(
    val info: CheckUpdateInfo
) : BaseModel(){
    /**
     * Fields default to false, empty strings or an empty list; only newVersion, productUrl and
     * features also accept null.
     */
    data class CheckUpdateInfo(
        val forceUpdate: Boolean = false,
        val recommendedUpdate: Boolean = false,
        val newVersion: String? = "",
        val productUrl: String? = "",
        val features: String? = "",
        val playstoreDownload: Boolean = false,
        val usegeocoder: Boolean = false,
        val splashImage:String = "",
        val bannedstates:List<String> = emptyList()
    )
}
