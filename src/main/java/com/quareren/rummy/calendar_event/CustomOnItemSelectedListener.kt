/*
 * Adapter-view selection listener that does nothing when an item is picked and only writes a
 * verbose log line when the selection becomes empty.
 */
package com.quareren.rummy.calendar_event

import android.util.Log
import android.view.View
import android.widget.AdapterView

class CustomOnItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Another interface callback
        Log.v(TAG, "onNohingSelected() called.")
    }

    companion object {
        private const val TAG = "OnItemSelectedListener"
    }
}
