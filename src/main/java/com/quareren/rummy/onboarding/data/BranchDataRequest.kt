/*
 * Builds a request that holds device identifiers plus branch data copied out of a JSONObject
 * through setBranchData.
 */
package com.quareren.rummy.onboarding.data

import com.quareren.rummy.common.base.BaseRequest
import org.json.JSONObject

class BranchDataRequest(
    var aaid: String = "",
    var device_id: String = "",
    var branch_data: Map<String, Any> = mapOf()
) : BaseRequest() {
    fun setBranchData(jsonObject: JSONObject) {
        this.branch_data = jsonObject.toMap()
    }

    /**
     * Copies only top-level entries, so nested objects or arrays stay as JSON values and an empty
     * object gives an empty map.
     */
    private fun JSONObject.toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        for (key in keys()) {
            val value = get(key)
            map[key] = value
        }
        return map
    }
}
