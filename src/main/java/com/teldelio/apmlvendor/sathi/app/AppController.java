/*
 * Stores itself in a static field during onCreate; before that runs, instance is null.
 */
package com.teldelio.apmlvendor.sathi.app;

import android.app.Application;

/**
 * The application object; its static instance is the context every prefs read goes through.
 */
public class AppController extends Application {

    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
