/*
 * Shows one saved bank account and lets the user delete it. The account is read from the launching
 * intent's serializable extra and bound to the layout. Tapping delete sends that account's
 * detailId to ManageAccountViewModel. The activity observes the view model's deleteBankAccount
 * result: it always shows the returned message, and on success it sets result code 1 and closes.
 */
package com.quareren.rummy.ui.manage_bank_accounts.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.databinding.ActivityAccConfirmationBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo
import com.quareren.rummy.ui.manage_bank_accounts.viewModel.ManageAccountViewModel

class AccConfirmationActivity : BaseActivity() {
    /**
     * Read on first access; it is null when the extra is absent, and then nothing is bound and the
     * delete tap does nothing.
     */
    private val GET_BANK_DATA: GetBankDetailsInfo? by lazy { intent.getSerializableExtra("GET_BANK_DATA") as GetBankDetailsInfo? }

    private val viewModel by lazy {
        // The view model's activity and context are set to this instance when the lazy value is
        // first created.
        return@lazy ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ManageAccountViewModel::class.java
        ).apply {
            activity = this@AccConfirmationActivity
            context = this@AccConfirmationActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAccConfirmationBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_acc_confirmation)
        binding.lifecycleOwner = this
        if (GET_BANK_DATA != null) {
            binding.data = GET_BANK_DATA!!
        }
        supportActionBar?.hide()
        findViewById<ImageView>(R.id.iv_back).onOneClick {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.bank_acc_title)

        findViewById<TextView>(R.id.tv_deleteAcc).onOneClick {
            if (GET_BANK_DATA != null) {
                viewModel.deleteBankDetails(GET_BANK_DATA!!.detailId)
            }
        }
        viewModel.deleteBankAccount.observe(this, Observer { handleDeleteResult(this, it) })

    }

    /**
     * If the delete fails, the screen stays open so the user can try again.
     */
    private fun handleDeleteResult(activity: AccConfirmationActivity, deleteData: BaseModel) {
        activity.showToast(deleteData.description)
        if (deleteData.success) {
            activity.setResult(1)
            activity.finish()
        }
    }

}
