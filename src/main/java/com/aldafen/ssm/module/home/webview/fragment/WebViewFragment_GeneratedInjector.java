/*
 * Declares one method that receives a WebViewFragment instance for injection.
 */
package com.aldafen.ssm.module.home.webview.fragment;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
