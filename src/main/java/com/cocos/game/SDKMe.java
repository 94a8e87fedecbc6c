package com.cocos.game;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Keeps the game's activity and hands scripts to the engine.
 */
public class SDKMe {

    private static Activity gameActivity;

    /**
     * Must run before toCocos. The activity has to be a Cocos2dxActivity, or toCocos throws
     * ClassCastException.
     */
    public static void init(Activity activity) {
        gameActivity = activity;
    }

    /**
     * Runs the script on the engine's thread, through the engine's script bridge.
     */
    public static void toCocos(final String script) {
        ((Cocos2dxActivity) gameActivity).runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
