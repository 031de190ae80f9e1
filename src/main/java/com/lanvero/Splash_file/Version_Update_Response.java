package com.lanvero.Splash_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level object holding GetAppVersionResult. If that key is missing, getGetAppVersionResult()
 * returns null.
 */
public class Version_Update_Response {
    @SerializedName("GetAppVersionResult")
    @Expose
    private GetAppVersionResult getAppVersionResult;

    public GetAppVersionResult getGetAppVersionResult() {
        return getAppVersionResult;
    }

    public void setGetAppVersionResult(GetAppVersionResult getAppVersionResult) {
        this.getAppVersionResult = getAppVersionResult;
    }

}
