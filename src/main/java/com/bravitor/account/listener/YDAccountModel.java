/*
 * Holds the player id and name that a successful sign-in reports.
 */
package com.bravitor.account.listener;

/**
 * The signed-in player.
 */
public class YDAccountModel {

    public String uid;

    public String accountName;

    public YDAccountModel(String uid, String accountName) {
        this.uid = uid;
        this.accountName = accountName;
    }
}
