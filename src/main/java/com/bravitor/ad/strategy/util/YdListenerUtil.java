/*
 * Calls success, closed or fail on any object by looking up a public method with the name from
 * AdConstant and the exact parameter types, so the listener need not implement YdAdListener. A
 * missing method, or one that throws, is logged under AdConstant.TAG and not passed on to the
 * caller.
 */
package com.bravitor.ad.strategy.util;

import android.util.Log;

import com.bravitor.ad.strategy.constants.AdConstant;

import java.lang.reflect.Method;

/**
 * Tells a listener held as an Object, by the method names in AdConstant; a null listener is told
 * nothing.
 */
public class YdListenerUtil {

    public static void onAdSuccess(Object listener) {
        call(listener, AdConstant.LISTENER_SUCCESS, new Class<?>[0]);
    }

    public static void onAdClosed(Object listener) {
        call(listener, AdConstant.LISTENER_CLOSED, new Class<?>[0]);
    }

    public static void onAdFailed(Object listener, int code, String msg) {
        call(listener, AdConstant.LISTENER_FAIL, new Class<?>[]{int.class, String.class}, code, msg);
    }

    private static void call(Object listener, String name, Class<?>[] types, Object... args) {
        if (listener == null) {
            return;
        }
        try {
            // getMethod finds public methods only, inherited ones included, and needs an exact
            // match on the int and String parameter types.
            Method method = listener.getClass().getMethod(name, types);
            method.setAccessible(true);
            method.invoke(listener, args);
        } catch (Exception e) {
            Log.e(AdConstant.TAG, "listener " + name + " error", e);
        }
    }
}
