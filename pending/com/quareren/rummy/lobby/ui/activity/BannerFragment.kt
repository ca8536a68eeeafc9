package com.quareren.rummy.lobby.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.loadImageNoPlaceHolder
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.common.utils.extensions.showWebViewDialog
import com.quareren.rummy.databinding.FragmentBannerBinding
import com.quareren.rummy.lobby.data.Banner
import com.quareren.rummy.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared by every BannerFragment instance, so the last page change in any of them sets it. Holds
 * milliseconds, the same unit as swipe_delay.
 */
var autoSwipeTime = 5000

@AndroidEntryPoint
class BannerFragment : Hilt_BannerFragment() {

    /**
     * Set in onCreateView; binding throws if read before that.
     */
    private var _binding: FragmentBannerBinding? = null
    private val binding get() = _binding!!
    private lateinit var bannerType: BannerType
    private lateinit var bannersResponse: MutableList<Banner>
    private var autoSwipeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments must come from newInstance. If they are missing, both lateinit fields stay
            // unset and onViewCreated throws.
            bannerType = it.getSerializable(ARG_BANNER_TYPE) as BannerType
            bannersResponse = it.getSerializable(ARG_BANNERS_RESPONSE) as MutableList<Banner>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bannerPagerAdapter = BannerPagerAdapter(
            requireContext(),
            arrayListOf(),
            listener = { banner -> handleBannerClick(banner) }
        )
        binding.vpBanners.apply {
            adapter = null
            adapter = bannerPagerAdapter
        }
        // Only active banners whose banner_type equals the enum constant's name are shown, ordered
        // by position.
        val bannerData = bannersResponse
            .filter { it.banner_type == bannerType.name && it.is_active }
            .sortedBy { it.position }
            .toMutableList()

        // One dot per shown banner, so a page index is also its dot's child index. The first dot
        // starts highlighted to match page 0.
        binding.llDots.removeAllViews()
        var lastDot: AppCompatImageView? = null
        for (i in bannerData.indices) {
            val dot = AppCompatImageView(requireContext())
            dot.padding(0, 0, 0, 10, 0)
            if (i == 0) {
                dot.setImageResource(R.drawable.dot_golden)
                lastDot = dot
            } else
                dot.setImageResource(R.drawable.dot_grey)

            binding.llDots.addView(dot)
        }

