package com.lanvero.Syylabus_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One syllabus file. FilePath is the http URL that the download manager fetches.
 */
public class GetSyllabusResult {
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getStatus() {
        return status;
    }
}
