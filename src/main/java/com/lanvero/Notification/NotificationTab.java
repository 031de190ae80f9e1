/*
 * Shows the notifications sent for the current school in a two-column list. initview asks the
 * server for the list with the stored schoolid and the "tokenId" preference that
 * MyFirebaseInstanceIDService saves, and shows a progress dialog while it waits. onResponse or
 * onFailure then dismisses the dialog and switches between the RecyclerView and the noti_layy
 * empty state. Each accepted response replaces the contents of notification_list and gets a fresh
 * Noti_Adapter over that list.
 */
package com.lanvero.Notification;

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
import android.widget.LinearLayout;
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

public class NotificationTab extends Fragment implements Callback<Noti_Response>{
    SharedPreferences prefs;
    View view;
    RecyclerView schedule_recycle;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<GetNotificationsSentRecordResult>notification_list = new ArrayList<>();
    Noti_Adapter noti_adapter;
    LinearLayout noti_layy;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_notification, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        initview();
        return view;
    }

    public void initview()
    {
        noti_layy = view.findViewById(R.id.noti_layy);

        schedule_recycle = view.findViewById(R.id.schedule_recycle);
        schedule_recycle.setHasFixedSize(true);
        // A span count of 2 places the cells two per row, so five notifications fill three rows
        // and the last row holds one cell.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        schedule_recycle.setLayoutManager(layoutManager);
        if (NetworkUtil.checkNetworkStatus(getActivity()))
        {
            DialogHelper.getInstance().dialogShow(getActivity());
            // Both values come from Prefs with a null default, so either can be null, for example
            // when no token refresh has stored "tokenId" yet.
            RetrofitHelper.getInstance().call_notification_list(this, Prefs.getString(getActivity(),"schoolid",null),Prefs.getString(getActivity(),"tokenId",null));
        } else {
            Toast toast = Toast.makeText(getActivity(), "No Network Connection", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
    @Override
    public void onResponse(Call<Noti_Response> call, Response<Noti_Response> response) {
        // Emptied before the status checks, so even a rejected reply drops the earlier entries
        // from the list.
        notification_list.clear();
        // Dismissed first, so the dialog closes whatever the outcome.
        DialogHelper.getInstance().dialogDismiss();
        if (response.isSuccessful()) {
            // Only element 0's Status is read. A successful HTTP reply without "Success", or with
            // no element, leaves the views unchanged, and the empty state appears only on a
            // non-2xx response or a failure.
            List<GetNotificationsSentRecordResult> results = response.body().getGetNotificationsSentRecordResult();
            if (results != null && !results.isEmpty() && results.get(0).getStatus().equals("Success"))
            {
                schedule_recycle.setVisibility(View.VISIBLE);
                noti_layy.setVisibility(View.GONE);
                notification_list.addAll(results);
                // The adapter is rebuilt on each accepted reply but wraps the same
                // notification_list instance.
                noti_adapter = new Noti_Adapter(notification_list,getActivity());
                schedule_recycle.setAdapter(noti_adapter);
            }
        } else {
            schedule_recycle.setVisibility(View.GONE);
            noti_layy.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(),"No Record Found...",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The progress dialog is dismissed and the empty state is shown.
     */
    @Override
    public void onFailure(Call<Noti_Response> call, Throwable t) {
        DialogHelper.getInstance().dialogDismiss();
        schedule_recycle.setVisibility(View.GONE);
        noti_layy.setVisibility(View.VISIBLE);
    }
}
