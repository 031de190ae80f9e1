/*
 * Holds the list Gson reads from a notice-records reply's SearchInformationResult key; it stays
 * null when the key is absent, which Notice_Records checks before reading element 0.
 */
package com.lanvero.Notice_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notice_Response {

    @SerializedName("SearchInformationResult")
    @Expose
    private List<SearchInformationResult> searchInformationResult = null;

    public List<SearchInformationResult> getSearchInformationResult() {
        return searchInformationResult;
    }

    public void setSearchInformationResult(List<SearchInformationResult> searchInformationResult) {
        this.searchInformationResult = searchInformationResult;
    }

}
