/*
 * Gson fills brief, date and status from the reply keys. Each getter returns the text unchanged,
 * with the date left unparsed, or null when the key is absent.
 */
package com.lanvero.Notice_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice, shown by its brief and date.
 */
public class SearchInformationResult {
    @SerializedName("Brief")
    @Expose
    private String brief;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getBrief() {
        return brief;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
