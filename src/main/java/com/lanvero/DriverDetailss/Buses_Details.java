/*
 * Fragment that loads the bus list for the user ID stored in Prefs under "userid" and shows it as
 * a single-column list. If the device is online, initview shows its own progress dialog and starts
 * the request with this fragment as callback. onResponse closes that dialog, fills the backing
 * list and attaches a new adapter. A non-successful status swaps the list for the no-result view.
 */
package com.lanvero.DriverDetailss;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvero.Location.Buses_Response;
import com.lanvero.Location.GetListOfBusesResult;
import com.lanvero.R;
import com.lanvero.Retrofittt.RetrofitHelper;
import com.lanvero.utility.MyCustomProgressDialog;
import com.lanvero.utility.NetworkUtil;
import com.lanvero.utility.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Buses_Details extends Fragment implements Callback<Buses_Response> {
    View view;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerview;
    Bus_list_Adapter bus_list_adapter;
    TextView no_result;
    MyCustomProgressDialog dialog;
    ArrayList<GetListOfBusesResult> buslist=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_buses__details, container, false);
        initview();
        // This runs after initview, so the bus-list request in initview is issued before this
        // init() call.
        RetrofitHelper.getInstance().init();
        return view;
    }
    public void initview() {
        recyclerview=view.findViewById(R.id.recyclerview);
        no_result=view.findViewById(R.id.no_result);
        recyclerview.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerview.setLayoutManager(layoutManager);
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            // The dialog is created only on the online path, which is also the only path that
            // starts a request, so each callback that dismisses it has a dialog to close.
            dialog = new MyCustomProgressDialog(getActivity(), R.style.TransparentDialog);
            dialog.show();
            RetrofitHelper.getInstance().call_buslist(this, Prefs.getString(getActivity(), "userid", null));

        } else {
            Toast toast = Toast.makeText(getActivity(), "No Network Connection", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onResponse(Call<Buses_Response> call, Response<Buses_Response> response) {
        // Cleared first so that each response replaces the previous rows.
        buslist.clear();
        dialog.dismiss();
        if (response.isSuccessful()) {
            // A successful response with a null result list leaves the screen unchanged. An empty,
            // non-null list shows the recycler with zero rows and keeps the no-result view hidden.
            if (response.body().getGetListOfBusesResult() != null) {
                recyclerview.setVisibility(View.VISIBLE);
                no_result.setVisibility(View.GONE);
                buslist.addAll(response.body().getGetListOfBusesResult());
                bus_list_adapter = new Bus_list_Adapter(buslist, getActivity());
                recyclerview.setAdapter(bus_list_adapter);
            }
        }else{
            recyclerview.setVisibility(View.GONE);
            no_result.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Updated Soon...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Buses_Response> call, Throwable t) {
        // A failed call only closes the dialog and shows nothing else.
        dialog.dismiss();
    }
}
