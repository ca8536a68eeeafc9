package providers

/** The same failure record as provider.ProviderFailure. */
typealias ProviderFailure = provider.ProviderFailure
