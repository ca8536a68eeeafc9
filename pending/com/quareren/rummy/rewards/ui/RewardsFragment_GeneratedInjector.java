/*
 * Hilt_RewardsFragment casts its generated component to this type before injecting the fragment.
 */
package com.quareren.rummy.rewards.ui;

public interface RewardsFragment_GeneratedInjector {
    void injectRewardsFragment(RewardsFragment rewardsFragment);
}
