/*
 * Application class that extends YDApplication and implements YDAppListener; its three proxy hooks
 * for base-context attach, configuration change and create have empty bodies.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bravitor.account.YDAppListener;
import com.bravitor.account.YDApplication;

public class GameApplication extends YDApplication implements YDAppListener{

    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyCreate() {

    }

}
