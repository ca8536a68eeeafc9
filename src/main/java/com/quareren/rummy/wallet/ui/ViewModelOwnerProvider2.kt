/*
 * Calls ownerProducer and casts the result to ViewModelStoreOwner; a result of any other type
 * throws ClassCastException.
 */
package com.quareren.rummy.wallet.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerProvider2(private val ownerProducer: () -> Any) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
