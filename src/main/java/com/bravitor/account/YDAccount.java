/*
 * Routes a game's account, payment, role-report and activity-lifecycle calls to BraviTorSDK, and
 * runs a Huawei HMS app-update check. init stores the host activity, ids and result callback in
 * static fields, starts the update check, then initialises BraviTorSDK. The update callback keeps
 * any ApkUpgradeInfo it receives in a static field, so checkUpdatePop can show that dialog again
 * later. Login outcomes are turned into a uid/key JSON string for the game's callback. onStart and
 * onStop toggle a native-banner refresh flag on an ad service class through reflection.
 */
package com.bravitor.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.u8.sdk.SdkConfig;
import com.bravitor.account.listener.YDAccountCallback;
import com.bravitor.account.listener.YDAccountModel;

import java.io.Serializable;
import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facade over BraviTorSDK and the HMS update client; all state is static, so init must run before
 * exit, checkUpdate or checkUpdatePop.
 */
public class YDAccount {

    /**
     * Fallback for missing int extras in an update result, so an absent status or failcause is
     * logged as -1.
     */
    private static final int DEFAULT_VALUE = -1;
    /**
     * Set by init; it must be set before any login outcome arrives, because mYDAccountCallback
     * calls it directly.
     */
    public static YDCallBack mYDCallBack;                           //登录回调
    /**
     * Host activity set by init and shared by the exit dialog, the update client and the update
     * callback; it stays null until init runs.
     */
    public static Activity ydActivity;
    public static String ydAppId;
    public static String ydOpenKey;


    /**
     * 华为 更新  hms 更新
     */
    public static ApkUpgradeInfo apkUpgradeInfo;

    private static YDAccount instance;

    /**
     * Creates the single instance on the first call and returns that same object afterwards; the
     * constructor is private, so this is the only way to get one.
     */
    public static YDAccount getInstance() {
        if (instance == null) {
            instance = new YDAccount();
        }
        return instance;
    }


    /**
     * Without an activity nothing is shown and the game keeps running; only an error line is
     * logged.
     */
    public void exit() {
        if (ydActivity != null) {
            exitDialog();
        } else {
            Log.e("hz", "ydActivity = null ");
        }
    }


    /**
     * 管理层渠道信息
     */
    public String getChannelInfo() {
        String channel = SdkConfig.CHANNEL;
        Log.e("hz", "getChannelInfo :" + channel);
        return channel;
    }

    /**
     * 管理层渠道信息
     */
    public String getChannelInfo(Context context) {
        // The Context is ignored, so this returns the same SdkConfig.CHANNEL value as the
        // no-argument overload.
        String channel = SdkConfig.CHANNEL;
        Log.e("hz", "getChannelInfo :" + channel);
        return channel;
    }


    /**
     * 上报创角信息
     */
    public void submitExtraData(String userInfo) {
        Log.e("hz", "userInfo:" + userInfo);
        // The string is passed through unchanged and is not parsed here.
        BraviTorSDK.getInstance().onEventCreateRole(userInfo);
    }

    /**
     * Order matters: the statics are assigned before checkUpdate, which reads ydActivity, and
     * before BraviTorSDK is initialised.
     */
    public void init(Activity activity, String appId, String openKey, YDCallBack ydCallBack) {
        mYDCallBack = ydCallBack;
        ydActivity = activity;
        ydAppId = appId;
        ydOpenKey = openKey;
        checkUpdate();
        BraviTorSDK.getInstance().initSDK(ydActivity, mYDCallBack);

    }

    public void initDataEye(Activity activity, String dataEyeId) {
        Log.e("hz", "dataEyeId = " + dataEyeId);

    }

    public void initTouTiaoData(Activity activity, int touTiaoId) {
        Log.e("hz", "touTiaoId = " + touTiaoId);
    }


    private YDAccount() {

    }


