/*
 * Shows the user's level-up ladder as a three-column grid, animates progress toward the next
 * level, and lets the user claim a level's cashback. The view model's level details feed
 * createCardList, which builds the cards and sets the previous and next level fields that the
 * progress text and bar then read. Tapping a card starts a claim and watches the claim result,
 * showing one popup per result. Dismissing the popup resets the popup counter and reloads level
 * details, so the grid is rebuilt by the same observer.
 */
package com.quareren.rummy.ui.subscription.view

import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.databinding.ActivityClaimLevelsBinding
import com.quareren.rummy.databinding.ItemLevelBinding
import com.quareren.rummy.databinding.LevelUpClaimPopupBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.subscription.adapter.JaxLevelAdapter
import com.quareren.rummy.ui.subscription.model.CardDetails
import com.quareren.rummy.ui.subscription.model.LevelConfig
import com.quareren.rummy.ui.subscription.model.UserLevel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.utils.EasyBindingAdapter

class ClaimLevels : BaseActivity(), JaxLevelAdapter.ItemClicked  {

    /**
     * Lazy, so the view model is first created and given this activity as its activity and context
     * at the getLevelUpDetails call in onCreate.
     */
    val jaxSubscriptionViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(JaxSubscriptionViewModel::class.java).apply {
            activity = this@ClaimLevels
            context = this@ClaimLevels
        }
    }

    lateinit var binding: ActivityClaimLevelsBinding
    val adapter = JaxLevelAdapter(this)

    /**
     * Set only inside createCardList, so it must not be read before the first level details
     * arrive.
     */
    private lateinit var next_points: String
    private lateinit var next_level: String
    /**
     * Defaults apply when the user has no levels yet, and become the next level if the config list
     * is also empty.
     */
    var prev_level: String = "LEVEL0"
    var prev_points: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityClaimLevelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        val layoutManager = GridLayoutManager(this, 3)
        binding.levelRecycleview.layoutManager = layoutManager

        binding.toolbar.findViewById<TextView>(R.id.tv_tournysTitle).text = "Level Up"
        val backBtn = binding.toolbar.findViewById<AppCompatImageView>(R.id.iv_backTournys)
        backBtn.onOneClick { finish() }
        if (intent.hasExtra("Eligible")) {
            binding.eligibleLevelUp.text = intent.getStringExtra("Eligible")
        }
        if (intent.hasExtra("Earned")) {
            binding.earnedLevelUp.text = intent.getStringExtra("Earned")
        }
        jaxSubscriptionViewModel.getLevelUpDetails()
        // Each emission rebuilds the grid with a new adapter and restarts the progress animation
        // from zero.
        jaxSubscriptionViewModel.levelInfo.observe(this) { response ->
            val list = createCardList(response.config, response.user_levels)
            val levelAdapter: EasyBindingAdapter<CardDetails, ItemLevelBinding> = JaxLevelAdapter(this)
            levelAdapter.submitList(list)
            binding.levelRecycleview.adapter = levelAdapter
            binding.tvCurrentPoints.text = next_level
            // Non-positive points show as 0, and fractional points are truncated, so 37.8 becomes
            // 37.
            val points = if (response.current_level.skill_points > 0.0) {
                response.current_level.skill_points.toInt()
            } else {
                0
            }
            binding.tvNextPoints.text = points.toString() + "/" + next_points
            // Counts from 0 up to the points over one second. The bar's max is reapplied on every
            // frame from next_points.
            val animator = ValueAnimator.ofInt(0, points)
            animator.setDuration(1000)
            animator.addUpdateListener { valueAnimator ->
                val progress = valueAnimator.animatedValue as Int
                binding.progressBar.max = next_points.toInt()
                binding.progressBar.progress = progress
            }
            animator.start()
        }
    }


    /**
     * Pairs user levels with config entries by index, so config needs at least as many entries as
     * userLevel. Cards for reached levels carry an id and status, and the remaining config entries
     * become cards with only cashback and name. For example, with five config entries and two user
     * levels, cards 0 and 1 get ids, prev_level is config[1] and next_level is config[2].
     */
    private fun createCardList(
        config: List<LevelConfig>,
        userLevel: List<UserLevel>
    ): List<CardDetails> {
        val list = ArrayList<CardDetails>()
        var index = 0
        for (info in userLevel) {
            list.add(
                CardDetails(
                    config[index].level_cashback,
                    config[index].level_name,
                    info.id,
                    info.status
                )
            )
            // The last reached level becomes prev_level and prev_points.
            if (index == userLevel.size - 1) {
                prev_level = config[index].level_name
                prev_points = config[index].max_points.toString()
            }
            index++
        }
        for (i in index until config.size) {
            // The first config entry past the user's levels is the next target.
            if (i == userLevel.size) {
                next_level = config[i].level_name
                next_points = config[i].max_points.toString()
            }
            list.add(
                CardDetails(
                    config[i].level_cashback,
                    config[i].level_name
                )
            )
        }
        // With every level reached there is no further entry, so the target falls back to the last
        // reached level, or to LEVEL0 and "0" when both lists are empty.
        if (userLevel.size >= config.size) {
            next_level = prev_level
            next_points = prev_points
        }
        return list
    }

    /**
     * Old observers are removed so repeated taps do not stack listeners. The current value is
     * saved because a new LiveData observer receives the existing value at once, and the identity
     * check skips that stale result.
     */
    override fun onItemClicked(item: CardDetails) {
        jaxSubscriptionViewModel.isClaimed.removeObservers(this)
        val previous = jaxSubscriptionViewModel.isClaimed.value
        jaxSubscriptionViewModel.claimLevelUpDetails(item.id)
        jaxSubscriptionViewModel.isClaimed.observe(this) {
            if (it === previous) return@observe
            // count stops further results from opening another popup until the dismiss listener
            // resets it to 0.
            count = count.inc()
            if (count == 1) {
                onSuccessPopup(it, item)
            }
        }
    }

    private var count = 0
    /**
     * Builds a borderless, cancelable dialog with a zoom-in entrance. A failed claim still opens
     * the dialog, but without the amount or level, and shows the server's description as a toast.
     */
    private fun onSuccessPopup(response: BaseModel, data: CardDetails) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = LevelUpClaimPopupBinding.inflate(
            layoutInflater, null,
            false
        )
        dialog.setContentView(binding.root)
        val animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        binding.root.startAnimation(animation)
        binding.paymentPopupClose.setOnClickListener { dialog.cancel() }
        if (response.success) {
            binding.claimedAmount.text = "₹".plus(data.level_cashback)
            binding.tvLevel.text = data.level_name
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.playAnimation()

        } else {
            showToast(this, response.description)
        }
        // On close, packages and level details are fetched again, so the levelInfo observer
        // redraws the grid with updated claim states.
        dialog.setOnDismissListener {
            count = 0
            jaxSubscriptionViewModel.getJaxSubscriptionPackages()
            jaxSubscriptionViewModel.getLevelUpDetails()
            adapter.notifyDataSetChanged()
            binding.animationView.visibility = View.GONE
        }
        dialog.show()
    }
}
