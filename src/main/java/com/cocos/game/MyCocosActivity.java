/*
 * Cocos2d-x activity that sets up SDKMe and the YDAccount SDK before the engine's own onCreate,
 * then forwards lifecycle, new-intent, activity-result and permission events to the YDAccount
 * singleton, each after the superclass call. Login results arrive through the callback registered
 * in Account and are passed to the game's JavaScript as a call to window.LoginCallBack. The back
 * key goes to YDAccount.exit from onKeyDown.
 */
package com.cocos.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.bravitor.account.OnResultListener;
import com.bravitor.account.YDAccount;
import com.bravitor.account.YDCallBack;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MyCocosActivity extends Cocos2dxActivity {






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SDKMe is initialised before the account callbacks are registered, since onLoginResult
        // hands its script to SDKMe.toCocos.
        SDKMe.init(this);
        Account("YOUR_APP_ID","YOUR_APP_SECRET");
        YDAccount.getInstance().gameSwitch(null, new OnResultListener() {
            public void onResult(int code, String msg) {
            }
        });
        // The superclass onCreate runs last, after all SDK setup.
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty body, so the superclass back handling never runs from this method; the back key
     * reaches YDAccount through onKeyDown instead.
     */
    @Override
    public void onBackPressed(){

    }

    protected void Account(String accessKey, String secretKey){
        YDAccount.getInstance().init(this, accessKey, secretKey, new YDCallBack() {
            public void onInitResult(String result) {
            }
            /**
             * 登录回调
             */
            public void onLoginResult(String result) {

                Log.e("hz","onLoginResult");

                // 转义后放入 JS 单引号字符串
                String escaped = result == null ? null : result.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                SDKMe.toCocos("window.LoginCallBack('"+escaped+"')");
            }

            public void onSwitchAccount() {
            }

            public void onAuthenticationInfo(String result) {
            }

            public void onLogout() {
            }

            public void onPayResult(String result) {
            }

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        YDAccount.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YDAccount.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YDAccount.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YDAccount.getInstance().onPause(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        YDAccount.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        YDAccount.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        YDAccount.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        YDAccount.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("hz","onKeyDown"+keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key also asks YDAccount to exit, and the event still goes on to the
            // superclass.
            YDAccount.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        YDAccount.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
