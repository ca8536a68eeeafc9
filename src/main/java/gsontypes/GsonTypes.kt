package gsontypes

import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

// The two steps of kotson's typeToken<T>() (its isWildcard and removeTypeWildcards, internal in
// kotson), which the socket reply parsers call after building a TypeToken themselves.

/** True when every type argument is a wildcard, so the raw type is decoded instead. */
fun ParameterizedType.isList(): Boolean {
    var hasAnyWildCard = false
    var hasBaseWildCard = false
    var hasSpecific = false
    (rawType as Class<*>).typeParameters.forEachIndexed { i, variable ->
        val argument = actualTypeArguments[i]
        if (argument is WildcardType) {
            val hit = variable.bounds.firstOrNull { it in argument.upperBounds }
            if (hit != null) {
                if (hit == Any::class.java) hasAnyWildCard = true else hasBaseWildCard = true
            } else hasSpecific = true
        } else hasSpecific = true
    }
    if (hasAnyWildCard && hasSpecific)
        throw IllegalArgumentException("Either none or all type parameters can be wildcard in $this")
    return hasAnyWildCard || (hasBaseWildCard && !hasSpecific)
}

/** The type with each wildcard argument replaced by its upper bound, recursively. */
fun Type.unwrap(): Type {
    if (this is ParameterizedType) {
        val arguments = actualTypeArguments
            .map { if (it is WildcardType) it.upperBounds[0] else it }
            .map { it.unwrap() }
            .toTypedArray()
        return TypeToken.getParameterized(rawType, *arguments).type
    }
    return this
}
