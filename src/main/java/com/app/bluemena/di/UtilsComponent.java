/*
 * Declares which classes receive AppUtilities from UtilsModule; being singleton-scoped, the
 * component gives every target the same instance.
 */
package com.app.bluemena.di;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.fragments.BaseFragment;
import com.app.bluemena.utils.DialogUtils;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        UtilsModule.class
})
public interface UtilsComponent {

    void inject(DialogUtils dialogUtils);
    void inject(BaseActivity baseActivity);
    void inject(BaseFragment baseFragment);
}
