/*
 * Wraps one private SharedPreferences file of string values, among them the login flag, name,
 * password and points. Every activity and test that builds a PrefManager over it sees the same
 * values.
 */
package com.talnedex.earnmoneybdwallet.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("earn_money_bd_wallet", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as "", never null, so callers can call equals on the result
        // directly.
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
