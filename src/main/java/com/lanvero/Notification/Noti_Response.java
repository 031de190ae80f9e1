/*
 * Holds the list Gson reads from the GetNotificationsSentRecordResult key of the notifications
 * reply.
 */
package com.lanvero.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Noti_Response {

    /**
     * Left null when the reply lacks this key; NotificationTab checks for null and empty before
     * reading element 0.
     */
    @SerializedName("GetNotificationsSentRecordResult")
    @Expose
    private List<GetNotificationsSentRecordResult> getNotificationsSentRecordResult = null;

    public List<GetNotificationsSentRecordResult> getGetNotificationsSentRecordResult() {
        return getNotificationsSentRecordResult;
    }

    public void setGetNotificationsSentRecordResult(List<GetNotificationsSentRecordResult> getNotificationsSentRecordResult) {
        this.getNotificationsSentRecordResult = getNotificationsSentRecordResult;
    }
}
