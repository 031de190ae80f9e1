/*
 * Fragment that fetches the current student's syllabus and shows it as a single-column list, or an
 * image when nothing comes back. onCreateView inflates the layout and calls initview. initview
 * wires the RecyclerView and, when online, shows the shared progress dialog and starts the
 * syllabus call with the saved STUDENT_ID. onResponse clears the held list, closes the dialog, and
 * then either fills a new adapter or switches to the no-result image. onFailure only closes the
 * dialog.
 */
package com.lanvero.Syylabus_file;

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
import android.widget.ImageView;
import android.widget.Toast;

import com.lanvero.R;
import com.lanvero.Retrofittt.RetrofitHelper;
import com.lanvero.utility.DialogHelper;
import com.lanvero.utility.NetworkUtil;
import com.lanvero.utility.Prefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Syylabus_Records extends Fragment implements Callback<Syylabus_Response> {

    View view;
    RecyclerView schedule_recycle;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Owned here and shared with each adapter built from it, since the adapter keeps this same
     * list object.
     */
    ArrayList<GetSyllabusResult> syllabus_list = new ArrayList<>();
    Syylabus_Adapterr syllabus_adapter;
    ImageView no_result;
    SharedPreferences prefs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_syylabus__records, container, false);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Must follow the inflate above, because initview looks its widgets up in view.
        initview();

        return view;
    }

    public void initview() {
        no_result = view.findViewById(R.id.no_result);
        schedule_recycle = view.findViewById(R.id.schedule_recycle);
        schedule_recycle.setHasFixedSize(true);
        // Span count 1 lays rows out in a single column.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        schedule_recycle.setLayoutManager(layoutManager);

        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            DialogHelper.getInstance().dialogShow(getActivity());

            // The student id comes from Prefs with null as its default. The reply lands in
            // onResponse or onFailure below.
            RetrofitHelper.getInstance().call_syllabus(this, Prefs.getString(getActivity(), "STUDENT_ID", null));

        } else {
            Toast toast = Toast.makeText(getActivity(), "No Network Connection", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    @Override
    public void onResponse(Call<Syylabus_Response> call, Response<Syylabus_Response> response) {
        // Cleared first, so each reply replaces earlier entries instead of appending to them.
        syllabus_list.clear();
        DialogHelper.getInstance().dialogDismiss();
        // A non-2xx reply leaves both views as they were and shows no toast.
        if (response.isSuccessful()) {


            // The first element's Status decides for the whole list, and only the exact string
            // "Success" shows it; an empty or missing list shows no record.
            List<GetSyllabusResult> results = response.body().getGetSyllabusResult();
            if (results != null && !results.isEmpty() && results.get(0).getStatus().equals("Success")) {
                schedule_recycle.setVisibility(View.VISIBLE);
                no_result.setVisibility(View.GONE);

                syllabus_list.addAll(results);
                // A fresh adapter per reply, set on the RecyclerView, draws the refilled list
                // without any notify call.
                syllabus_adapter = new Syylabus_Adapterr(syllabus_list, getActivity());
                schedule_recycle.setAdapter(syllabus_adapter);
            } else {
                schedule_recycle.setVisibility(View.GONE);
                no_result.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "No Record Found...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<Syylabus_Response> call, Throwable t) {
        // Only the dialog is closed; the list and views keep whatever state they had.
        DialogHelper.getInstance().dialogDismiss();

    }
}
