/*
 * Stand-in for play-services' GoogleApiClient (play-services-games is not served here; a sign-in
 * service is not rebuilt). connect() succeeds only while a player is signed in to Play Games on
 * the device (Games.setDevicePlayer, which only tests call); otherwise the connection fails.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final ConnectionCallbacks mConnectedListener;
        private final OnConnectionFailedListener mFailedListener;

        public Builder(Context context, ConnectionCallbacks connectedListener,
                OnConnectionFailedListener connectionFailedListener) {
            mConnectedListener = connectedListener;
            mFailedListener = connectionFailedListener;
        }

        /** Only the Games API exists here. */
        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(mConnectedListener, mFailedListener);
        }
    }

    private final ConnectionCallbacks mConnectedListener;
    private final OnConnectionFailedListener mFailedListener;
    private boolean mConnected;

    GoogleApiClient(ConnectionCallbacks connectedListener, OnConnectionFailedListener failedListener) {
        mConnectedListener = connectedListener;
        mFailedListener = failedListener;
    }

    public void connect() {
        mConnected = Games.getDevicePlayer() != null;
        if (mConnected) {
            mConnectedListener.onConnected(null);
        } else {
            mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
        }
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
