/*
 * A Gson model for the parent-login reply. The "VerifyParentsLoginResult" key fills one field,
 * whose status, role, user id and school id Login reads after a 2xx response.
 */
package com.lanvero.Login_Class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login_Response_New_Api {

    @SerializedName("VerifyParentsLoginResult")
    @Expose
    private VerifyParentsLoginResult verifyParentsLoginResult;

    public VerifyParentsLoginResult getVerifyParentsLoginResult() {
        return verifyParentsLoginResult;
    }

    public void setVerifyParentsLoginResult(VerifyParentsLoginResult verifyParentsLoginResult) {
        this.verifyParentsLoginResult = verifyParentsLoginResult;
    }
}
