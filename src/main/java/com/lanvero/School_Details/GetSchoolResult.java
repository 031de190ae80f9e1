/*
 * Gson copies seven reply keys into strings, each null when its key is missing and returned
 * unchanged. In LoginTest, SchoolName and City are stored under the same names in Prefs after
 * login. Schoollogo may arrive as an empty string, as it does in that test.
 */
package com.lanvero.School_Details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The school's details, copied into Prefs by Login for About_School.
 */
public class GetSchoolResult {
    @SerializedName("SchoolName")
    @Expose
    private String schoolName;
    @SerializedName("Schoollogo")
    @Expose
    private String schoollogo;
    @SerializedName("Schoolcontact")
    @Expose
    private String schoolcontact;
    @SerializedName("Schooladdress")
    @Expose
    private String schooladdress;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Board")
    @Expose
    private String board;
    @SerializedName("City")
    @Expose
    private String city;

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoollogo() {
        return schoollogo;
    }

    public String getSchoolcontact() {
        return schoolcontact;
    }

    public String getSchooladdress() {
        return schooladdress;
    }

    public String getEmail() {
        return email;
    }

    public String getBoard() {
        return board;
    }

    public String getCity() {
        return city;
    }
}
