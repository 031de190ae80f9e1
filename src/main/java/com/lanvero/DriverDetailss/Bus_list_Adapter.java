/*
 * Binds bus entries to RecyclerView rows, each showing bus name, bus number, driver name and
 * driver contact in four text views. The list and context come from the two-argument constructor,
 * and getItemCount follows the list's size, so that list alone decides how many rows exist. Rows
 * have no click handling.
 */
package com.lanvero.DriverDetailss;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvero.Location.GetListOfBusesResult;
import com.lanvero.R;

import java.util.ArrayList;

public class Bus_list_Adapter extends RecyclerView.Adapter<Bus_list_Adapter.MakeHolder> {
    /**
     * Holds the caller's list object itself, not a copy.
     */
    ArrayList<GetListOfBusesResult>buslist=new ArrayList<>();
    Context context;
    public Bus_list_Adapter() {
    }
    public Bus_list_Adapter(ArrayList<GetListOfBusesResult> buslist, Context context) {
        this.buslist = buslist;
        this.context = context;
    }
    @Override
    public Bus_list_Adapter.MakeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_bus_list__adapter, parent, false);
        return new MakeHolder(view);
    }
    @Override
    public void onBindViewHolder(Bus_list_Adapter.MakeHolder holder, int position) {
        // Each bind reads the entry at the given position and copies four of its string fields
        // into the cached views.
        holder.busname.setText(buslist.get(position).getBusname());
        holder.busnumber.setText(buslist.get(position).getBusnumber());
        holder.drivername.setText(buslist.get(position).getDrivername());
        holder.mobile.setText(buslist.get(position).getDrivercontact());
    }

    @Override
    public int getItemCount() {
        return buslist.size();
    }

    /**
     * Finds the four text views once per inflated row so rebinding only sets text.
     */
    public class MakeHolder extends RecyclerView.ViewHolder {
        TextView busname,busnumber,drivername,mobile;

        public MakeHolder(View itemView) {
            super(itemView);
            busname=itemView.findViewById(R.id.busname);
            busnumber=itemView.findViewById(R.id.busnumber);
            drivername=itemView.findViewById(R.id.drivername);
            mobile=itemView.findViewById(R.id.mobile);
        }
    }
}
