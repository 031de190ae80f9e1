package com.lanvero.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Clears everything the app has stored, so the parent has to log in again.
 */
public class DeleteAppData {
    private static DeleteAppData ourInstance = new DeleteAppData();

    public static DeleteAppData getInstance() {
        return ourInstance;
    }

    private DeleteAppData() {
    }

    public void clearAppData(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
        // The system also deletes the app's files and closes it.
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }
}
