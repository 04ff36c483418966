/*
 * Declares the calls between the Java view layer and native code: attaching a GL surface view,
 * initialising with a width and height, and passing accelerometer x, y and z values.
 */
package org.cocos2dx.lib;

public interface NativeInterface {
    public void setView(Cocos2dxGLSurfaceView v);
	public void nativeInit(int w, int h);
	public void nativeAccel(float x, float y, float z);
}
