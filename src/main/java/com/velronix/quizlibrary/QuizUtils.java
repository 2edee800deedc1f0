/*
 * Helpers shared by the quiz classes: one maps the application's "app_store" meta-data to a store
 * code, two write messages to the Android log under the tag "Quiz", and one logs native and Java
 * heap figures in megabytes. None of them depends on another being called first.
 */
package com.velronix.quizlibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.util.Log;

import java.text.DecimalFormat;

/**
 * Utility functions shared by several classes.
 *
 */
public final class QuizUtils {
    /**
     * Built once at class load by appending QuizLibraryConstants.packagePrefix to a fixed store
     * address.
     */
    static final String amazonStoreUrl = "http://www.amazon.com/gp/mas/dl/android?p=" + QuizLibraryConstants.packagePrefix + "&showAll=1";

    /**
     * Returns 1 for "app_store_amazon", 0 for "app_store_google" and 2 for "app_store_tstore"; any
     * other value, an unknown package or missing meta-data leaves the default 0.
     */
    public static int detectAppStore(Context context) {
        int appStore = 0;

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(QuizLibraryConstants.packagePrefix, PackageManager.GET_META_DATA);
            // If the application has no meta-data, metaData is null, and if the key is absent
            // getString returns null; either case throws NullPointerException on the next
            // dereference, which is caught below.
            String appStoreKey = ai.metaData.getString("app_store");
            if (appStoreKey.compareTo("app_store_amazon") == 0) {
                appStore = 1;
            } else if (appStoreKey.compareTo("app_store_google") == 0) {
                appStore = 0;
            } else if (appStoreKey.compareTo("app_store_tstore") == 0) {
                appStore = 2;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Package not found; keep the default store.
        } catch (NullPointerException e) {
            // No app store meta data; keep the default store.
        }

        return appStore;
    }

    public static void logDebug(String message) {
        Log.d("Quiz", message);
    }

    public static void logError(String message) {
        Log.e("Quiz", message);
    }

    public static void logMemoryUsage(Class classToLogWith) {
        // Each native figure is bytes divided by 1024*1024, so 3145728 bytes logs as 3.00 with
        // exactly two fraction digits.
        double dNativeAlloc = Debug.getNativeHeapAllocatedSize() / (1024.0*1024.0);
        double dNativeTotal = Debug.getNativeHeapSize()  / (1024.0*1024.0);
        double dNativeFree = Debug.getNativeHeapFreeSize() / (1024.0*1024.0);

        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        logDebug("debug. =================================");
        logDebug("debug.heap native: allocated " + df.format(dNativeAlloc) + "MB of " + df.format(dNativeTotal) + "MB (" + df.format(dNativeFree) + "MB free) in [" + classToLogWith.getName().replaceAll("com.myapp.android.","") + "]");
        logDebug("debug.memory: allocated: " + df.format(Double.valueOf(Runtime.getRuntime().totalMemory()/1048576.0)) + "MB of " + df.format(Double.valueOf(Runtime.getRuntime().maxMemory()/1048576)) + "MB (" + df.format(Double.valueOf(Runtime.getRuntime().freeMemory()/1048576.0)) + "MB free)");

        // Collection is requested only after logging, so the logged figures show memory before it.
        System.gc();
        System.gc();
    }
}
