/*
 * Declares one method taking a MySuggestionListActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface MySuggestionListActivity_GeneratedInjector {
  void injectMySuggestionListActivity(MySuggestionListActivity mySuggestionListActivity);
}
