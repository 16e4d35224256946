/*
 * Declares one method that takes a SearchActivity instance for injection.
 */
package com.aldafen.ssm.module.home.activity;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
