/*
 * Declares one method that takes a SearchInputActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface SearchInputActivity_GeneratedInjector {
  void injectSearchInputActivity(SearchInputActivity searchInputActivity);
}
