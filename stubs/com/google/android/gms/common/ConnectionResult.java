/*
 * Stand-in for play-services' ConnectionResult (play-services-games is not served here):
 * only the members that the project and the other stand-ins use.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
