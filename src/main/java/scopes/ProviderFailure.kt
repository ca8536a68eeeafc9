package scopes

/** The same failure record as provider.ProviderFailure. */
typealias ProviderFailure = provider.ProviderFailure
