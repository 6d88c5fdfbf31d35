package com.findphone.bywhistle.findmyphone.app;

import c.d.b.a.a.AppOpenAd;

import app.ui.AppOpenCallback;

/**
 * Loads the app-open ad and shows it at launch.
 */
public class AppOpenManager {
    public final AppOpenAd appOpenAd = new AppOpenAd();

    public AppOpenManager() {
        this.appOpenAd.load();
    }

    public void showAdIfAvailable() {
        if (this.appOpenAd.loaded) {
            this.appOpenAd.show(new AppOpenCallback(this));
        }
    }
}
