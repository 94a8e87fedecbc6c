/*
 * Starts the app as the launcher would and takes its game activity through its life. Creating the
 * activity registers it with YDAccount, runs an update check that logs a status of 0 when no
 * upgrade is offered, and shows the float window, which pausing hides again. Logs are printed to
 * standard output so that the start can be read.
 */
package com.cocos.game;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import com.bravitor.account.YDAccount;
import com.huawei.hms.jos.GameServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    /** The app's start, as the launcher starts it; prints the app's log. */
    @Test
    public void appStarts() {
        ShadowLog.stream = System.out;
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);

        ActivityController<MyCocosActivity> controller = Robolectric.buildActivity(MyCocosActivity.class).setup();
        MyCocosActivity activity = controller.get();

        assertSame(activity, YDAccount.ydActivity);
        assertTrue(ShadowLog.getLogsForTag("hz").stream().anyMatch(l -> l.msg.startsWith("onUpdateInfo status: 0")));
        assertSame(activity, GameServices.getFloatWindowActivity());

        controller.pause();
        // The float window is dropped on pause, before stop and destroy.
        assertNull(GameServices.getFloatWindowActivity());
        controller.stop().destroy();
        Log.i("hz", "app stopped");
    }
}
