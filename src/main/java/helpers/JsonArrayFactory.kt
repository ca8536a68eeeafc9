package helpers

/** The same builders as json.JsonArrayFactory. */
typealias JsonArrayFactory = json.JsonArrayFactory
