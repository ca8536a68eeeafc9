package typeutil

/** The same helpers as types.TypeUtils. */
typealias TypeUtils = types.TypeUtils
