/*
 * Injection entry point that fills the injected members of an AuthenticationActivity.
 */
package com.quareren.rummy.onboarding.ui;

public interface AuthenticationActivity_GeneratedInjector {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