    /**
     * Maps each account outcome to a JSON string with the keys uid and key for
     * mYDCallBack.onLoginResult. Success fills them from accountModel.uid and accountName, so an
     * accountName of "p1" puts "key":"p1" in the output. Cancel and error both send empty strings,
     * so the game can tell a failure only by the empty uid, and the error code and message are not
     * passed on.
     */
    YDAccountCallback mYDAccountCallback = new YDAccountCallback() {

        @Override
        public void onSuccess(int accountId, YDAccountModel accountModel) {
            // 登陆成功的回调
            JSONObject loginJson = new JSONObject();
            try {
                loginJson.put("uid", accountModel.uid);
                loginJson.put("key", accountModel.accountName);
            } catch (JSONException e) {
                // If a put fails, the partly filled object is still logged and sent.
                e.printStackTrace();
            }

            Log.e("hz", "onLoginResult:" + loginJson.toString());
            mYDCallBack.onLoginResult(loginJson.toString());

        }

        @Override
        public void onCancel() {
            // 取消登陆的回调

            JSONObject loginJson = new JSONObject();
            try {
                loginJson.put("uid", "");
                loginJson.put("key", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mYDCallBack.onLoginResult(loginJson.toString());

        }

        @Override
        public void onError(int accountId, int code, String res) {
            // 登陆出错的回调
            JSONObject loginJson = new JSONObject();
            try {
                loginJson.put("uid", "");
                loginJson.put("key", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mYDCallBack.onLoginResult(loginJson.toString());
        }
    };

    public void exitDialog() {
        // Built on ydActivity, so this needs init to have run and must be called on that
        // activity's UI thread.
        AlertDialog.Builder dialog = new AlertDialog.Builder(ydActivity);
        dialog.setTitle("是否退出游戏");
        dialog.setMessage("大佬再玩一会吧 ~~~");
        dialog.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int which) {
                // finish closes only this activity; killProcess then ends the whole app process.
                ydActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // The empty listener leaves only the dialog's own dismissal, which returns the player to
        // the game.
        dialog.setNegativeButton("再玩一会", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.create().show();
    }


    /**
     * 检查 华为更新服务
     */
    public void checkUpdate() {

        // The result comes back through a new UpdateCallBack; ydActivity serves both as the
        // client's context and as the activity the check runs for.
        JosApps.getAppUpdateClient(YDAccount.ydActivity)
                .checkAppUpdate(YDAccount.ydActivity, new UpdateCallBack(YDAccount.ydActivity));
    }


    /**
     * 弹窗提醒 isForce 是否强制更新
     */
    public void checkUpdatePop(boolean isForce) {
        // apkUpgradeInfo is kept by the update check's callback; before any upgrade was found, a
        // null info is passed to the dialog.
        JosApps.getAppUpdateClient(ydActivity).showUpdateDialog(ydActivity, apkUpgradeInfo, isForce);
        Log.e("hz", "checkUpdatePop success");
    }


    /**
     * Handles HMS update-check results; only onUpdateInfo acts, and the store and install
     * callbacks only log.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {

        private Activity apiActivity;

        private UpdateCallBack(Activity activity) {
            this.apiActivity = activity;
        }

        /**
         * 更新检查结果，有新版本时弹出更新提示
         */
        @Override
        public void onUpdateInfo(Intent intent) {
            // A null intent is ignored without any logging.
            if (intent != null) {
                int status = intent.getIntExtra("status", DEFAULT_VALUE);
                int rtnCode = intent.getIntExtra("failcause", DEFAULT_VALUE);
                String rtnMessage = intent.getStringExtra("failreason");
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");

                // Only an ApkUpgradeInfo payload is stored in the static field and shown as a
                // forced dialog (last argument true). Any other result, such as one with no
                // payload, only logs status and failcause and leaves apkUpgradeInfo as it was.
                if (info instanceof ApkUpgradeInfo) {
                    apkUpgradeInfo = (ApkUpgradeInfo) info;
                    JosApps
                            .getAppUpdateClient(ydActivity)
                            .showUpdateDialog(YDAccount.ydActivity, apkUpgradeInfo, true);
                    Log.e("hz", "checkUpdatePop success");
                }
                Log.e("hz", "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " +
                        rtnMessage);

            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            Log.e("hz", "info not instanceof ApkUpgradeInfo");
            Log.e("hz", "check update failed");
        }

        /**
         * 商店错误信息
         *
         * @param rtnCode
         */
        @Override
        public void onMarketStoreError(int rtnCode) {
            // rtnCode is not logged; every failure callback writes the same message.
            Log.e("hz", "check update failed");
        }


        @Override
        public void onUpdateStoreError(int rtnCode) {
            Log.e("hz", "check update failed");
        }
    }


    /**
     * The activity argument is not passed on.
     */
    public void login(Activity activity) {
        BraviTorSDK.getInstance().login();
    }

    /**
     * 不展示游戏中心，固定返回 500
     */
    public void gameSwitch(String type, OnResultListener resultListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", "no need to display game center");
            // The listener runs synchronously on the caller's thread, before this method returns.
            resultListener.onResult(500, "no need to display game center");
        } catch (JSONException e) {
            Log.e("hz", "json error ", e);
        }
    }


    public void goRealName(Activity activity) {

    }

    public void gameCenterShow() {
    }


    /**
     * Sets a boolean field on the ad service class through reflection. getField finds only public
     * fields, and set(null, …) needs a static one. Any failure, such as a missing class or field,
     * is caught and logged, so lifecycle calls never throw from here.
     */
    private void setNativeBannerFlag(boolean openRefresh) {
        try {
            Class cls = Class.forName("com.ad.bravitor.service.AbstractAdViewService");
            Field refreshField = cls.getField("HAS_NATIVE_BANNER_REFRESH");
            refreshField.set(null, openRefresh);
            Log.e("hz", "setNativeBannerFlag " + openRefresh);
        } catch (Exception e) {
            Log.e("hz", "setNativeBannerFlag error " + e);
        }
    }

    public void initReYun(Activity gameActivity, String initKey) {
        Log.e("hz", "reYunAppKey: " + initKey);
    }

    public boolean bindGameUserId(String userId) {
        return false;
    }


    /**
     * As with login, the activity argument is not passed on.
     */
    public void logout(Activity activity) {
        BraviTorSDK.getInstance().loginOut();
    }

    /**
     * The context and info arguments are not forwarded to BraviTorSDK.
     */
    public void pay(Context context, String stringExtra, String goodsCount, String goodsType, String goodsDesc, int number, String gameName, String info) {
        BraviTorSDK.getInstance().pay(stringExtra, goodsCount, goodsType, goodsDesc, number, gameName);
    }


    /**
     * roleName and context are dropped; only roleId and serverId reach BraviTorSDK.
     */
    public void pay(Context context, String goodsId, String goodsName, String goodsType, String goodsDesc, int needPay, String roleId, String roleName, String serverId) {
        BraviTorSDK.getInstance().pay(goodsId, goodsName, goodsType, goodsDesc, needPay, roleId, serverId);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded unchanged, so BraviTorSDK sees every result delivered to the host activity.
        BraviTorSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows BraviTorSDK's floating view while the activity is in the foreground; onPause hides it
     * again.
     */
    public void onResume(Activity mainActivity) {
        BraviTorSDK.getInstance().onResumeShowFloat();
    }

    public void onPause(Activity mainActivity) {
        BraviTorSDK.getInstance().onPauseHideFloat();
    }

    /**
     * Banner refresh is turned off while the activity is stopped and turned back on in onStart.
     */
    public void onStop() {
        setNativeBannerFlag(false);
    }

    public void onStart() {
        setNativeBannerFlag(true);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BraviTorSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }
}
