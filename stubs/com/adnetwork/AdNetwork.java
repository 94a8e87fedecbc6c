package com.adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad network's SDK. No ad server is reached: a load for a non-empty id fills,
 * after the call has returned, with a plain placeholder view that names the ad and has a close
 * control; an empty id, or one that a test's own call to {@link #markUnfilled} named, fails.
 */
public final class AdNetwork {

    public static final int ERROR_NO_FILL = 3;

    public interface LoadListener {
        void onLoaded(View adView);

        void onFailed(int code, String message);
    }

    private static final Set<String> UNFILLED = new HashSet<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdNetwork() {
    }

    /** Marks an id as one that the network has no ad for. For tests only. */
    public static void markUnfilled(String adId) {
        UNFILLED.add(adId);
    }

    public static void clearUnfilled() {
        UNFILLED.clear();
    }

    public static void load(Context context, String adId, String adType, View.OnClickListener onClose,
                            LoadListener listener) {
        MAIN.post(() -> {
            if (adId == null || adId.isEmpty() || UNFILLED.contains(adId)) {
                listener.onFailed(ERROR_NO_FILL, "no fill for " + adId);
                return;
            }
            LinearLayout adView = new LinearLayout(context);
            adView.setBackgroundColor(Color.DKGRAY);
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setText("Ad " + adType + " " + adId);
            adView.addView(label);
            Button close = new Button(context);
            close.setText("Close");
            close.setOnClickListener(onClose);
            adView.addView(close);
            listener.onLoaded(adView);
        });
    }
}
