/*
 * Makes the left-menu sections collapse like an accordion, with every toggle working the same way
 * on views reached through binding. A toggle reads its own content view's visibility, flips it
 * between VISIBLE and GONE, and sets the matching header text to "-" when open or "+" when closed.
 * It then forces the other sections of its group to GONE with "+", so at most one section per
 * group stays open. The views themselves hold the only state, so binding must be assigned before
 * any toggle runs.
 */
package com.quareren.rummy.game.ui.activity

import android.view.View
import com.quareren.rummy.databinding.ActivityGameBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt uses this annotation together with the generated Hilt_GameActivity base class to inject
 * this activity's dependencies.
 */
@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * toggle must run after the binding is set.
     */
    lateinit var binding: ActivityGameBinding

    // Toggles for the collapsible left-menu sections: each one opens or closes its own
    // section and closes the other sections of the same group (sections or boosters sections).

    private fun toggleSection2() {
        // Only VISIBLE counts as open, so a section left INVISIBLE is treated as closed and gets
        // shown on the next tap.
        if (binding.rlSection2Content.visibility == View.VISIBLE) {
            binding.tvSection2Plus.text = "+"
            binding.rlSection2Content.visibility = View.GONE
        } else {
            binding.tvSection2Plus.text = "-"
            binding.rlSection2Content.visibility = View.VISIBLE
        }

        // Sections 1 and 3 are reset only after section 2's own branch has run, and that branch
        // never touches them. For example, with section 3 open, a call here leaves section 2
        // VISIBLE with "-" and sections 1 and 3 GONE with "+". A second call closes section 2 too,
        // so all three end up collapsed.
        binding.rlSection1Content.visibility = View.GONE
        binding.tvSection1Plus.text = "+"
        binding.rlSection3Content.visibility = View.GONE
        binding.tvSection3Plus.text = "+"
    }

    /**
     * This mirrors toggleSection2 with the roles of sections 2 and 3 swapped, and it leaves the
     * boosters group untouched.
     */
    private fun toggleSection3() {
        if (binding.rlSection3Content.visibility == View.VISIBLE) {
            binding.tvSection3Plus.text = "+"
            binding.rlSection3Content.visibility = View.GONE
        } else {
            binding.tvSection3Plus.text = "-"
            binding.rlSection3Content.visibility = View.VISIBLE
        }

        // Sections 1 and 2 are reset whatever this toggle decided, so a header never shows "-"
        // while its content is hidden.
        binding.rlSection1Content.visibility = View.GONE
        binding.tvSection1Plus.text = "+"
        binding.rlSection2Content.visibility = View.GONE
        binding.tvSection2Plus.text = "+"
    }

    /**
     * The boosters group has five sections, so each boosters toggle resets the four others and
     * never touches the plain sections.
     */
    private fun toggleBoostersSection1() {
        if (binding.rlBoostersSection1Content.visibility == View.VISIBLE) {
            binding.tvBoostersSection1Plus.text = "+"
            binding.rlBoostersSection1Content.visibility = View.GONE
        } else {
            binding.tvBoostersSection1Plus.text = "-"
            binding.rlBoostersSection1Content.visibility = View.VISIBLE
        }

        // Resetting the other sections does not depend on whether section 1 just opened or closed.
        // After a close, all five boosters sections end up GONE.
        binding.rlBoostersSection2Content.visibility = View.GONE
        binding.tvBoostersSection2Plus.text = "+"
        binding.rlBoostersSection3Content.visibility = View.GONE
        binding.tvBoostersSection3Plus.text = "+"
        binding.rlBoostersSection4Content.visibility = View.GONE
        binding.tvBoostersSection4Plus.text = "+"
        binding.rlBoostersSection5Content.visibility = View.GONE
        binding.tvBoostersSection5Plus.text = "+"
    }

    /**
     * This follows the same pattern with section 2 as the target, and sections 1, 3, 4 and 5 are
     * reset below.
     */
    private fun toggleBoostersSection2() {
        if (binding.rlBoostersSection2Content.visibility == View.VISIBLE) {
            binding.tvBoostersSection2Plus.text = "+"
            binding.rlBoostersSection2Content.visibility = View.GONE
        } else {
            binding.tvBoostersSection2Plus.text = "-"
            binding.rlBoostersSection2Content.visibility = View.VISIBLE
        }

        binding.rlBoostersSection1Content.visibility = View.GONE
        binding.tvBoostersSection1Plus.text = "+"
        binding.rlBoostersSection3Content.visibility = View.GONE
        binding.tvBoostersSection3Plus.text = "+"
        binding.rlBoostersSection4Content.visibility = View.GONE
        binding.tvBoostersSection4Plus.text = "+"
        binding.rlBoostersSection5Content.visibility = View.GONE
        binding.tvBoostersSection5Plus.text = "+"
    }

    /**
     * Section 3 is the target here, and the four other boosters sections are collapsed whatever
     * state they were in.
     */
    private fun toggleBoostersSection3() {
        if (binding.rlBoostersSection3Content.visibility == View.VISIBLE) {
            binding.tvBoostersSection3Plus.text = "+"
            binding.rlBoostersSection3Content.visibility = View.GONE
        } else {
            binding.tvBoostersSection3Plus.text = "-"
            binding.rlBoostersSection3Content.visibility = View.VISIBLE
        }

        binding.rlBoostersSection1Content.visibility = View.GONE
        binding.tvBoostersSection1Plus.text = "+"
        binding.rlBoostersSection2Content.visibility = View.GONE
        binding.tvBoostersSection2Plus.text = "+"
        binding.rlBoostersSection4Content.visibility = View.GONE
        binding.tvBoostersSection4Plus.text = "+"
        binding.rlBoostersSection5Content.visibility = View.GONE
        binding.tvBoostersSection5Plus.text = "+"
    }

    /**
     * Section 4 is the target here. Reading its visibility before any writes is what makes a
     * repeated call close the section again.
     */
    private fun toggleBoostersSection4() {
        if (binding.rlBoostersSection4Content.visibility == View.VISIBLE) {
            binding.tvBoostersSection4Plus.text = "+"
            binding.rlBoostersSection4Content.visibility = View.GONE
        } else {
            binding.tvBoostersSection4Plus.text = "-"
            binding.rlBoostersSection4Content.visibility = View.VISIBLE
        }

        binding.rlBoostersSection1Content.visibility = View.GONE
        binding.tvBoostersSection1Plus.text = "+"
        binding.rlBoostersSection2Content.visibility = View.GONE
        binding.tvBoostersSection2Plus.text = "+"
        binding.rlBoostersSection3Content.visibility = View.GONE
        binding.tvBoostersSection3Plus.text = "+"
        binding.rlBoostersSection5Content.visibility = View.GONE
        binding.tvBoostersSection5Plus.text = "+"
    }

    /**
     * Section 5 is the target here, and sections 1 to 4 are reset after its own flip, in the same
     * order as the other toggles.
     */
    private fun toggleBoostersSection5() {
        if (binding.rlBoostersSection5Content.visibility == View.VISIBLE) {
            binding.tvBoostersSection5Plus.text = "+"
            binding.rlBoostersSection5Content.visibility = View.GONE
        } else {
            binding.tvBoostersSection5Plus.text = "-"
            binding.rlBoostersSection5Content.visibility = View.VISIBLE
        }

        binding.rlBoostersSection1Content.visibility = View.GONE
        binding.tvBoostersSection1Plus.text = "+"
        binding.rlBoostersSection2Content.visibility = View.GONE
        binding.tvBoostersSection2Plus.text = "+"
        binding.rlBoostersSection3Content.visibility = View.GONE
        binding.tvBoostersSection3Plus.text = "+"
        binding.rlBoostersSection4Content.visibility = View.GONE
        binding.tvBoostersSection4Plus.text = "+"
    }

}
