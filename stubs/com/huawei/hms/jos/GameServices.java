package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the channel's sign-in, billing, float window and player-info services. No account
 * or payment server is reached: the sign-in and billing pages are the intents given here, whose
 * answers a test delivers as the activity's result; billing answers unpaid unless a test's own
 * call to {@link #setBillingPays} says otherwise. The float window and the player-info report
 * keep what they were given.
 */
public final class GameServices {

    public static final String ACTION_SIGN_IN = "com.huawei.hms.jos.action.SIGN_IN";
    public static final String ACTION_PURCHASE = "com.huawei.hms.jos.action.PURCHASE";
    public static final String EXTRA_PLAYER_ID = "playerId";
    public static final String EXTRA_PLAYER_NAME = "playerName";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";
    public static final String EXTRA_PRODUCT_ID = "productId";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_PAID = "paid";

    private static Context appContext;
    private static String signedInPlayerId;
    private static boolean billingPays;
    private static Activity floatWindowActivity;
    private static String playerInfo;

    private GameServices() {
    }

    public static void start(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(appContext.getPackageName());
    }

    /** The sign-in page's answer for a signed-in player. */
    public static Intent signedIn(String playerId, String playerName) {
        return new Intent().putExtra(EXTRA_PLAYER_ID, playerId).putExtra(EXTRA_PLAYER_NAME, playerName);
    }

    /** The sign-in page's answer when the sign-in failed. */
    public static Intent signInFailed(int code, String message) {
        return new Intent().putExtra(EXTRA_ERROR_CODE, code).putExtra(EXTRA_ERROR_MESSAGE, message);
    }

    /** Reads the player's id back from a sign-in answer, who is then signed in; null when none is. */
    public static String readPlayerId(Intent answer) {
        signedInPlayerId = answer == null ? null : answer.getStringExtra(EXTRA_PLAYER_ID);
        return signedInPlayerId;
    }

    public static String readPlayerName(Intent answer) {
        return answer == null ? null : answer.getStringExtra(EXTRA_PLAYER_NAME);
    }

    public static int readErrorCode(Intent answer) {
        return answer == null ? -1 : answer.getIntExtra(EXTRA_ERROR_CODE, -1);
    }

    public static String readErrorMessage(Intent answer) {
        return answer == null ? null : answer.getStringExtra(EXTRA_ERROR_MESSAGE);
    }

    public static String getSignedInPlayerId() {
        return signedInPlayerId;
    }

    public static void signOut() {
        signedInPlayerId = null;
    }

    public static Intent getPurchaseIntent(String productId, int price) {
        return new Intent(ACTION_PURCHASE).setPackage(appContext.getPackageName())
                .putExtra(EXTRA_PRODUCT_ID, productId).putExtra(EXTRA_PRICE, price);
    }

    /** Whether the billing page takes payment. For tests only. */
    public static void setBillingPays(boolean pays) {
        billingPays = pays;
    }

    /** The billing page's answer to a purchase intent. */
    public static Intent answerPurchase(Intent purchase) {
        return new Intent().putExtra(EXTRA_PRODUCT_ID, purchase.getStringExtra(EXTRA_PRODUCT_ID))
                .putExtra(EXTRA_PAID, billingPays);
    }

    public static boolean isPaid(Intent answer) {
        return answer != null && answer.getBooleanExtra(EXTRA_PAID, false);
    }

    public static void showFloatWindow(Activity activity) {
        floatWindowActivity = activity;
    }

    public static void hideFloatWindow() {
        floatWindowActivity = null;
    }

    public static Activity getFloatWindowActivity() {
        return floatWindowActivity;
    }

    public static void savePlayerInfo(String info) {
        playerInfo = info;
    }

    public static String getPlayerInfo() {
        return playerInfo;
    }
}
