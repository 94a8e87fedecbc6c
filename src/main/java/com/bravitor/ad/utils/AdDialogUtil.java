/*
 * Shows one alert dialog whose three buttons report success, close or failure to a YdAdListener.
 * The dialog is kept in a static field shared by both methods, so a show request made while it is
 * visible is ignored and destroy() can dismiss it from outside.
 */
package com.bravitor.ad.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bravitor.ad.service.interfaces.YdAdListener;
import com.bravitor.ad.strategy.constants.AdConstant;

public class AdDialogUtil {

    public static String dialogTitle = "";

    public static AlertDialog alertDialog;

    /**
     * Dismisses without clearing the field, so the next showAdDialog sees isShowing() false and
     * builds a new dialog.
     */
    public static void destroy() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public static void showAdDialog(final Activity activity, String title, final YdAdListener adListener) {
        // One dialog at a time: a call arriving while one is visible returns without touching the
        // title or listener.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        dialogTitle = title;
        // 创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(dialogTitle);

        // 设置确定按钮点击事件
        builder.setPositiveButton("success", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                adListener.onAdSuccess();
            }
        });
        // 设置取消按钮点击事件
        builder.setNegativeButton("closed", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                adListener.onAdClosed();
            }
        });

        builder.setNeutralButton("fail", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                adListener.onAdFailed(AdConstant.FAIL_CODE, "失败");
            }
        });

        // Stored before show() so the guard and destroy() can reach it.
        alertDialog = builder.create();
        // 显示对话框
        alertDialog.show();
    }

}
