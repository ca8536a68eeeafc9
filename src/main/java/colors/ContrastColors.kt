package colors

import android.graphics.Color
import androidx.core.graphics.ColorUtils

object ContrastColors {
    /** Black on light colours, white on dark ones. */
    @JvmStatic
    fun textColorFor(color: Int): Int = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
}
