/*
 * Stand-in for xUtils' entry class, which no registry serves here. The app calls only
 * x.Ext.init and uses nothing of xUtils after it, so init has nothing to set up.
 */
package org.xutils;

import android.app.Application;

public final class x {
    public static class Ext {
        /**
         * Empty here, whereas xUtils' own init keeps the Application for later calls.
         */
        public static void init(Application app) {
        }
    }
}
