// Stand-in for TalkingData's game analytics SDK: not its code.
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * The player's account, logged.
 */
public class TDGAAccount {
    public enum AccountType {
        ANONYMOUS
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount();
    }

    public void setAccountType(AccountType type) {
        Log.i(TalkingDataGA.TAG, "setAccountType " + type);
    }
}
