/*
 * Declares one method taking a SuggestionDetailActivity for dependency injection into it.
 */
package com.aldafen.ssm.module.my.activity;

public interface SuggestionDetailActivity_GeneratedInjector {
  void injectSuggestionDetailActivity(SuggestionDetailActivity suggestionDetailActivity);
}
