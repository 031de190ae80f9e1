/*
 * Carries the server's app-version record, which Splash reads after the version call. Gson fills
 * each of the eight fields as a string from the JSON key named in its annotation. Splash parses
 * AppVersion as an integer to compare with the installed build. It stores the contact numbers and
 * emails in preferences before deciding where to go.
 */
package com.lanvero.Splash_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppVersionResult {
    @SerializedName("AppType")
    @Expose
    private String appType;
    /**
     * Kept as text although Splash compares it as a number, so the server must send plain digits,
     * such as "12", for Integer.parseInt to accept it.
     */
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    /**
     * This key starts lower-case, unlike the others; Gson matches names exactly, so the annotation
     * must keep the server's spelling.
     */
    @SerializedName("updatesAvailable")
    @Expose
    private String updatesAvailable;
    /**
     * Splash saves this as School_Contact_No and the email below as School_emialaddress.
     */
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * Splash saves this and the support email below under ptc_contact_no and ptc_email_address.
     */
    @SerializedName("PTCsupportNumber")
    @Expose
    private String pTCsupportNumber;
    @SerializedName("PTCsupportEmail")
    @Expose
    private String pTCsupportEmail;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUpdatesAvailable() {
        return updatesAvailable;
    }

    public void setUpdatesAvailable(String updatesAvailable) {
        this.updatesAvailable = updatesAvailable;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPTCsupportNumber() {
        return pTCsupportNumber;
    }

    public void setPTCsupportNumber(String pTCsupportNumber) {
        this.pTCsupportNumber = pTCsupportNumber;
    }

    public String getPTCsupportEmail() {
        return pTCsupportEmail;
    }

    public void setPTCsupportEmail(String pTCsupportEmail) {
        this.pTCsupportEmail = pTCsupportEmail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
