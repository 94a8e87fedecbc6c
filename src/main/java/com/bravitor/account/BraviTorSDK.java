/*
 * Connects the game to GameServices. initSDK stores the activity and the game's callback, then
 * starts the services. login and both pay overloads open the channel's sign-in or purchase page
 * for a result. onActivityResult, which the host activity must forward, turns each answer into a
 * call on the account callback or a JSON pay result. The singleton's activity and callBack are
 * shared state, so initSDK must run before any method that reads them. Every JSON result is a flat
 * object built by result from alternating keys and values.
 */
package com.bravitor.account;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bravitor.account.listener.YDAccountCallback;
import com.bravitor.account.listener.YDAccountModel;
import com.huawei.hms.jos.GameServices;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * The SDK's channel core: starts the channel's sign-in and purchase pages for a result and reports
 * their answers to the game.
 */
public class BraviTorSDK {

    /**
     * Request codes that let onActivityResult tell the sign-in page's answer from the purchase
     * page's, so the two must differ.
     */
    static final int REQUEST_SIGN_IN = 8001;
    static final int REQUEST_PAY = 8002;

    /**
     * Account id sent with every sign-in success and error; the two pay codes fill the "code"
     * field of the pay result.
     */
    private static final int ACCOUNT_ID = 0;
    private static final int PAY_SUCCESS = 200;
    private static final int PAY_FAIL = 500;

    /**
     * Created by the first getInstance call and reused after that.
     */
    private static BraviTorSDK instance;

    private Activity activity;
    private YDCallBack callBack;

    public static BraviTorSDK getInstance() {
        if (instance == null) {
            instance = new BraviTorSDK();
        }
        return instance;
    }

    private BraviTorSDK() {
    }

    /**
     * Must come before login, loginOut, pay, onResumeShowFloat and onActivityResult, since those
     * read activity or callBack. It reports code 200 as soon as GameServices.start returns.
     */
    public void initSDK(Activity activity, YDCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        GameServices.start(activity);
        String initResult = result("code", 200, "msg", "init success");
        Log.e("hz", "onInitResult:" + initResult);
        callBack.onInitResult(initResult);
    }

    public void login() {
        activity.startActivityForResult(GameServices.getSignInIntent(), REQUEST_SIGN_IN);
    }

    /**
     * The game's onLogout runs right after signOut returns, with no result from GameServices.
     */
    public void loginOut() {
        GameServices.signOut();
        Log.e("hz", "onLogout");
        callBack.onLogout();
    }

    /**
     * Both overloads drop every argument except the goods id and the amount, which go to the
     * purchase page. The answer comes back through onActivityResult under REQUEST_PAY.
     */
    public void pay(String goodsId, String goodsName, String goodsType, String goodsDesc, int price, String gameName) {
        startPurchase(goodsId, price);
    }

    public void pay(String goodsId, String goodsName, String goodsType, String goodsDesc, int needPay, String roleId, String serverId) {
        startPurchase(goodsId, needPay);
    }

    private void startPurchase(String goodsId, int price) {
        activity.startActivityForResult(GameServices.getPurchaseIntent(goodsId, price), REQUEST_PAY);
    }

    public void onEventCreateRole(String userInfo) {
        GameServices.savePlayerInfo(userInfo);
    }

    public void onResumeShowFloat() {
        GameServices.showFloatWindow(activity);
    }

    public void onPauseHideFloat() {
        GameServices.hideFloatWindow();
    }

    /**
     * Sign-in answers go to the account callback held by YDAccount, and purchase answers go to the
     * game's YDCallBack as JSON. A purchase counts as paid only with RESULT_OK and an isPaid
     * intent. For example, RESULT_OK with an unpaid intent gives code 500 and "pay fail". Any
     * other request code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SIGN_IN) {
            onSignInResult(resultCode, data, YDAccount.getInstance().mYDAccountCallback);
        } else if (requestCode == REQUEST_PAY) {
            boolean paid = resultCode == Activity.RESULT_OK && GameServices.isPaid(data);
            // The goods id is read from the returned intent, not from the pay call. With no intent
            // it is null, and JSONObject.put then leaves the "goodsId" key out.
            String goodsId = data == null ? null : data.getStringExtra(GameServices.EXTRA_PRODUCT_ID);
            String payResult = result("code", paid ? PAY_SUCCESS : PAY_FAIL,
                    "msg", paid ? "pay success" : "pay fail", "goodsId", goodsId);
            Log.e("hz", "onPayResult:" + payResult);
            callBack.onPayResult(payResult);
        }
    }

    /**
     * Cancel is checked first, so a canceled page never reaches readPlayerId. Any other answer is
     * a success only with RESULT_OK and a non-null player id; otherwise the error code and message
     * are read from the same intent.
     */
    private void onSignInResult(int resultCode, Intent data, YDAccountCallback accountCallback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            accountCallback.onCancel();
            return;
        }
        String playerId = GameServices.readPlayerId(data);
        if (resultCode == Activity.RESULT_OK && playerId != null) {
            accountCallback.onSuccess(ACCOUNT_ID, new YDAccountModel(playerId, GameServices.readPlayerName(data)));
        } else {
            accountCallback.onError(ACCOUNT_ID, GameServices.readErrorCode(data), GameServices.readErrorMessage(data));
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("hz", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    /**
     * For example, result("code", 200, "msg", "init success") gives {"code":200,"msg":"init
     * success"}. If a put throws, the error is logged and the object built so far is returned.
     */
    private static String result(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            Log.e("hz", "json error ", e);
        }
        return json.toString();
    }
}
