package com.bravitor.account;

/**
 * The game's callbacks for the account facade; results are JSON strings.
 */
public interface YDCallBack {

    /**
     * BraviTorSDK sends code 200 and a msg here.
     */
    void onInitResult(String result);

    void onLoginResult(String result);

    void onSwitchAccount();

    void onAuthenticationInfo(String result);

    void onLogout();

    /**
     * Code 200 on success and 500 on failure, plus goodsId when it is known.
     */
    void onPayResult(String result);
}
