/*
 * Opens a URL in a dialog: a JavaScript-enabled WebView starts loading, and only when a page
 * finishes is an AlertDialog with a close button built around it.
 */
package com.bravitor.ad.strategy.util;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdDialogUtil {

    /**
     * Shared by all calls: while true, finished loads open no dialog, so a request made while one
     * is showing is not displayed; the button and any dismissal both reset it.
     */
    private static boolean IS_SHOW_FLAG = false;

    // 显示Dialog页面
    public static void showDialogByUrl(Context context, String title, String url) {
        // WebView
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire more than once for one WebView, for example on
                // redirects; the flag keeps that to a single dialog.
                if(!IS_SHOW_FLAG) {
                    IS_SHOW_FLAG = true;
                    // 创建Dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(webView);
                    if(title != null && !title.isEmpty()) {
                        builder.setTitle(title);
                    }
                    builder.setPositiveButton("关闭", (dialog, which) -> {
                        IS_SHOW_FLAG = false;
                        dialog.dismiss();
                    });
                    builder.setOnDismissListener(dialog -> IS_SHOW_FLAG = false);
                    builder.create().show();
                }
            }
        });
    }

}