        binding.vpBanners.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                autoSwipeTime = bannerData[position].swipe_delay
                lastDot?.setImageResource(R.drawable.dot_grey)
                // Relies on the dot count equalling the page count built above.
                lastDot = binding.llDots.getChildAt(position) as AppCompatImageView
                lastDot?.setImageResource(R.drawable.dot_golden)
            }
        })


        bannerPagerAdapter.updateData(bannerData)
        // Auto-swipe needs at least two pages. With one page the dots are hidden, and with none
        // the pager is hidden below.
        if (bannerData.size > 1) {
            // Advance to the next page after the current banner's swipe delay, wrapping to the first
            autoSwipeJob = CoroutineScope(Dispatchers.Main).launch {
                try {
                    while (true) {
                        // The wait is re-read each round from the current page, so each banner
                        // keeps its own delay.
                        delay(bannerData[binding.vpBanners.currentItem].swipe_delay.toLong())
                        // Wraps from the last page to the first. With 3 banners, page 2 goes to 0
                        // and page 1 goes to 2.
                        if (binding.vpBanners.currentItem + 1 > bannerData.size -
                            1
                        ) {
                            binding.vpBanners.setCurrentItem(
                                0
                            )
                        } else if (binding.vpBanners.currentItem + 1 ==
                            (bannerData.size - 1)
                        ) {
                            // This branch and the one below both move one page forward with smooth
                            // scrolling.
                            binding.vpBanners.setCurrentItem(
                                binding.vpBanners.currentItem + 1
                            )
                        } else {
                            binding.vpBanners.currentItem = binding.vpBanners.currentItem + 1
                        }
                    }
                } catch (e: Exception) {
                    // The try wraps the whole loop, so any exception stops auto-swipe for good.
                    e.printStackTrace()
                }
            }
        } else if (bannerData.size == 1) {
            binding.llDots.visibility = View.GONE
        }


        if (bannerData.isNotEmpty()) {
            autoSwipeTime = bannerData[0].swipe_delay
        } else {
            binding.vpBanners.visibility = View.GONE
        }


    }


    override fun onDestroyView() {
        autoSwipeJob?.cancel()
        autoSwipeJob = null
        super.onDestroyView()
    }

    private fun handleBannerClick(banner: Banner) {
        log("bannerclick", "banner redirected to: ${banner.destination}")
        // Destinations not listed here do nothing on click.
        when (banner.destination) {
            "PAGE_ADD_BALANCE" -> {
                (activity as? LobbyActivity)?.openWallet()
            }

            "WEB_REDIRECTION" -> {
                // A negative request code means no result is delivered back.
                activity?.let { hostActivity ->
                    startActivityForResult(
                        Intent(hostActivity, WebViewActivity::class.java).also {
                            it.putActivityExtras(banner)
                        }, -1, null
                    )
                }
            }

            "LOBBY_POPUP" -> {
                requireContext().showWebViewDialog(banner.destination_url)
            }

        }
    }


    private fun Intent.putActivityExtras(banner: Banner) {
        putExtra("ACTIVITY_TITLE", " ")
        putExtra("ACTIVITY_URL", banner.destination_url)
    }


    class BannerPagerAdapter(
        private val context: Context,
        private var banners: MutableList<Banner>,
        var listener: (Banner) -> Unit
    ) :
        RecyclerView.Adapter<BannerPagerAdapter.BannerViewHolder>() {

        /**
         * Any file_type other than "ANIMATION" is drawn as a static image.
         */
        override fun getItemViewType(position: Int): Int = when {
            banners[position].file_type != "ANIMATION"
            -> BANNER_IMAGE

            else -> BANNER_LOTTIE
        }


        /**
         * Clears the old list before swapping. The new list is kept by reference, not copied.
         */
        fun updateData(banners: MutableList<Banner>) {
            this.banners.clear()
            this.banners = banners
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = banners.size

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) =
            holder.bind(banners[position], position)


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view = when (viewType) {

                BANNER_IMAGE -> {
                    LayoutInflater.from(context).inflate(R.layout.item_banner_image, parent, false)
                }

                else -> LayoutInflater.from(context).inflate(R.layout.item_banner_anim, parent, false)
            }
            return BannerViewHolder(view)
        }


        inner class BannerViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            @SuppressLint("SetTextI18n")
            fun bind(banner: Banner, i: Int) {
                try {
                    when (banner.file_type) {

                        "ANIMATION" -> {

                            itemView.findViewById<LottieAnimationView>(R.id.lvBanner).setAnimationFromUrl(
                                banner.banner
                            )

                            itemView.findViewById<LottieAnimationView>(R.id.lvBanner).playAnimation()

                            itemView.onOneClick {
                                listener.invoke(banner)
                            }
                        }


                        else -> {
                            itemView.findViewById<AppCompatImageView>(R.id.ivBanner).loadImageNoPlaceHolder(
                                banner.banner
                            )
                            itemView.onOneClick { listener.invoke(banner) }
                        }

                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        companion object {
            private const val BANNER_LOTTIE = 0
            private const val BANNER_IMAGE = 1
        }

    }

    companion object {
        private const val ARG_BANNER_TYPE = "banner_type"
        private const val ARG_BANNERS_RESPONSE = "banners_response"


        fun newInstance(
            bannerType: BannerType = BannerType.LOBBY,
            bannersResponse: List<Banner>
        ): BannerFragment {
            val fragment = BannerFragment()
            val args = Bundle()
            args.putSerializable(ARG_BANNER_TYPE, bannerType)
            // Copied into an ArrayList so the value is Serializable. onCreate reads it back as a
            // MutableList.
            args.putSerializable(ARG_BANNERS_RESPONSE, ArrayList(bannersResponse))
            fragment.arguments = args
            return fragment
        }

    }

}
