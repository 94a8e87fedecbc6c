package com.huawei.hms.jos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for the app store's update service. There is no store here: the check answers with
 * "no upgrade" unless a test's own call to {@link #offerUpgrade} has set one, and the update
 * dialog is a plain dialog that names the version offered.
 */
public final class JosApps {

    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_UPDATE_INFO = "updatesdk_update_info";
    public static final int STATUS_NO_UPGRADE = 0;
    public static final int STATUS_HAS_UPGRADE = 1;

    private static ApkUpgradeInfo offeredUpgrade;

    private JosApps() {
    }

    /** Sets the upgrade that the store offers; null offers none. For tests only. */
    public static void offerUpgrade(ApkUpgradeInfo upgrade) {
        offeredUpgrade = upgrade;
    }

    public static UpdateClient getAppUpdateClient(Activity activity) {
        return new UpdateClient();
    }

    public static final class UpdateClient {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        /** Answers through onUpdateInfo on the main thread, after this call has returned. */
        public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
            final ApkUpgradeInfo upgrade = offeredUpgrade;
            mainHandler.post(() -> {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_STATUS, upgrade == null ? STATUS_NO_UPGRADE : STATUS_HAS_UPGRADE);
                if (upgrade != null) {
                    intent.putExtra(EXTRA_UPDATE_INFO, upgrade);
                }
                callBack.onUpdateInfo(intent);
            });
        }

        /** A forced update can't be put off: the dialog has no "later" button and can't be cancelled. */
        public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean isForce) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("Update")
                    .setMessage(info == null ? "No update found" : "New version " + info.getVersion())
                    .setPositiveButton("Update", null)
                    .setCancelable(!isForce);
            if (!isForce) {
                builder.setNegativeButton("Later", null);
            }
            builder.show();
        }
    }
}
