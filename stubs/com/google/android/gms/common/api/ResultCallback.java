/*
 * Stand-in for play-services' ResultCallback (play-services-games is not served here).
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
