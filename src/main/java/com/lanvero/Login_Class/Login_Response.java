/*
 * A Gson model for a JSON object. It maps the "VerifyUserResult" key onto a single field, read and
 * written through a plain getter and setter.
 */
package com.lanvero.Login_Class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login_Response {

    @SerializedName("VerifyUserResult")
    @Expose
    private VerifyUserResult verifyUserResult;

    public VerifyUserResult getVerifyUserResult() {
        return verifyUserResult;
    }

    public void setVerifyUserResult(VerifyUserResult verifyUserResult) {
        this.verifyUserResult = verifyUserResult;
    }
}
