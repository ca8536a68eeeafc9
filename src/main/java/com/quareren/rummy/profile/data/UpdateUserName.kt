/*
 * Request body carrying the user name to set, built on BaseRequest.
 */
package com.quareren.rummy.profile.data

import com.quareren.rummy.common.base.BaseRequest

class UpdateUserName(var user_name: String = "") : BaseRequest()
