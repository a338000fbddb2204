/*
 * Wraps one static Otto Bus so any object can register or unregister its @Subscribe and @Produce
 * methods.
 */
package cn.alvodex.commons.ui;

import com.squareup.otto.Bus;

/** Holds the app's one event bus. */
public class OttoManager {
    private static final Bus bus = new Bus();

    public static void register(Object object) {
        bus.register(object);
    }

    public static void unregister(Object object) {
        bus.unregister(object);
    }
}
