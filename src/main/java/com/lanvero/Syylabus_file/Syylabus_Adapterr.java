/*
 * Binds syllabus entries to RecyclerView rows and lets each row start a download of its file.
 * Syylabus_Records builds it with the list and a Context. onCreateViewHolder inflates one row per
 * holder. onBindViewHolder sets the row's title and a click listener that hands the entry's
 * FilePath to the system DownloadManager. getItemCount sizes the list from the same list.
 */
package com.lanvero.Syylabus_file;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvero.R;

import java.util.ArrayList;

public class Syylabus_Adapterr extends RecyclerView.Adapter<Syylabus_Adapterr.MakeHolder> {

    /**
     * The two-argument constructor replaces this with the caller's list object, so the fragment
     * and adapter share one list.
     */
    ArrayList<GetSyllabusResult> syllabus_list = new ArrayList<>();
    Context context;
    /**
     * Looked up on each click rather than at construction.
     */
    DownloadManager downloadManager;


    public Syylabus_Adapterr() {

    }

    public Syylabus_Adapterr(ArrayList<GetSyllabusResult> syllabus_list, Context context) {
        this.syllabus_list = syllabus_list;
        this.context = context;

    }

    @Override
    public MakeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the constructor's Context; attachToRoot false lets RecyclerView attach the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_circullar__adapter, parent, false);
        return new MakeHolder(view);
    }


    @Override
    public void onBindViewHolder(final MakeHolder holder, final int position) {
        holder.cicular_title.setText(syllabus_list.get(position).getTitle());

        holder.download_doc_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the entry at the bound position at click time. DownloadManager.Request
                // accepts only http or https URIs, so FilePath must be a full web URL.
                Uri Download_Uri = Uri.parse(syllabus_list.get(position).getFilePath());
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Download_Uri); //Helps to create request for downloading

                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Show download progress in notification bar and notify when done

                downloadManager.enqueue(request); //download request enqueues
                Toast.makeText(context, "File Downloading...", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        return syllabus_list.size();
    }

    public class MakeHolder extends RecyclerView.ViewHolder {
        TextView download_doc_pdf, cicular_title;

        public MakeHolder(View itemView) {
            // Looks up both text views once per holder, so binding only updates their contents.
            super(itemView);
            download_doc_pdf = itemView.findViewById(R.id.download_doc_pdf);
            cicular_title = itemView.findViewById(R.id.cicular_title);

        }

    }
}
