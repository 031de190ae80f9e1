package com.lanvero.Notice_file;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvero.R;
import com.lanvero.Retrofittt.RetrofitHelper;
import com.lanvero.utility.DialogHelper;
import com.lanvero.utility.NetworkUtil;
import com.lanvero.utility.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows notices for a date range. It is also the Retrofit callback for its own requests, so both
 * the initial load and every search end up in onResponse.
 */
public class Notice_Records extends Fragment implements Callback<Notice_Response>{
    SharedPreferences prefs;
    View view;
    RecyclerView schedule_recycle;
    RecyclerView.LayoutManager layoutManager;
    TextView startdate,ssearch,enddate;
    /**
     * Both date pickers share this calendar, so each picker opens on the date last chosen in
     * either field.
     */
    Calendar myCalendar = Calendar.getInstance();
    SimpleDateFormat sdf;
    /**
     * date_field decides which field the next picked date goes into: "first" means the start
     * field, any other value means the end field.
     */
    String date_field,st_start,st_end,Search_Enddate,Search_Startdate;
    ArrayList<SearchInformationResult> display_notice = new ArrayList<>();
    Notice_adapterr notice_adapter;
    ImageView backkk,no_result;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_note__records, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        initview();
        return view;
    }

    public void initview() {
        startdate = view.findViewById(R.id.startdate);
        enddate = view.findViewById(R.id.enddate);
        ssearch = view.findViewById(R.id.ssearch);
        no_result = view.findViewById(R.id.no_result);

        schedule_recycle = view.findViewById(R.id.schedule_recycle);
        schedule_recycle.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        schedule_recycle.setLayoutManager(layoutManager);
        Date sear_end = new Date();
        // The server takes dates as yyyy-MM-dd. The default range ends today and starts 180 days
        // earlier.
        Search_Enddate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(sear_end);
        // Default search range: the last 180 days
        Calendar calendar = Calendar.getInstance();
        // A negative DAY_OF_YEAR add crosses year boundaries. If today is day 20 of the year, the
        // start lands 160 days into the previous year.
        calendar.add(Calendar.DAY_OF_YEAR,-180);
        Date search_new_date = calendar.getTime();
        Search_Startdate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(search_new_date);
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            DialogHelper.getInstance().dialogShow(getActivity());
            RetrofitHelper.getInstance().call_notice_records(this, Prefs.getString(getActivity(),"schoolid",null), Search_Startdate, Search_Enddate, "Notice", Prefs.getString(getActivity(),"STUDENT_ID",null));
        } else {
            Toast toast = Toast.makeText(getActivity(), "No Network Connection", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
            toast.show();
        }
        // One listener serves both fields. The click handlers set date_field to choose which
        // TextView gets the date.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();

            }

        };

        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog da = new DatePickerDialog(getActivity(), date,
                        myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                da.show();
                // The dialog returns before the user picks, so date_field is always set before
                // onDateSet runs.
                date_field = "first";

            }
        });

        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog da = new DatePickerDialog(getActivity(), date,
                        myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                da.show();
                date_field = "Second";

            }
        });

        ssearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A search runs only when both fields hold text. st_start and st_end are filled
               // from that same text in updateLabel.
               if (validationDates())
                {
                    DialogHelper.getInstance().dialogShow(getActivity());
                    RetrofitHelper.getInstance().call_notice_records(Notice_Records.this, Prefs.getString(getActivity(),"schoolid",null),st_start, st_end, "Notice", Prefs.getString(getActivity(),"STUDENT_ID",null));

                }
            }
        });
    }

    /**
     * Formats the picked date into the field chosen by date_field. The stored string is the
     * field's text, so the request and the display always match.
     */
    private void updateLabel() {
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (date_field.equals("first")) {
            startdate.setText(sdf.format(myCalendar.getTime()));
            st_start = startdate.getText().toString();
        } else {
            enddate.setText(sdf.format(myCalendar.getTime()));
            st_end = enddate.getText().toString();
        }
    }

    /**
     * Checks only that both fields have text. Both empty cases show the same message.
     */
    public boolean validationDates() {
        if (startdate.length() == 0) {
            Toast toast = Toast.makeText(getActivity(), "Please Select Date", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        } else if (enddate.length() == 0) {
            Toast toast = Toast.makeText(getActivity(), "Please Select Date", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        } else {
            return true;
        }
    }
    /**
     * The list is cleared first, and the shown adapter told, so every response replaces the
     * previous results. A new adapter is built on each success.
     */
    @Override
    public void onResponse(Call<Notice_Response> call, Response<Notice_Response> response) {
        display_notice.clear();
        if (notice_adapter != null) {
            notice_adapter.notifyDataSetChanged();
        }
        DialogHelper.getInstance().dialogDismiss();
        if (response.isSuccessful()) {
           // Only element 0 is read, and its Status must equal "Success" exactly, case included.
           // That one value decides whether the whole list is shown; no element means no record.
           List<SearchInformationResult> results = response.body().getSearchInformationResult();
           if (results != null && !results.isEmpty() && results.get(0).getStatus().equals("Success"))
            {
                schedule_recycle.setVisibility(View.VISIBLE);
                no_result.setVisibility(View.GONE);
                display_notice.addAll(results);
                notice_adapter = new Notice_adapterr(display_notice,getActivity());
                schedule_recycle.setAdapter(notice_adapter);
           } else {
               schedule_recycle.setVisibility(View.GONE);
               no_result.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(),"No Record Found...",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The progress dialog is dismissed and the no-result view replaces the previous results.
     */
    @Override
    public void onFailure(Call<Notice_Response> call, Throwable t) {
        DialogHelper.getInstance().dialogDismiss();
        schedule_recycle.setVisibility(View.GONE);
        no_result.setVisibility(View.VISIBLE);
    }
}
