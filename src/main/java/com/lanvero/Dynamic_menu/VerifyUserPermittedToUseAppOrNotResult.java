package com.lanvero.Dynamic_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the parent may use the app: Status "Success" when allowed.
 */
public class VerifyUserPermittedToUseAppOrNotResult {
    @SerializedName("Status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
