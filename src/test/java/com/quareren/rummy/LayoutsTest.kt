/*
 * Inflates two layouts through their generated binding classes under Robolectric. The tests check
 * that binding fields are the views found by id and that a set variable reaches its text view.
 */
package com.quareren.rummy

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.quareren.rummy.databinding.ActivityAuthenticationBinding
import com.quareren.rummy.databinding.SectionHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own application class, so that class's start-up code
 * never runs here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    /**
     * Wrapping the context in AppTheme gives inflation the theme attributes that these layouts may
     * resolve.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun signInLayoutInflatesThroughItsBinding() {
        val binding = ActivityAuthenticationBinding.inflate(inflater)

        assertSame(binding.etPhonenumber, binding.root.findViewById(R.id.et_phonenumber))
        assertSame(binding.otpEnterView, binding.root.findViewById(R.id.otp_enter_view))
    }

    @Test
    fun executeBindingsShowsTheVariable() {
        val binding = SectionHeaderBinding.inflate(inflater)

        binding.setTitle("Points Rummy")
        // Data binding applies variables later, so without this call titleTV could still show its
        // text from before the binding ran.
        binding.executePendingBindings()

        assertEquals("Points Rummy", binding.titleTV.text.toString())
    }
}
