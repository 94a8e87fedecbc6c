package com.bravitor.account;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application events that YDApplication hands on to a subclass that implements this.
 */
public interface YDAppListener {

    /**
     * Called just after Application.attachBaseContext, with the application and its base context.
     */
    void onProxyAttachBaseContext(Application application, Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    /**
     * Called after Application.onCreate has run.
     */
    void onProxyCreate();
}
