/*
 * A Gson model for the student-details reply. The "GetStudentResult" key fills one field, from
 * which Login copies the name, photo, class, roll number, parents and birth date into Prefs.
 */
package com.lanvero.Login_Class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Student_Details_Response {

    @SerializedName("GetStudentResult")
    @Expose
    private GetStudentResult getStudentResult;

    public GetStudentResult getGetStudentResult() {
        return getStudentResult;
    }

    public void setGetStudentResult(GetStudentResult getStudentResult) {
        this.getStudentResult = getStudentResult;
    }
}
