package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import json.JsonPaths

class PointsGameAlertAction(private val viewModel: PointsGameViewModel, private val anyModel: AnyModel): () -> Unit{

    /**
     * Text comes from data.title and data.description, the fourth label is empty, and any answer
     * finishes gameFragment.
     */
    override fun invoke(){
        // The remaining alert options keep their defaults; only the dialog callback is supplied.
        viewModel.gameFragment?.gameAlert(JsonPaths.stringAt(anyModel, "data", "title"), JsonPaths.stringAt(anyModel, "data", "description"),  viewModel.getString(R.string.ok), "") { confirmed, dialog -> PointsGameConfirmDialogFallbackAction(viewModel)(confirmed, dialog) }
    }
}
