/*
 * Displays sent notifications in a RecyclerView, where each cell inflates activity_noti__adapter
 * and shows a record's insert date, title and details as plain text. NotificationTab creates it
 * around its own notification_list. The adapter keeps that list by reference, so changes to the
 * list change what getItemCount reports.
 */
package com.lanvero.Notification;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvero.R;

import java.util.ArrayList;

public class Noti_Adapter extends RecyclerView.Adapter<Noti_Adapter.MakeHolder>{
    DownloadManager downloadManager;
    ArrayList<GetNotificationsSentRecordResult>notification_list = new ArrayList<>();
    Context context;
    public Noti_Adapter()
    {

    }
    /**
     * Only this constructor sets context; the no-argument one leaves it null, while
     * onCreateViewHolder uses it to inflate each cell.
     */
    public Noti_Adapter(ArrayList<GetNotificationsSentRecordResult> notification_list, Context context) {
        this.notification_list = notification_list;
        this.context = context;
    }

    @Override
    public MakeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_noti__adapter, parent, false);
        return new MakeHolder(v);
    }

    @Override
    public void onBindViewHolder(MakeHolder holder, final int position) {
       holder.datttte.setText(notification_list.get(position).getRecordInsertDate());
       holder.titlle.setText(notification_list.get(position).getNotificationTitle());
       holder.detailsss.setText(notification_list.get(position).getNotificationDetails());
    }

    @Override
    public int getItemCount() {
        return notification_list.size();
    }

    /**
     * Looks up the three TextViews once per inflated cell, so binding only sets text.
     */
    public class  MakeHolder extends RecyclerView.ViewHolder
    {
         TextView datttte,titlle,detailsss;
        public MakeHolder(View itemView) {
            super(itemView);
            datttte = itemView.findViewById(R.id.datttte);
            titlle = itemView.findViewById(R.id.titlle);
            detailsss = itemView.findViewById(R.id.detailsss);
        }
    }
}
