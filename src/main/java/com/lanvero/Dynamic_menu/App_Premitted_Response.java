/*
 * Gson model wrapping the single object under the "VerifyUserPermittedToUseAppOrNotResult" key.
 * Home_Screen reads its status to decide whether to load the menu or block the user. The field
 * stays null if the key is absent.
 */
package com.lanvero.Dynamic_menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App_Premitted_Response {
    @SerializedName("VerifyUserPermittedToUseAppOrNotResult")
    @Expose
    private VerifyUserPermittedToUseAppOrNotResult verifyUserPermittedToUseAppOrNotResult;

    public VerifyUserPermittedToUseAppOrNotResult getVerifyUserPermittedToUseAppOrNotResult() {
        return verifyUserPermittedToUseAppOrNotResult;
    }

    public void setVerifyUserPermittedToUseAppOrNotResult(VerifyUserPermittedToUseAppOrNotResult verifyUserPermittedToUseAppOrNotResult) {
        this.verifyUserPermittedToUseAppOrNotResult = verifyUserPermittedToUseAppOrNotResult;
    }
}
