/*
 * Fills DialogUtils' appUtilities field. create wraps an AppUtilities provider, and each
 * injectMembers call takes one instance from that provider and passes it to injectAppUtilities.
 * That method can write the protected field because it shares the package.
 */
package com.app.bluemena.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogUtils_MembersInjector implements MembersInjector<DialogUtils> {
  private final Provider<AppUtilities> appUtilitiesProvider;

  public DialogUtils_MembersInjector(Provider<AppUtilities> appUtilitiesProvider) {
    this.appUtilitiesProvider = appUtilitiesProvider;
  }

  public static MembersInjector<DialogUtils> create(Provider<AppUtilities> appUtilitiesProvider) {
    return new DialogUtils_MembersInjector(appUtilitiesProvider);
  }

  @Override
  public void injectMembers(DialogUtils instance) {
    injectAppUtilities(instance, appUtilitiesProvider.get());
  }

  public static void injectAppUtilities(DialogUtils instance, AppUtilities appUtilities) {
    instance.appUtilities = appUtilities;
  }
}
