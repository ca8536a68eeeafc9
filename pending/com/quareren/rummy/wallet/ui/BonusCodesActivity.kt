/*
 * Shows the bonus codes the launching screen passed in and returns the one the user picks.
 * onCreate reads the BonusCodesResponse extra and lists the visible codes of one category in
 * BonusCodesAdapter. Tapping a row or applying a typed code both end in onBonusCodeApplied.
 */
package com.quareren.rummy.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.common.utils.extensions.getUserBoolean
import com.quareren.rummy.common.utils.extensions.handleNavigationBarIcons
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.databinding.ActivityBonusCodesBinding
import com.quareren.rummy.wallet.data.BonusCode
import com.quareren.rummy.wallet.data.BonusCodesResponse

class BonusCodesActivity : AppCompatActivity() {

    private val bonusCodes by lazy {
        intent.getSerializableExtra("BONUS_CODES")
    }

    private val adapter by lazy {
        BonusCodesAdapter(this) {
            onBonusCodeApplied(it)
        }
    }

    private lateinit var binding: ActivityBonusCodesBinding

    /**
     * Sends the chosen code back under "BONUS_CODE" with RESULT_OK, then finishes so the caller
     * receives it.
     */
    private fun onBonusCodeApplied(code: BonusCode) {
        val returnIntent = Intent()
        returnIntent.putExtra("BONUS_CODE", code)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBonusCodesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleNavigationBarIcons(this)
        binding.header.ivBack.onOneClick { finish() }
        binding.header.tvHeaderTitle.text = "Bonus Codes"
        binding.rvBonusOffers.layoutManager = LinearLayoutManager(this)
        binding.rvBonusOffers.adapter = adapter

        val data = (bonusCodes as BonusCodesResponse).data

        // The list keeps only is_visible codes, of category "RD" when the stored flag is true and
        // "FTD" otherwise.
        val list = if (getUserBoolean("IS_FTD_DONE_BY_USER")) {
            data.filter { it.is_visible && it.category == "RD" }.toList()
        } else {
            data.filter { it.is_visible && it.category == "FTD" }.toList()
        }
        adapter.updateItems(list)
        adapter.notifyDataSetChanged()

        binding.applyCoupon.onOneClick {
            val couponCode = binding.etEnterCoupon.text.toString().trim()

            // Uses the same category but no is_visible check, so a hidden code can still be
            // applied by typing it.
            val list = if (getUserBoolean("IS_FTD_DONE_BY_USER")) {
                data.filter { it.category == "RD" }.toList()
            } else {
                data.filter { it.category == "FTD" }.toList()
            }

            if (couponCode.isEmpty()) {
                showToast(this, "Please enter bonus code")
            } else {
                // The input is trimmed and uppercased, then compared exactly, so " welcome "
                // becomes "WELCOME". A stored code with lower-case letters never matches.
                if (couponCode.isNotEmpty() && list.filter { it.code == couponCode.uppercase() }
                        .isEmpty()) {
                    showToast(this, "Please enter valid bonus code")
                } else {
                    hideKeyboard()
                    // This list is non-empty because the check above passed. If several codes
                    // share the text, the first in response order is used.
                    val code = list.filter { it.code == couponCode.uppercase() }
                    onBonusCodeApplied(code[0])
                }
            }
        }
    }
}
