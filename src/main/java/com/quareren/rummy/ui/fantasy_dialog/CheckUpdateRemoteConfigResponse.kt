/*
 * Data class for the app version number and popup-API flag.
 */
package com.quareren.rummy.ui.fantasy_dialog

data class CheckUpdateRemoteConfigResponse(val version_number: String, val call_popup_api: Boolean)
