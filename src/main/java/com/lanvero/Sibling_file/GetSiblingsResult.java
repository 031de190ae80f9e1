/*
 * Holds one element of the list in Sibling_Response. Gson fills its two string fields from the
 * JSON keys SiblingID and SiblingName, and plain accessors read or replace them.
 */
package com.lanvero.Sibling_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSiblingsResult {
    @SerializedName("SiblingID")
    @Expose
    private String siblingID;
    @SerializedName("SiblingName")
    @Expose
    private String siblingName;

    public String getSiblingID() {
        return siblingID;
    }

    public void setSiblingID(String siblingID) {
        this.siblingID = siblingID;
    }

    public String getSiblingName() {
        return siblingName;
    }

    public void setSiblingName(String siblingName) {
        this.siblingName = siblingName;
    }

}
