package com.lanvero.Dynamic_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the menu call. The list stays null when the key is absent.
 */
public class Menu_Response {
    @SerializedName("GetAppDynamicMenuResult")
    @Expose
    private List<GetAppDynamicMenuResult> getAppDynamicMenuResult;

    public List<GetAppDynamicMenuResult> getGetAppDynamicMenuResult() {
        return getAppDynamicMenuResult;
    }
}
