/*
 * Response handler for the token update that ignores any result, null included.
 */
package com.quareren.rummy.base

internal object UpdateTokenNoOp : (BaseModel?) -> Unit {

    override fun invoke(model: BaseModel?) {}

}
