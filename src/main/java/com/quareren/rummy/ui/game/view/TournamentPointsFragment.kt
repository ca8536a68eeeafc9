/*
 * Shows a dismissible dialog of tournament point rules read from a JSON string, either the regular
 * set or the pool set depending on jax. onCreate restores jax from saved state and reads the
 * arguments, onSaveInstanceState writes jax back, and onCreateView fills the title, terms and
 * point lists. Up to seven point entries go into one list; more are split across two lists with a
 * divider between them.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseDialogFragment
import com.quareren.rummy.databinding.FragmentTournamentPointsBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.jacks_club.adapter.TourneyPointsAdapter
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val STATE_IS_JAX = "isJax"

/**
 * isJax is kept in the saved instance state, so an instance rebuilt by the framework through the
 * no-arg constructor restores the original value.
 */
class TournamentPointsFragment(private val isJax: Boolean = true) : BaseDialogFragment() {
    // TODO: Rename and change types of parameters
    private lateinit var binding: FragmentTournamentPointsBinding
    /**
     * Starts from the constructor value but is replaced in onCreate by the saved value, so later
     * code reads this rather than isJax.
     */
    private var jax: Boolean = isJax
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current jax is the fallback, so a missing key keeps the constructor value.
        savedInstanceState?.let { jax = it.getBoolean(STATE_IS_JAX, jax) }
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_JAX, jax)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ): View {
        binding = FragmentTournamentPointsBinding.inflate(layoutInflater)
        binding.main.onOneClick { dismiss() }
        binding.ivCloseGameInfo.onOneClick { dismiss() }
        // JSONObject throws if the fetched string is not valid JSON, and getString throws if title
        // or tnc is absent, so both keys are required.
        val json = JSONObject(retrieveString(if (jax) "TOURNAMENT_POINTS" else "POOL_TOURNAMENT_POINTS"))
        binding.title.text = json.getString("title")
        binding.comment.text = json.getString("tnc")
        // Points are optional; without them neither list gets an adapter.
        if (json.has("points")) {
            val result: Map<String, String> = Gson().fromJson(json.getString("points"), object : TypeToken<Map<String, String>>() {}.type)
            if (result.size > 7) {
                // Split the points across two lists; the second list repeats the first entry
                val max = (result.size + 2) / 2
                binding.rvTourneyPoints.adapter = TourneyPointsAdapter(requireContext(), result.entries.take(max).associate { it.key to it.value })
                binding.rvTourneyPoints2.adapter = TourneyPointsAdapter(
                    requireContext(),
                    result.entries.take(1).associate { it.key to it.value }
                        .plus(result.entries.drop(max).associate { it.key to it.value })
                )
                binding.divider.visibility = View.VISIBLE
                binding.rvTourneyPoints2.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
                binding.rvTourneyPoints2.visibility = View.GONE
                binding.rvTourneyPoints.adapter = TourneyPointsAdapter(requireContext(), result)
            }

        }

        return binding.root
    }

    companion object {
        /**
         * Always builds the fragment with the default isJax of true, so this path shows the
         * regular points set.
         */
        @JvmStatic
        fun newInstance(
            param1: String,
            param2: String
        ) = TournamentPointsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }
}
