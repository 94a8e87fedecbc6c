/*
 * Resolves layout and view ids from their names at run time, in the context's own package;
 * getIdentifier returns 0 for a name it cannot find. The orientation comes from the current
 * resource configuration.
 */
package com.bravitor.ad.strategy.util;

import android.app.Activity;
import android.content.Context;

/**
 * Looks resources up by name in the app's package.
 */
public class GetResourceUtil {

    public static int getResourceLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * 1 for portrait, 2 for landscape.
     */
    public static int getScreenOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
