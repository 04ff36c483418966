/*
 * Stand-in for the cocos2d-x engine's GL view (the engine and its renderer are not in the
 * sources): a GLSurfaceView with no renderer. Once it holds the bridge, it hands its size to
 * nativeInit and each accelerometer event to nativeAccel.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView implements SensorEventListener {
    private NativeInterface mNativeInterface;

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeInterface(NativeInterface nativeInterface) {
        mNativeInterface = nativeInterface;
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mNativeInterface != null) {
            mNativeInterface.nativeInit(w, h);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        mNativeInterface.nativeAccel(event.values[0], event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
