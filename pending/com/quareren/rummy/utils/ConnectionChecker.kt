/*
 * Wraps checkConnection so that assigning a listener starts a check with the stored
 * lifecycleOwner, url and leastLifecycleState.
 */
package com.quareren.rummy.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ConnectionChecker(
    private val lifecycleOwner: LifecycleOwner?,
    private val url: String = "https://www.google.com",
    private val leastLifecycleState: Lifecycle.State = Lifecycle.State.RESUMED
) {

    var connectivityListener: ConnectivityListener? = null
        set(value) {
            if (value != null) {
                // Assigning null skips the check; the callback captures value directly, since
                // field is set only afterwards.
                checkConnection(lifecycleOwner, url, leastLifecycleState) { value.onConnectionState(it) }
            }
            field = value
        }
}
