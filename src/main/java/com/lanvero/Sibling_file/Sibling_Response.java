/*
 * Wraps the top-level JSON reply whose GetSiblingsResult key holds an array. Gson turns each
 * element of that array into a GetSiblingsResult.
 */
package com.lanvero.Sibling_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sibling_Response {
    @SerializedName("GetSiblingsResult")
    @Expose
    private List<GetSiblingsResult> getSiblingsResult = null;

    public List<GetSiblingsResult> getGetSiblingsResult() {
        return getSiblingsResult;
    }

    public void setGetSiblingsResult(List<GetSiblingsResult> getSiblingsResult) {
        this.getSiblingsResult = getSiblingsResult;
    }

}
