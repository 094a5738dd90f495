package com.garleria.deliveryboy;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric ApplicationInfo.nativeLibraryDir is null, so SoLoader.init (called by
 * Fresco.initialize) would throw; there are no Android .so files on the JVM anyway.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
    }

    @Implementation
    protected static boolean loadLibrary(String shortName) {
        return true;
    }
}
