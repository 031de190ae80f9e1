/*
 * Top-level reply of the syllabus call. Gson turns the GetSyllabusResult array into the list that
 * Syylabus_Records reads.
 */
package com.lanvero.Syylabus_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Syylabus_Response {
    @SerializedName("GetSyllabusResult")
    @Expose
    private List<GetSyllabusResult> getSyllabusResult = null;

    public List<GetSyllabusResult> getGetSyllabusResult() {
        return getSyllabusResult;
    }

    public void setGetSyllabusResult(List<GetSyllabusResult> getSyllabusResult) {
        this.getSyllabusResult = getSyllabusResult;
    }

}
