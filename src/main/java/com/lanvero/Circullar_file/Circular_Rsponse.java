/*
 * Gson model for a response whose "GetCircularsResult" key holds the list of circular entries; the
 * list stays null until Gson or the setter fills it.
 */
package com.lanvero.Circullar_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Circular_Rsponse {
    @SerializedName("GetCircularsResult")
    @Expose
    private List<GetCircularsResult> getCircularsResult = null;

    public List<GetCircularsResult> getGetCircularsResult() {
        return getCircularsResult;
    }

    public void setGetCircularsResult(List<GetCircularsResult> getCircularsResult) {
        this.getCircularsResult = getCircularsResult;
    }
}
