/*
 * Implements UtilsComponent by handing one AppUtilities instance to DialogUtils, BaseActivity and
 * BaseFragment through their member injectors. build() runs initialize, which wraps the module's
 * factory in DoubleCheck, so the first get() creates the instance and later calls return the same
 * one for the life of this component. Each public inject method forwards to a private helper that
 * sets the field on the given object. A second component from create() would hold its own separate
 * instance.
 */
package com.app.bluemena.di;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.BaseActivity_MembersInjector;
import com.app.bluemena.fragments.BaseFragment;
import com.app.bluemena.fragments.BaseFragment_MembersInjector;
import com.app.bluemena.utils.AppUtilities;
import com.app.bluemena.utils.DialogUtils;
import com.app.bluemena.utils.DialogUtils_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUtilsComponent implements UtilsComponent {
  private Provider<AppUtilities> provideUtilsProvider;

  private DaggerUtilsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static UtilsComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Without the DoubleCheck wrapper every injection would call provideUtils again and get a new
    // AppUtilities.
    this.provideUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideUtilsFactory.create());
  }

  @Override
  public void inject(DialogUtils dialogUtils) {
    injectDialogUtils(dialogUtils);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  private DialogUtils injectDialogUtils(DialogUtils instance) {
    DialogUtils_MembersInjector.injectAppUtilities(instance, provideUtilsProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectAppUtilities(instance, provideUtilsProvider.get());
    return instance;
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAppUtilities(instance, provideUtilsProvider.get());
    return instance;
  }

  public static final class Builder {
    private Builder() {}

    public UtilsComponent build() {
      return new DaggerUtilsComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      // Passing null still throws a NullPointerException, even though the module is ignored.
      Preconditions.checkNotNull(utilsModule);
      return this;
    }
  }
}
