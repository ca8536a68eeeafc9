/*
 * Wraps the created user's CreateUserInfo payload in a BaseModel subtype.
 */
package com.quareren.rummy.ui.login.models

import com.quareren.rummy.base.BaseModel

data class CreateUserByMobileResponse( val info: CreateUserInfo
) :BaseModel()
