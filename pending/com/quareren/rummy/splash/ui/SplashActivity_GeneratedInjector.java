/*
 * Hilt_SplashActivity casts its generatedComponent() to this type and calls injectSplashActivity
 * once.
 */
package com.quareren.rummy.splash.ui;

public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
