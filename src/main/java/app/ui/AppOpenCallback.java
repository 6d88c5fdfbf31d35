/*
 * Holds an AppOpenManager reference for a subclass of c.d.b.a.a.m and adds no behaviour.
 */
package app.ui;

import com.findphone.bywhistle.findmyphone.app.AppOpenManager;

public class AppOpenCallback extends c.d.b.a.a.m {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }
}
