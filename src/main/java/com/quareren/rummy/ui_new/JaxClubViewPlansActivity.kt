/*
 * Shows nothing of its own: onCreate only defers to BaseActivity and sets no content.
 */
package com.quareren.rummy.ui_new

import android.os.Bundle
import com.quareren.rummy.base.BaseActivity

class JaxClubViewPlansActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
