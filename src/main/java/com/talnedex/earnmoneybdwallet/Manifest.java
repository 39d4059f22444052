/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.talnedex.earnmoneybdwallet;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talnedex.earnmoneybdwallet.permission.C2D_MESSAGE";
    }
}
