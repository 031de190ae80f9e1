/*
 * Maps one entry of the notifications-sent reply. Gson fills each field from the JSON key in its
 * @SerializedName, and @Expose matters only when the Gson instance excludes unannotated fields.
 * All values, the insert date included, stay raw strings with no parsing. In the code shown,
 * Noti_Adapter displays the insert date, title and details, and NotificationTab reads Status.
 */
package com.lanvero.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNotificationsSentRecordResult {

    @SerializedName("NotificationTitle")
    @Expose
    private String notificationTitle;
    @SerializedName("NotificationDetails")
    @Expose
    private String notificationDetails;
    @SerializedName("NotificationType")
    @Expose
    private String notificationType;
    @SerializedName("Session")
    @Expose
    private String session;
    @SerializedName("NotificationURL")
    @Expose
    private String notificationURL;
    /**
     * Kept as text and shown verbatim in each row's date field.
     */
    @SerializedName("RecordInsertDate")
    @Expose
    private String recordInsertDate;
    /**
     * NotificationTab compares only the first entry's Status with "Success", exactly and
     * case-sensitively, and that one value decides whether the whole list is shown.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationDetails() {
        return notificationDetails;
    }

    public void setNotificationDetails(String notificationDetails) {
        this.notificationDetails = notificationDetails;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getNotificationURL() {
        return notificationURL;
    }

    public void setNotificationURL(String notificationURL) {
        this.notificationURL = notificationURL;
    }

    public String getRecordInsertDate() {
        return recordInsertDate;
    }

    public void setRecordInsertDate(String recordInsertDate) {
        this.recordInsertDate = recordInsertDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
