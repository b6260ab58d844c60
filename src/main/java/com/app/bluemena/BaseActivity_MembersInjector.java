/*
 * Sets the appUtilities field of a BaseActivity from a Provider, following Dagger's
 * MembersInjector contract: create wraps the provider and injectMembers does the assignment.
 */
package com.app.bluemena;

import com.app.bluemena.utils.AppUtilities;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppUtilities> appUtilitiesProvider;

  public BaseActivity_MembersInjector(Provider<AppUtilities> appUtilitiesProvider) {
    this.appUtilitiesProvider = appUtilitiesProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AppUtilities> appUtilitiesProvider) {
    return new BaseActivity_MembersInjector(appUtilitiesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Asks the provider again on each injection, so whether activities share one AppUtilities
    // depends on how the provider is scoped.
    injectAppUtilities(instance, appUtilitiesProvider.get());
  }

  public static void injectAppUtilities(BaseActivity instance, AppUtilities appUtilities) {
    instance.appUtilities = appUtilities;
  }
}
