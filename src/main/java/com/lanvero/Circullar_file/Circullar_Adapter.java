/*
 * Lists circular entries in a RecyclerView, one row per entry with its title and a download
 * button. Tapping the button parses the entry's file path into a URI and hands it to the system
 * DownloadManager as a request with a completion notification, then shows a toast. Every callback
 * reads the list and context that the two-argument constructor stores.
 */
package com.lanvero.Circullar_file;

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

public class Circullar_Adapter extends RecyclerView.Adapter<Circullar_Adapter.MakeHolder> {
    /**
     * Holds the same list object the caller passes in, without copying it, so the caller's list
     * decides what each bind and getItemCount see.
     */
    ArrayList<GetCircularsResult> circular_list=new ArrayList<>();
    Context context;
    DownloadManager downloadManager;
    public Circullar_Adapter() {
    }

    public Circullar_Adapter(ArrayList<GetCircularsResult> circular_list, Context context) {
        this.circular_list = circular_list;
        this.context = context;
    }

    @Override
    public MakeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_circullar__adapter, parent, false);
        return new MakeHolder(view);
    }

    @Override
    public void onBindViewHolder(MakeHolder holder, final int position) {
        holder.cicular_title.setText(circular_list.get(position).getTitle());
        holder.download_doc_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the click reads whichever
                // entry sits at that index in the list at click time.
                Uri uri = Uri.parse(circular_list.get(position).getFilePath());
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // DownloadManager.Request accepts only http or https URIs and throws
                // IllegalArgumentException for other schemes.
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The notification shows while the file downloads and stays after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The system service runs the download outside this adapter; the returned download
                // id is not kept.
                downloadManager.enqueue(request);
                Toast.makeText(context, "File Downloading...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return circular_list.size();
    }

    /**
     * Looks up the two row views once per inflated row, so each rebind only sets text and the
     * click listener.
     */
    public class MakeHolder extends RecyclerView.ViewHolder {
        TextView download_doc_pdf,cicular_title;
        public MakeHolder(View itemView) {
            super(itemView);
            download_doc_pdf=itemView.findViewById(R.id.download_doc_pdf);
            cicular_title=itemView.findViewById(R.id.cicular_title);
        }
    }
}
