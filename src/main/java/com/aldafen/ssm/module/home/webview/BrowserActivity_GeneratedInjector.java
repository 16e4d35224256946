/*
 * Declares one method that receives a BrowserActivity instance for injection.
 */
package com.aldafen.ssm.module.home.webview;

public interface BrowserActivity_GeneratedInjector {
  void injectBrowserActivity(BrowserActivity browserActivity);
}
