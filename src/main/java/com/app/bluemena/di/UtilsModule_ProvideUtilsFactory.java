/*
 * Produces AppUtilities by calling UtilsModule.provideUtils on every get(); the single shared
 * factory instance holds no state, so caching happens in DaggerUtilsComponent's DoubleCheck
 * wrapper. A null result throws a NullPointerException carrying the given message.
 */
package com.app.bluemena.di;

import com.app.bluemena.utils.AppUtilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideUtilsFactory implements Factory<AppUtilities> {
  private static final UtilsModule_ProvideUtilsFactory INSTANCE = new UtilsModule_ProvideUtilsFactory();

  @Override
  public AppUtilities get() {
    return provideInstance();
  }

  public static AppUtilities provideInstance() {
    return proxyProvideUtils();
  }

  public static UtilsModule_ProvideUtilsFactory create() {
    return INSTANCE;
  }

  public static AppUtilities proxyProvideUtils() {
    return Preconditions.checkNotNull(
        UtilsModule.provideUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
