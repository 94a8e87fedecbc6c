package com.bravitor.account.listener;

/**
 * Outcome of the channel's sign-in.
 */
public interface YDAccountCallback {

    /**
     * BraviTorSDK passes 0 as accountId, here and in onError.
     */
    void onSuccess(int accountId, YDAccountModel model);

    void onCancel();

    void onError(int accountId, int code, String msg);
}
