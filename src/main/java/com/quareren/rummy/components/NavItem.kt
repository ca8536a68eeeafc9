/*
 * Inflates nav_item into this frame and reads the icon, selected icon, title, icon size and
 * initial selection from NavItem attributes. Selection is applied through the isSelectedd setter,
 * which changes the indicator visibility, the icon drawable and the title font together. A
 * separate green count badge can be shown with a number or hidden.
 */
package com.quareren.rummy.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dip
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.widthHeightRaw

class NavItem(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var icon = 0
    var selectedIcon = 0
    var view: View? = null

    /**
     * This enables me to know whether this item is selected or not
     */
    var isSelectedd = false
        /**
         * Show the indicator that this nav item is the one selected
         * @param selected
         */
        set(selected) {
            // When unselected, the indicator is INVISIBLE rather than GONE, so it keeps its space
            // and the item does not shift when the selection changes.
            view?.findViewById<View>(R.id.indicator)?.visibility = if (selected) VISIBLE else INVISIBLE
            view?.findViewById<ImageView>(R.id.icon)?.let {
                it.setImageResource(if (selected) selectedIcon else icon)
            }
            if (selected) {
                view?.findViewById<TextView>(R.id.title)?.typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_bold)
            } else {
                view?.findViewById<TextView>(R.id.title)?.typeface = ResourcesCompat.getFont(context, R.font.proximanova_regular)
            }
            field = selected
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.NavItem)
        view = LayoutInflater.from(context).inflate(R.layout.nav_item, null)
        // Attribute indices used here are 0 for the icon, 1 for the initial selection, 2 for the
        // selected icon, 3 for the icon size and 4 for the title.
        icon = array.getResourceId(0, 0)
        selectedIcon = array.getResourceId(2, 0)
        view!!.findViewById<TextView>(R.id.title).text = array.getString(4) ?: ""
        // The icon size defaults to 24 dip. A larger size also gives the title wrap-content params
        // with an 8dp top margin and a 4dp bottom margin.
        val size = array.getDimension(3, dip(24).toFloat())
        view!!.findViewById<ImageView>(R.id.icon).run {
            widthHeightRaw(size.toInt(), size.toInt())
        }
        if (size > dip(24)) {
            val layout = LinearLayout.LayoutParams(-2, -2)
            layout.setMargins(0, dpToPx(8), 0, dpToPx(4))
            view!!.findViewById<TextView>(R.id.title).layoutParams = layout
        }
        // This must come after both icon ids are read and the view is inflated, because the setter
        // picks the drawable from them. The false initializer never ran the setter.
        isSelectedd = array.getBoolean(1, false)
        array.recycle()
        addView(view)
    }

    fun getIconView() : View = view!!.findViewById<ImageView>(R.id.icon)

    fun getIconBadgeView() : View = view!!.findViewById<TextView>(R.id.green_count_tv)

    fun hideGreenCountDot() {
        view!!.findViewById<TextView>(R.id.green_count_tv).visibility = View.GONE
    }

    fun showGreenCountDot(count: Int) {
        view!!.findViewById<TextView>(R.id.green_count_tv).text = count.toString()
        view!!.findViewById<TextView>(R.id.green_count_tv).visibility = View.VISIBLE
    }
}
