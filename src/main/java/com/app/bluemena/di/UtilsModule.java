/*
 * Supplies AppUtilities for injection; the singleton scope makes each component create it once.
 */
package com.app.bluemena.di;

import com.app.bluemena.utils.AppUtilities;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UtilsModule
{
    @Singleton
    @Provides
    static AppUtilities provideUtils()
    {
        return new AppUtilities();
    }
}
