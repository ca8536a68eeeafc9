package provider

import android.app.Application

/**
 * Vita's start-up record and failures: [instance] holds the application (set once under [lock]
 * in MyApplication.onCreate); the functions end a view-model lookup whose owner Vita cannot serve.
 */
class ProviderFailure(val application: Application) {
    companion object {
        @JvmField
        val lock = Any()

        @JvmStatic
        var instance: ProviderFailure? = null

        /** The owner scope failed (neither a single, shared nor global owner). */
        @JvmStatic
        fun fail(): Nothing = throw IllegalStateException("Vita: the view model owner is not valid")

        /** No owner scope was set. */
        @JvmStatic
        fun raise(): Nothing = throw IllegalStateException("Vita: no view model owner was set")

        /** The owner scope is of a kind Vita does not serve. */
        @JvmStatic
        fun unsupported(): Nothing = throw UnsupportedOperationException("Vita: unsupported view model owner")
    }
}
