/*
 * Declares the school service's endpoints as Retrofit GET calls, all under RestServiceImpl.svc.
 * Each path is relative to the base URL of whichever Retrofit instance creates this interface.
 * Most arguments fill a {name} segment of the path, so Retrofit percent-encodes them and throws if
 * one is null. The few @Query arguments go after a question mark instead and are left out when
 * null. Each reply is parsed into its own response type by that instance's converter.
 */
package com.lanvero.Retrofittt;

import com.lanvero.Activities_file.Act_Search_Image_Response;
import com.lanvero.Activities_file.Top_Few_Activity_Response;
import com.lanvero.Activities_file.Type_files.Act_Type_Response;
import com.lanvero.Attendence_file.Response_Attndece;
import com.lanvero.Birthday_File.Birthdays_Response;
import com.lanvero.Circullar_file.Circular_Rsponse;
import com.lanvero.Dynamic_menu.App_Premitted_Response;
import com.lanvero.Dynamic_menu.Menu_Response;
import com.lanvero.Emergency_Message.Audio_Response;
import com.lanvero.Emergency_contacts.Emergency_contact_response;
import com.lanvero.Event_file.Event_Calender_Response;
import com.lanvero.Event_file.Events_Resopnse;
import com.lanvero.Holidays_File.Holiday_Response;
import com.lanvero.Homework_file.Toda_Homework_Response;
import com.lanvero.Indescipline_records.Indescipline_Resonse;
import com.lanvero.Location.Bus_Last_Location_Response;
import com.lanvero.Location.Bus_Tracking.Bus_Tracking_Response;
import com.lanvero.Location.Buses_Response;
import com.lanvero.Login_Class.Login_Response_New_Api;
import com.lanvero.Login_Class.Student_Details_Response;
import com.lanvero.Mail_Box_file.Compose_mail_Response;
import com.lanvero.Mail_Box_file.Inbox_Response;
import com.lanvero.Mail_Box_file.Sent_Response;
import com.lanvero.Marks_File.Exam_Type_Response;
import com.lanvero.Marks_File.Latest_Exam_Result_Response;
import com.lanvero.Marks_File.Search_Test_Result_Response;
import com.lanvero.Marks_File.Subjects_Response;
import com.lanvero.Notice_file.Notice_Response;
import com.lanvero.Notification.Noti_Response;
import com.lanvero.Notification.Resonse_Devid_id;
import com.lanvero.Pay_fee_File.Fee_Response;
import com.lanvero.Photo_Gallery_file.Gallert_Album_Response;
import com.lanvero.Photo_Gallery_file.Gallery_Response;
import com.lanvero.Pratice_Test_File.Assignment_responseee;
import com.lanvero.Pratice_Test_File.Submit_Assignmnet.Submit_Assignment_Response;
import com.lanvero.School_Details.School_Detail_Response;
import com.lanvero.Sibling_file.Sibling_Response;
import com.lanvero.Splash_file.Version_Update_Response;
import com.lanvero.Syylabus_file.Syylabus_Response;
import com.lanvero.Video_gallery_file.Videos_Resonse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitApi {

    /**
     * Both credentials travel as path segments, so they appear in the request line. A slash or
     * space inside them is percent-encoded rather than splitting the path.
     */
    @GET("RestServiceImpl.svc/loginnewptcapp/{UserName}/{Password}")
    Call<Login_Response_New_Api> login(@Path("UserName") String Username, @Path("Password") String Password);

    @GET("RestServiceImpl.svc/gettopfewassignments/{Student_id}")
    Call<Assignment_responseee> assignment_download(@Path("Student_id") String Student_id);

    @GET("RestServiceImpl.svc/subjects/{StudentId}")
    Call<Subjects_Response> subjects_list(@Path("StudentId") String StudentId);

    /**
     * The URL segment is named Session, but the Java parameter is year; the caller's value is
     * inserted as given.
     */
    @GET("RestServiceImpl.svc/getholidayslist/{Schoolid}/{Session}")
    Call<Holiday_Response> holidays_list(@Path("Schoolid") String School_id, @Path("Session") String year);

    @GET("RestServiceImpl.svc/testlist/{StudentId}")
    Call<Latest_Exam_Result_Response> latest_result(@Path("StudentId") String StudentId);

    @GET("RestServiceImpl.svc/syllabus/{StudentId}")
    Call<Syylabus_Response> syllabus(@Path("StudentId") String StudentId);

    @GET("RestServiceImpl.svc/albums/{schoolid}")
    Call<Gallery_Response> photo_gallery(@Path("schoolid") String schoolid);

    /**
     * Five path segments in fixed order: student, start date, end date, type, subject. An empty
     * string leaves an empty segment, which puts a double slash in the URL.
     */
    @GET("RestServiceImpl.svc/testreport/{StudentId}/{strt_date}/{end_date}/{type}/{subject}")
    Call<Search_Test_Result_Response> search_marks_test(@Path("StudentId") String StudentId, @Path("strt_date") String strt_date, @Path("end_date") String end_date, @Path("type") String type, @Path("subject") String subject);

    @GET("RestServiceImpl.svc/getimportantschoolcontacts/{schoolid}")
    Call<Emergency_contact_response> emergency_contact(@Path("schoolid") String Schoolid);


    @GET("RestServiceImpl.svc/getallemergencyaudiomessages/{school_id}")
    Call<Audio_Response> audio_list(@Path("school_id") String Schoolid);

    /**
     * All three values, including the device type string, go into the path, so this registration
     * is also sent as a GET.
     */
    @GET("RestServiceImpl.svc/saveparentsnewdevice/{Login_Id_Parent}/{Device_ID}/{DeviceType}")
    Call<Resonse_Devid_id>deviceid(@Path("Login_Id_Parent") String Login_Id_Parent, @Path("Device_ID") String Device_ID, @Path("DeviceType") String DeviceType);

    /**
     * The school id is a path segment while DeviceID is a query parameter, so a null DeviceID just
     * leaves ?DeviceID= out of the URL.
     */
    @GET("RestServiceImpl.svc/getnotificationsentrecord/{Schoolid}")
    Call<Noti_Response> notification_list(@Path("Schoolid") String Schoolid, @Query("DeviceID") String DeviceID);

    /**
     * Uses the same student, start, end layout as attendance_list and indiscipline; only the
     * resource name differs.
     */
    @GET("RestServiceImpl.svc/homeworkarchive/{StudentId}/{strt_date}/{end_date}")
    Call<Toda_Homework_Response> homework_list(@Path("StudentId") String StudentId, @Path("strt_date") String startdate, @Path("end_date") String enddate);

    @GET("RestServiceImpl.svc/getupecomingbirthdayslist/{schoolid}")
    Call<Birthdays_Response> birthdays_list(@Path("schoolid") String schoolid);

    @GET("RestServiceImpl.svc/attendancearchive/{StudentId}/{strt_date}/{end_date}")
    Call<Response_Attndece> attendance_list(@Path("StudentId") String StudentId, @Path("strt_date") String startdate, @Path("end_date") String enddate);

    /**
     * Four path values pick the school, student, teacher and subject. The mail text goes in the
     * MailDetails query parameter, so it is carried in the URL of a GET.
     */
    @GET("RestServiceImpl.svc/sendmailtoschoolfromstudentapp/{school_id}/{StudentID}/{School_teacher}/{subject}")
    Call<Compose_mail_Response> compose_mail(@Path("school_id") String school_id, @Path("StudentID") String StudentID, @Path("School_teacher") String School_teacher, @Path("subject") String subject, @Query("MailDetails") String MailDetails);

    @GET("RestServiceImpl.svc/getmailssentbystudentid/{School_id}/{Stud_id}")
    Call<Sent_Response> sent_box(@Path("School_id") String School_id, @Path("Stud_id") String Stud_id);

    /**
     * Takes school id then student id in the same order as sent_box, but reads a different
     * resource.
     */
    @GET("RestServiceImpl.svc/getallinboxsenttostudentbyschool/{School_id}/{Stud_id}")
    Call<Inbox_Response> inbox(@Path("School_id") String School_id, @Path("Stud_id") String Stud_id);

    @GET("RestServiceImpl.svc/student/{StudentID}")
    Call<Student_Details_Response> stud_details(@Path("StudentID") String StudentID);

    @GET("RestServiceImpl.svc/userallowedorblocked/{parent_id}")
    Call<App_Premitted_Response> app_permitted(@Path("parent_id") String parent_id);

    @GET("RestServiceImpl.svc/indisciplinearchive/{StudentId}/{strt_date}/{end_date}")
    Call<Indescipline_Resonse> indiscipline(@Path("StudentId") String StudentId, @Path("strt_date") String startdate, @Path("end_date") String enddate);

    /**
     * events_records and notice_records share one URL template. The fourth segment is whatever
     * string the caller passes, and only the response type parsed differs.
     */
    @GET("RestServiceImpl.svc/informationarchive/{schoolid}/{strt_date}/{end_date}/{Events}/{StudentId}")
    Call<Events_Resopnse> events_records(@Path("schoolid") String schoolid, @Path("strt_date") String startdate, @Path("end_date") String enddate, @Path("Events") String Events, @Path("StudentId") String StudentId);

    /**
     * The path is identical to events_records, so passing the events value here still parses the
     * reply as Notice_Response.
     */
    @GET("RestServiceImpl.svc/informationarchive/{schoolid}/{strt_date}/{end_date}/{Notice}/{StudentId}")
    Call<Notice_Response> notice_records(@Path("schoolid") String schoolid, @Path("strt_date") String startdate, @Path("end_date") String enddate, @Path("Notice") String Notice, @Path("StudentId") String StudentId);

    @GET("RestServiceImpl.svc/geteventscalanderlist/{schoolid}/{session}")
    Call<Event_Calender_Response> events_calender_records(@Path("schoolid") String schoolid, @Path("session") String session);

    /**
     * The caller chooses the Circular string, and it is sent as a path segment.
     */
    @GET("RestServiceImpl.svc/circulars/{Student_id}/{Circular}")
    Call<Circular_Rsponse> circular(@Path("Student_id") String Student_id, @Path("Circular") String Circular);

    /**
     * FeeLink is a path value supplied by the caller, not a fixed part of the route.
     */
    @GET("RestServiceImpl.svc/getexternalschoolweblinks/{School_id}/{FeeLink}")
    Call<Fee_Response>payfee(@Path("School_id") String School_id, @Path("FeeLink") String FeeLink);

    @GET("RestServiceImpl.svc/getappmenulist/{Schoolid}/{userrole}")
    Call<Menu_Response> menu(@Path("Schoolid") String Schoolid, @Path("userrole") String userrole);

    /**
     * The album_id segment picks one album within the school, whereas photo_gallery is keyed by
     * school only.
     */
    @GET("RestServiceImpl.svc/gallery/{Schoolid}/{album_id}")
    Call<Gallert_Album_Response> album_list(@Path("Schoolid") String Schoolid, @Path("album_id") String album_id);


    @GET("RestServiceImpl.svc/getallbuses/{userid}")
    Call<Buses_Response> Buslist(@Path("userid") String userid);

    /**
     * The placeholder is stingStudentID, and the annotation name must match it exactly or Retrofit
     * throws when it parses this method.
     */
    @GET("RestServiceImpl.svc/gettopfewactivities/{stingStudentID}")
    Call<Top_Few_Activity_Response> Topfewimage(@Path("stingStudentID") String stingStudentID);

    @GET("RestServiceImpl.svc/gettypesofactivities/{StudentID}")
    Call<Act_Type_Response> Spinner_Data(@Path("StudentID") String StudentID);

    /**
     * Four segments in order: student, activity type, from date, end date. video_list uses the
     * same order.
     */
    @GET("RestServiceImpl.svc/getactivities/{stingStudentID}/{type}/{fromdate}/{enddate}")
    Call<Act_Search_Image_Response> list_image(@Path("stingStudentID") String stingStudentID, @Path("type") String type, @Path("fromdate") String fromdate, @Path("enddate") String enddate);

    /**
     * Five path values plus a title query. The uploaded file's name is itself a path segment, so
     * spaces in it are percent-encoded. AssignmentTitle travels as ?AssignmentTitle= and is left
     * out if null.
     */
    @GET("RestServiceImpl.svc/savestudentscompletedassignment/{student_id}/{school_id}/{subject}/{upload_filename}/{ActivityDate}")
    Call<Submit_Assignment_Response>submit_assignment(@Path("student_id") String student_id, @Path("school_id") String school_id, @Path("subject") String subject, @Path("upload_filename") String upload_filename, @Path("ActivityDate") String ActivityDate, @Query("AssignmentTitle") String AssignmentTitle);


    /**
     * Returns history for one bus on one date, while LastLocation takes the same school and bus
     * ids without the date.
     */
    @GET("RestServiceImpl.svc/getbuslocationhistory/{schoolid}/{BusId}/{searchDate}")
    Call<Bus_Tracking_Response> tracking(@Path("schoolid") String schoolid, @Path("BusId") String BusId, @Path("searchDate") String searchDate);

    @GET("RestServiceImpl.svc/getbuslastlocation/{Schoolid}/{BusId}")
    Call<Bus_Last_Location_Response> LastLocation(@Path("Schoolid") String Schoolid, @Path("BusId") String busId);


    /**
     * The single segment's value is supplied by the caller, not fixed in the route.
     */
    @GET("RestServiceImpl.svc/appversiondetails/{ptctransportparent}")
    Call<Version_Update_Response> version_update(@Path("ptctransportparent") String ptctransportparent);


    @GET("RestServiceImpl.svc/aboutschool/{Schoolid}")
    Call<School_Detail_Response> schooldetail(@Path("Schoolid") String Schoolid);


    @GET("RestServiceImpl.svc/getvideoactivitiesclassbased/{StudentID}/{type}/{fromdate}/{enddate}")
    Call<Videos_Resonse>video_list(@Path("StudentID") String StudentID, @Path("type") String type, @Path("fromdate") String fromdate, @Path("enddate") String enddate);


    @GET("RestServiceImpl.svc/getsiblings/{userid}")
    Call<Sibling_Response> siblings(@Path("userid") String userid);

    /**
     * The Java parameter is class_, but the annotation binds it to the {Classs} segment.
     */
    @GET("RestServiceImpl.svc/gettesttypeforclassarks/{Schoolid}/{Classs}")
    Call<Exam_Type_Response> exam_type(@Path("Schoolid") String Schoolid, @Path("Classs") String class_);

}
