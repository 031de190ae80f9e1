/*
 * Displays notice records in a RecyclerView, where each row inflates activity_notice_adapterr and
 * shows a record's brief and date. Notice_Records builds it around its own display_notice list, so
 * the fragment and the adapter share one list instance. Clearing it in the fragment empties the
 * adapter as well, which is why the fragment then calls notifyDataSetChanged.
 */
package com.lanvero.Notice_file;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvero.R;

import java.util.ArrayList;

public class Notice_adapterr extends RecyclerView.Adapter<Notice_adapterr.MakeHolder> {
    Context context;
    ArrayList<SearchInformationResult> display_notice = new ArrayList<>();

    public Notice_adapterr() {
    }

    /**
     * Keeps the given list by reference, not as a copy. Only this constructor sets context, which
     * onCreateViewHolder needs to inflate rows.
     */
    public Notice_adapterr(ArrayList<SearchInformationResult> display_notice, Context context) {
        this.display_notice = display_notice;
        this.context = context;
    }

    @Override
    public MakeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_notice_adapterr, parent, false);
        return new MakeHolder(v);
    }

    @Override
    public void onBindViewHolder(MakeHolder holder, int position) {
        holder.status.setText(display_notice.get(position).getBrief());
        holder.datttte.setText(display_notice.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return display_notice.size();
    }

    public class MakeHolder extends RecyclerView.ViewHolder {
        TextView status, paid,datttte;
        public MakeHolder(View itemView) {
            super(itemView);
            datttte = itemView.findViewById(R.id.datttte);
            status = itemView.findViewById(R.id.status);
        }
    }
}
