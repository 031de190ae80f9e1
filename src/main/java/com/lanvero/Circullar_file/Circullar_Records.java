/*
 * Fragment that fetches circulars for the student ID stored in Prefs under "STUDENT_ID" and lists
 * them, or shows a no-result image. onCreateView inflates the layout and calls initview, which
 * sets up a one-column list. If the device is online, initview shows the shared progress dialog
 * and starts the request with this fragment as callback. onResponse closes the dialog, refills the
 * backing list and attaches a fresh adapter; onFailure only closes the dialog. When offline, only
 * a toast appears and no request is made.
 */
package com.lanvero.Circullar_file;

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

public class Circullar_Records extends Fragment implements Callback<Circular_Rsponse> {
    View view;
    SharedPreferences prefs;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView schedule_recycle;
    /**
     * Backing list handed by reference to each new adapter. It is cleared at the start of every
     * response, so a repeated response replaces the rows rather than adding to them.
     */
    ArrayList<GetCircularsResult>circular_list=new ArrayList<>();
    Circullar_Adapter circular_adapter;
    ImageView no_result;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_circullar__records, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        initview();
        return view;
    }

    public void initview() {
        no_result=view.findViewById(R.id.no_result);
        schedule_recycle=view.findViewById(R.id.schedule_recycle);
        schedule_recycle.setHasFixedSize(true);
        // A span count of 1 makes the grid lay rows out as a single column.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        schedule_recycle.setLayoutManager(layoutManager);

        // Without network no dialog is shown and no request starts, so neither callback runs and
        // there is nothing to dismiss.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            DialogHelper.getInstance().dialogShow(getActivity());
            RetrofitHelper.getInstance().call_circular(Circullar_Records.this, Prefs.getString(getActivity(), "STUDENT_ID", null), "Circular");

        } else {
            Toast toast = Toast.makeText(getActivity(), "No Network Connection", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    @Override
    public void onResponse(Call<Circular_Rsponse> call, Response<Circular_Rsponse> response) {
        circular_list.clear();
        // The dialog is closed before the status is checked, so it goes away on every response,
        // good or bad.
        DialogHelper.getInstance().dialogDismiss();
        // A non-successful HTTP status changes nothing on screen: the list, the recycler and the
        // no-result image all stay as they were.
        if (response.isSuccessful()) {
            // Only the first entry's status decides success, and an empty or missing list shows no
            // record. On "Success" every entry is shown, this first one included.
            List<GetCircularsResult> results = response.body().getGetCircularsResult();
            if (results != null && !results.isEmpty() && results.get(0).getStatus().equals("Success")) {
                schedule_recycle.setVisibility(View.VISIBLE);
                no_result.setVisibility(View.GONE);
                circular_list.addAll(results);
                // A new adapter is built for each response instead of notifying the old one of
                // changes.
                circular_adapter = new Circullar_Adapter(circular_list, getActivity());
                schedule_recycle.setAdapter(circular_adapter);
            }else{
                schedule_recycle.setVisibility(View.GONE);
                no_result.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(),"No Record Found...",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<Circular_Rsponse> call, Throwable t) {
        // A failed call only closes the dialog; no message appears and the screen keeps its
        // previous state.
        DialogHelper.getInstance().dialogDismiss();
    }
}
