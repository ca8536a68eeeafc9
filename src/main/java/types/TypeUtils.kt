package types

import com.github.salomonbrys.kotson.isWildcard as kotsonIsWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards as kotsonRemoveTypeWildcards
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Kotson's type-token helpers: the Gson type for a TypeToken, without wildcards. */
object TypeUtils {
    @JvmStatic
    fun isWildcard(type: ParameterizedType): Boolean = type.kotsonIsWildcard()

    @JvmStatic
    fun removeTypeWildcards(type: Type): Type = kotsonRemoveTypeWildcards(type)

    @JvmStatic
    fun stripWildcards(type: Type): Type = kotsonRemoveTypeWildcards(type)

    @JvmStatic
    fun removeWildcards(type: Type): Type = kotsonRemoveTypeWildcards(type)

    /** The raw type for a wildcard parameterized type, else the type without wildcards. */
    @JvmStatic
    fun resolveType(type: Type): Type =
        if (type is ParameterizedType && type.kotsonIsWildcard()) type.rawType else kotsonRemoveTypeWildcards(type)

    @JvmStatic
    fun toRawClass(type: Type): Type = if (type is ParameterizedType) type.rawType else type

    @JvmStatic
    fun shouldUseRawType(type: Type): Boolean = type is ParameterizedType && type.kotsonIsWildcard()
}
