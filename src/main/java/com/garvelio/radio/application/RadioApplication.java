/*
 * Wraps the application's base context through LocaleHelper with the "es" tag before the
 * application uses it.
 */
package com.garvelio.radio.application;

import android.app.Application;
import android.content.Context;

import v4.LocaleHelper;

public class RadioApplication extends Application {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, "es"));
    }

}
