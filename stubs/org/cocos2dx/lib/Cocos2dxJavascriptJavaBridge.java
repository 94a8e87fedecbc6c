package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the engine's script bridge. There is no script runtime here: each script that it
 * is given is logged under the tag "Cocos2dxJavascriptJavaBridge", and nothing more is done.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String script) {
        Log.i(TAG, script);
        return 0;
    }
}
