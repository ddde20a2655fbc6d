/*
 * Stand-in for the native game libgame.so (Cocos2d-x game code, not rebuilt here).
 * It exports the five native methods of com.ixleria.nativetools.AndroidToolsForNative;
 * each only reports what the game was told, through android.util.Log with the tag "game".
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_ixleria_nativetools_AndroidToolsForNative_nativePlayMovieEnd(JNIEnv *env, jclass cls)
{
	report(env, "nativePlayMovieEnd");
}

JNIEXPORT void JNICALL Java_com_ixleria_nativetools_AndroidToolsForNative_nativedoOpenAlbumResult(JNIEnv *env, jclass cls, jstring url)
{
	const char *path = (*env)->GetStringUTFChars(env, url, NULL);
	char text[1024];
	snprintf(text, sizeof text, "nativedoOpenAlbumResult %s", path);
	(*env)->ReleaseStringUTFChars(env, url, path);
	report(env, text);
}

JNIEXPORT void JNICALL Java_com_ixleria_nativetools_AndroidToolsForNative_nativeCloseApp(JNIEnv *env, jclass cls)
{
	report(env, "nativeCloseApp");
}

JNIEXPORT void JNICALL Java_com_ixleria_nativetools_AndroidToolsForNative_nativeCancleCloseApp(JNIEnv *env, jclass cls)
{
	report(env, "nativeCancleCloseApp");
}

JNIEXPORT void JNICALL Java_com_ixleria_nativetools_AndroidToolsForNative_native360OrderBack(JNIEnv *env, jclass cls, jint state)
{
	char text[64];
	snprintf(text, sizeof text, "native360OrderBack %d", (int) state);
	report(env, text);
}
