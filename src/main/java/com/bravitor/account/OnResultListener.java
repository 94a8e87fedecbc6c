package com.bravitor.account;

/**
 * Answer of a facade call that reports a code and a message.
 */
public interface OnResultListener {

    /**
     * The code and message come as the facade call reports them.
     */
    void onResult(int code, String msg);
}
