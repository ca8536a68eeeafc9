/*
 * Gson TypeToken subclass that captures java.util.Date as its type.
 */
package com.quareren.rummy.ui.game.view

import com.google.gson.reflect.TypeToken
import java.util.Date

    class PoolsGameFragmentOnViewCreated52InvokeTypeToken2 : TypeToken<Date>() {
    }
