package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the game engine's Activity. The engine (its GL surface, renderer and script
 * runtime) is not rebuilt here: this is a plain Activity that only offers what the game shell
 * calls, running the engine's thread work on the main looper.
 */
public class Cocos2dxActivity extends Activity {

    private final Handler engineHandler = new Handler(Looper.getMainLooper());

    /**
     * Queues the task for the engine's thread; the stand-in has no GL thread, so it runs on the
     * main looper after the call returns.
     */
    public void runOnGLThread(Runnable task) {
        engineHandler.post(task);
    }
}
