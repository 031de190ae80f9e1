/*
 * Gson fills each field from the JSON key named in its annotation, and a missing key leaves the
 * getter returning null. The key Class is held as class_ because class is a Java keyword. DOB is
 * returned as the reply's text, unparsed, for example 2015-04-09 in LoginTest.
 */
package com.lanvero.Login_Class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's details, copied into Prefs by Login and Siblings_list.
 */
public class GetStudentResult {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Photo")
    @Expose
    private String photo;
    @SerializedName("Class")
    @Expose
    private String class_;
    @SerializedName("RollNumber")
    @Expose
    private String rollNumber;
    @SerializedName("Father")
    @Expose
    private String father;
    @SerializedName("Mother")
    @Expose
    private String mother;
    @SerializedName("DOB")
    @Expose
    private String dOB;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getClass_() {
        return class_;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public String getFather() {
        return father;
    }

    public String getMother() {
        return mother;
    }

    public String getDOB() {
        return dOB;
    }
}
