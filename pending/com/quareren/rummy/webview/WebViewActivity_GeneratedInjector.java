/*
 * Declares the one injection method that Hilt_WebViewActivity.inject calls on the component.
 */
package com.quareren.rummy.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
