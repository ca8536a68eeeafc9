/*
 * Turns a leave-table reply into either the success callback or an error snackbar on the game
 * fragment.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack

class LeaveTableCallback(
	private val callback: () -> Unit,
	private val viewModel: PointsGameViewModel
) : (BaseModel?) -> Unit {
	override fun invoke(result: BaseModel?) {
		if (result != null && result.success) callback.invoke()
		else {
			viewModel.gameFragment?.let {
				// Uses the bundled error string when the result is null or its description is
				// null; nothing is shown if no fragment is attached.
				it.showSnack( result?.description
					?: viewModel.getString(R.string.err_in_leaving_table)
				)
			}
		}
	}

}
