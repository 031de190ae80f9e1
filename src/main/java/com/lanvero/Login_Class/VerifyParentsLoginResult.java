/*
 * Gson maps the four login reply keys onto strings, each null when its key is absent. In
 * LoginTest, Userid and Schoolid of an accepted reply end up in Prefs as userid and schoolid.
 */
package com.lanvero.Login_Class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login result. Login accepts only Status "Success" with UserAppRole "Parents".
 */
public class VerifyParentsLoginResult {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("UserAppRole")
    @Expose
    private String userAppRole;
    @SerializedName("Userid")
    @Expose
    private String userid;
    @SerializedName("Schoolid")
    @Expose
    private String schoolid;

    public String getStatus() {
        return status;
    }

    public String getUserAppRole() {
        return userAppRole;
    }

    public String getUserid() {
        return userid;
    }

    public String getSchoolid() {
        return schoolid;
    }
}
