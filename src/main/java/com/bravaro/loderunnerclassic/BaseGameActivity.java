/*
 * Starts the game in a fixed order and ties a Google Play Games client to the activity's
 * lifecycle. onCreate loads the native library, inflates the layout, and links the GL view and a
 * new NativeInterfaceImpl to each other, then builds the client with this activity as both
 * listeners. The client connects in onStart and disconnects in onStop, and each connect ends in
 * onSignInSucceeded or onSignInFailed in the subclass. Every sign-in method uses the client built
 * in onCreate, so none of them may run before onCreate.
 */
package com.bravaro.loderunnerclassic;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.GameControllerActivity;
import org.cocos2dx.lib.NativeInterfaceImpl;

/**
 * Starts the game (native library, GL view and the bridge between them) and holds the Google
 * Play Games sign-in.
 */
public abstract class BaseGameActivity extends GameControllerActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    protected NativeInterfaceImpl mNativeInterface;
    protected Cocos2dxGLSurfaceView mGLView;
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("game");
        setContentView(R.layout.game);
        mGLView = findViewById(R.id.game_gl_surfaceview);
        mNativeInterface = new NativeInterfaceImpl(this);
        mNativeInterface.setView(mGLView);
        // From here the view hands its size to nativeInit and its accelerometer readings to the
        // bridge, and it registers for the accelerometer; a size change before this line reaches
        // no one.
        mGLView.setNativeInterface(mNativeInterface);
        // The activity is both listeners, so every connect() ends in either onConnected or
        // onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this, this, this).addApi(Games.API).build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    public boolean isSignedIn() {
        return mGoogleApiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        // Same connect as in onStart: callers learn the outcome only through onSignInSucceeded or
        // onSignInFailed.
        mGoogleApiClient.connect();
    }

    public void signOut() {
        Games.signOut(mGoogleApiClient);
        // Disconnecting right after signOut makes isSignedIn return false at once.
        mGoogleApiClient.disconnect();
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d("BaseGameActivity", "sign-in failed, error " + result.getErrorCode());
        onSignInFailed();
    }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();
}
