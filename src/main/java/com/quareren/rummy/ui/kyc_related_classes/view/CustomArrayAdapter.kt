/*
 * Adapter that renders each MyModel as a name plus an image, using the same documents_item row for
 * both the closed view and the drop-down list. Each row reuses convertView when one is given. The
 * model's id serves both as the image to load and as the row id.
 */
package com.quareren.rummy.ui.kyc_related_classes.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.quareren.rummy.R
import com.quareren.rummy.utils.loadImage

class CustomArrayAdapter(context: Context, resource: Int, var items: List<MyModel>) :
    ArrayAdapter<MyModel>(context, resource, items) {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * getItem is asserted non-null, so a position with no backing item throws instead of drawing
     * an empty row.
     */
    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.documents_item, container, false)
        view.findViewById<TextView>(R.id.tvDocument).text = getItem(position)!!.name
        view.findViewById<ImageView>(R.id.ivDocument).loadImage(getItem(position)!!.id)
        return view
    }

    /**
     * Binds exactly as getView does, so the open list shows the same name and image as the
     * selected item.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.documents_item, parent, false)
        view.findViewById<TextView>(R.id.tvDocument).text = getItem(position)!!.name
        view.findViewById<ImageView>(R.id.ivDocument).loadImage(getItem(position)!!.id)
        return view
    }

    /**
     * Widens the model's Int id to the Long the adapter API expects.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

}
