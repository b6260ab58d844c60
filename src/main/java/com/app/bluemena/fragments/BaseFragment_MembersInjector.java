/*
 * Fills BaseFragment's appUtilities field. injectMembers asks the provider for an AppUtilities on
 * each call and hands it to injectAppUtilities, which writes the protected field directly because
 * it shares the package. create only wraps the provider, and nothing is written until
 * injectMembers runs.
 */
package com.app.bluemena.fragments;

import com.app.bluemena.utils.AppUtilities;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AppUtilities> appUtilitiesProvider;

  public BaseFragment_MembersInjector(Provider<AppUtilities> appUtilitiesProvider) {
    this.appUtilitiesProvider = appUtilitiesProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<AppUtilities> appUtilitiesProvider) {
    return new BaseFragment_MembersInjector(appUtilitiesProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAppUtilities(instance, appUtilitiesProvider.get());
  }

  public static void injectAppUtilities(BaseFragment instance, AppUtilities appUtilities) {
    instance.appUtilities = appUtilities;
  }
}
