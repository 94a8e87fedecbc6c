package com.bravitor.ad.service.interfaces;

/**
 * The game's listener for one ad request.
 */
public interface YdAdListener {

    /**
     * These are called by name through YdListenerUtil, so renaming one or changing its parameters
     * stops the calls without a compile error.
     */
    void onAdSuccess();

    void onAdClosed();

    /**
     * The int must stay a primitive int to match the lookup.
     */
    void onAdFailed(int code, String msg);
}
