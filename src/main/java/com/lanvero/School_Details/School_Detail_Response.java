package com.lanvero.School_Details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the about-school call. The getter returns null when the key is absent.
 */
public class School_Detail_Response {
    @SerializedName("GetSchoolResult")
    @Expose
    private GetSchoolResult getSchoolResult;

    public GetSchoolResult getGetSchoolResult() {
        return getSchoolResult;
    }
}
