/*
 * Contract the fragment's component is cast to when injecting a BannerFragment.
 */
package com.quareren.rummy.lobby.ui.activity;

public interface BannerFragment_GeneratedInjector {
  void injectBannerFragment(BannerFragment bannerFragment);
}
