/*
 * Stand-in for the game's native library (the C++ game is not in the sources): only the native
 * methods that Java calls, each reporting what it received through android.util.Log.
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *message)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_NativeInterfaceImpl_nativeInit(JNIEnv *env, jobject self, jint w, jint h)
{
    char message[64];
    snprintf(message, sizeof message, "nativeInit(%d, %d)", (int) w, (int) h);
    report(env, message);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_NativeInterfaceImpl_nativeAccel(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z)
{
    char message[96];
    snprintf(message, sizeof message, "nativeAccel(%g, %g, %g)", x, y, z);
    report(env, message);
}

/* Reports the length and, as hex, the bytes that it covers within the array. */
JNIEXPORT void JNICALL Java_org_cocos2dx_lib_NativeInterfaceImpl_IFileReadResult(JNIEnv *env, jobject self, jbyteArray data, jint length)
{
    jsize n = (*env)->GetArrayLength(env, data);
    if (length < n) {
        n = length < 0 ? 0 : length;
    }
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    char message[64 + 2 * n];
    int at = snprintf(message, 64, "IFileReadResult(%d, ", (int) length);
    for (jsize i = 0; i < n; i++) {
        at += sprintf(message + at, "%02x", (unsigned char) bytes[i]);
    }
    sprintf(message + at, ")");
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    report(env, message);
}
