/*
 * Wraps one Retrofit service for the whole app behind a singleton created when the class loads.
 * init builds the RetrofitApi from the base URL in pathh. Each call_* then passes its arguments
 * straight to the matching RetrofitApi method and enqueues it, so the request runs asynchronously
 * and the method returns nothing to its caller. Order matters: until init has run, retrofitApi is
 * null and any call_* throws a NullPointerException. MainActivity also runs init.
 */
package com.lanvero.Retrofittt;

import com.lanvero.Circullar_file.Circular_Rsponse;
import com.lanvero.Dynamic_menu.App_Premitted_Response;
import com.lanvero.Dynamic_menu.Menu_Response;
import com.lanvero.Location.Buses_Response;
import com.lanvero.Login_Class.Login_Response_New_Api;
import com.lanvero.Login_Class.Student_Details_Response;
import com.lanvero.Notice_file.Notice_Response;
import com.lanvero.Notification.Noti_Response;
import com.lanvero.Notification.Resonse_Devid_id;
import com.lanvero.School_Details.School_Detail_Response;
import com.lanvero.Sibling_file.Sibling_Response;
import com.lanvero.Splash_file.Version_Update_Response;
import com.lanvero.Syylabus_file.Syylabus_Response;

import retrofit2.Callback;

/**
 * The school server's calls. Each call_* builds its RetrofitApi call and enqueues it with the
 * given callback, which gets the answer on the main thread.
 */
public class RetrofitHelper
{
    /**
     * Base URL handed to the Retrofit that init builds; RetrofitApi's relative paths resolve
     * against it.
     */
    public static  final String pathh="http://api.school.example/";

    /**
     * Created when the class loads, so getInstance never returns null, but the instance has no
     * service until init runs.
     */
    private static RetrofitHelper ourInstance = new RetrofitHelper();
    public static RetrofitHelper getInstance() {
        return ourInstance;
    }
    RetrofitApi retrofitApi;

    private RetrofitHelper()
    {
    }
    /**
     * Calling init again builds a fresh service and replaces the old one; calls already enqueued
     * keep running on the old one.
     */
    public void init()
    {
        retrofitApi = ImageHelper.retrofit(pathh).create(RetrofitApi.class);
    }

    public void call_version_update(Callback<Version_Update_Response> returndata, String appType) {
        retrofitApi.version_update(appType).enqueue(returndata);
    }

    /**
     * Username and password go to the API method as given; LoginTest expects them as path
     * segments, as in loginnewptcapp/parent1/secret1.
     */
    public void call_login(Callback<Login_Response_New_Api> returndata, String username, String password) {
        retrofitApi.login(username, password).enqueue(returndata);
    }

    /**
     * LoginTest expects the stored push token as deviceId and Android as deviceType, placed after
     * the user id in the path.
     */
    public void call_deviceid(Callback<Resonse_Devid_id> returndata, String userid, String deviceId, String deviceType) {
        retrofitApi.deviceid(userid, deviceId, deviceType).enqueue(returndata);
    }

    public void call_schooldetails(Callback<School_Detail_Response> returndata, String schoolid) {
        retrofitApi.schooldetail(schoolid).enqueue(returndata);
    }

    public void call_stud_details(Callback<Student_Details_Response> returndata, String studentId) {
        retrofitApi.stud_details(studentId).enqueue(returndata);
    }

    public void call_app_permitted(Callback<App_Premitted_Response> returndata, String parentId) {
        retrofitApi.app_permitted(parentId).enqueue(returndata);
    }

    public void call_menu(Callback<Menu_Response> returndata, String schoolid, String userrole) {
        retrofitApi.menu(schoolid, userrole).enqueue(returndata);
    }

    public void call_circular(Callback<Circular_Rsponse> returndata, String studentId, String type) {
        retrofitApi.circular(studentId, type).enqueue(returndata);
    }

    public void call_syllabus(Callback<Syylabus_Response> returndata, String studentId) {
        retrofitApi.syllabus(studentId).enqueue(returndata);
    }

    /**
     * The five strings go through in this order. Swapping two of them changes the request without
     * a compile error, since all of them are String.
     */
    public void call_notice_records(Callback<Notice_Response> returndata, String schoolid, String startdate, String enddate, String type, String studentId) {
        retrofitApi.notice_records(schoolid, startdate, enddate, type, studentId).enqueue(returndata);
    }

    public void call_notification_list(Callback<Noti_Response> returndata, String schoolid, String deviceId) {
        retrofitApi.notification_list(schoolid, deviceId).enqueue(returndata);
    }

    public void call_buslist(Callback<Buses_Response> returndata, String userid) {
        retrofitApi.Buslist(userid).enqueue(returndata);
    }

    public void call_sibling(Callback<Sibling_Response> returndata, String userid) {
        retrofitApi.siblings(userid).enqueue(returndata);
    }
}
