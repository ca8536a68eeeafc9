/*
 * Builds one onboarding page whose content is chosen by an index passed through the arguments
 * bundle. newInstance stores the index under POSITION, and onCreate reads it back. onCreateView
 * then inflates the shared layout and sets it up for index 0, 1 or 2: an animation, either a title
 * with a feature list or a body text, and semibold key phrases applied through
 * applyCustomFontAndStyle. Any other index, or missing arguments, returns the inflated layout
 * unchanged.
 */
package com.quareren.rummy.ui_new

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ZeroCommisionLayoutBinding
import com.quareren.rummy.extensions.padding

/**
 * Bundle key written by newInstance and read by onCreate; both must use the same key for the index
 * to arrive.
 */
private const val POSITION = "position"

/**
 * A simple [Fragment] subclass.
 * Use the [IntroductionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class IntroductionFragment : Fragment() {

    /**
     * Null until onCreate runs, and stays null when no arguments were set; onCreateView then
     * matches no case.
     */
    private var position: Int? = null

  /**
   * Adds a CustomTypefaceSpan with the given font plus a normal StyleSpan over start up to end,
   * with end exclusive. When call is null, neither span is added and the range keeps its default
   * look. Indices outside the string make setSpan throw, so each range must fit its text.
   */
  private  fun applyCustomFontAndStyle(
        spannable: SpannableString,
        start: Int,
        end: Int,
        call: Typeface?
    ) {
        val styleSpan = StyleSpan(Typeface.NORMAL)
        spannable.removeSpan(styleSpan)

        call?.let {
            spannable.setSpan(CustomTypefaceSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(POSITION, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using ViewBinding
        val binding = ZeroCommisionLayoutBinding.inflate(layoutInflater)


        // Loaded once per view creation and reused for every styled range below.
        val semiBoldFont = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_semibold)!!

        when (position) {
            0 -> {
                binding.lottieAnim.visibility = View.VISIBLE
                binding.lottieAnim.setAnimation(R.raw.jax_pro_anim)
                binding.lottieAnim.playAnimation()
                // Page 0 pads the animation by 60 and shows the feature list instead of zeroBody;
                // pages 1 and 2 set padding 0 and do the reverse.
                binding.lottieAnim.padding(60)
                binding.tvTitle.text = " Introducing\nJax Subscription"
                binding.tvTitle.setGravity(Gravity.CENTER)
                binding.llProFeatures.visibility = View.VISIBLE
                binding.zeroBody.visibility = View.GONE
            }

            1 -> {
                binding.tvTitle.text=""

                binding.lottieAnim.visibility = View.VISIBLE
                binding.lottieAnim.padding(0)
                binding.lottieAnim.setAnimation(R.raw.no_commission_amin)
                binding.lottieAnim.playAnimation()
                binding.llProFeatures.visibility = View.GONE
                binding.zeroBody.visibility = View.VISIBLE
                val spannable =
                    SpannableString("India’s First Rummy Game With No Commission")
                // Range 30 to 43 covers No Commission, the last 13 characters of this 43-character
                // string.
                applyCustomFontAndStyle(spannable, 30, 43, semiBoldFont)
                binding.zeroBody.text = spannable
            }

            2 -> {
                binding.tvTitle.text=""

                binding.lottieAnim.visibility = View.VISIBLE
                binding.lottieAnim.padding(0)
                binding.lottieAnim.setAnimation(R.raw.free_rolls_anim)
                binding.lottieAnim.playAnimation()
                binding.llProFeatures.visibility = View.GONE
                binding.zeroBody.visibility = View.VISIBLE
                val spannable =
                    SpannableString("Play Daily Free Tourneys & Win Cash Prizes")
                // Two ranges on one string: 11 to 24 is Free Tourneys and 31 to 42 is Cash Prizes,
                // ending at the string's length of 42.
                applyCustomFontAndStyle(spannable, 11, 24, semiBoldFont)
                applyCustomFontAndStyle(spannable, 31, 42, semiBoldFont)
                binding.zeroBody.text = spannable
            }
        }

        return binding.root // Return the root view from ViewBinding
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param position Page index shown by the fragment.
         * @return A new instance of fragment IntroductionFragment.
         */
        @JvmStatic
        fun newInstance(position: Int): IntroductionFragment {
            // The index travels in arguments rather than a constructor, so a fragment rebuilt by
            // the system keeps the same page.
            val fragment = IntroductionFragment()
            val args = Bundle()
            args.putInt(POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
