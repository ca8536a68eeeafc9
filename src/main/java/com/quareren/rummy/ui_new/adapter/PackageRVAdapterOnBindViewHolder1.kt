/*
 * A zero-argument callback that, when invoked, passes its stored package item to the adapter's
 * listener.
 */
package com.quareren.rummy.ui_new.adapter

import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail

internal class PackageRVAdapterOnBindViewHolder1(
    private val adapter: PackageRVAdapter,
    private val item: SubscriptionPackageDetail
) : Function0<Unit> {
    override fun invoke() {
        adapter.listener.invoke(item)
    }
}
