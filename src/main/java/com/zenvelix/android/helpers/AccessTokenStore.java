/*
 * Persists an access token, a refresh token and an expiry value in the app's default
 * SharedPreferences, and static getters read them back. saveTokens writes all three keys in one
 * edit, clearTokens overwrites them with empty strings and the -1 sentinel, and hasAccessToken
 * reports whether a non-empty access token is stored.
 */
package com.zenvelix.android.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zenvelix.android.Archer;

public final class AccessTokenStore {

    // Shared Preferences Getter/Setter
    public static String getAccessToken() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        return prefs.getString("iggAccessToken", "");
    }

    public static String getRefreshToken() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        return prefs.getString("iggRefreshToken", "");
    }

    public static long getAccessTokenExpiresIn() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        // Returns -1 when no expiry has been saved, which is the same value clearTokens stores.
        return prefs.getLong("iggAccessTokenExpiresIn", -1);
    }

    public static void saveTokens(String accessToken, String refreshToken, int expiresIn) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("iggAccessToken", accessToken);
        editor.putString("iggRefreshToken", refreshToken);
        // An expiresIn of -1 is stored unchanged; any other value goes through
        // ViewUtils.getExpirationTime before it is stored.
        editor.putLong("iggAccessTokenExpiresIn", expiresIn == -1 ? -1 : ViewUtils.getExpirationTime(expiresIn));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right after this sees the new values.
        editor.apply();
    }

    public static void clearTokens() {
        AccessTokenStore.saveTokens("", "", -1);
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
    }

    public static boolean hasAccessToken() {
        return !TextUtils.isEmpty(getPreferences().getString("iggAccessToken", ""));
    }
}
