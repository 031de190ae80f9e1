/*
 * Binds each GetAppDynamicMenuResult to a grid cell and turns a tap into a screen. The class named
 * by the item's MenuActivityUrl is created by reflection and passed, with the item's id and name,
 * to the OnChangeFragmentInterface the owner supplied. The adapter reads menu_list directly, so
 * the count and the rows follow whatever that list holds when the RecyclerView asks.
 */
package com.lanvero.Dynamic_menu;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvero.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One grid cell per menu item, with its name and icon. A tap creates the Fragment whose class
 * name MenuActivityUrl holds and hands it to the listener.
 */
public class Menu_Dynami_Adapter extends RecyclerView.Adapter<Menu_Dynami_Adapter.MakeHolder> {
    /**
     * Kept by reference, not copied; the caller's later changes to this list need a notify call
     * before the grid shows them.
     */
    ArrayList<GetAppDynamicMenuResult> menu_list;
    Context context;
    OnChangeFragmentInterface listener;

    public Menu_Dynami_Adapter(ArrayList<GetAppDynamicMenuResult> menu_list, Context context, OnChangeFragmentInterface listener) {
        this.menu_list = menu_list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MakeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_menu_dynami_adapter, parent, false);
        return new MakeHolder(view);
    }

    @Override
    public void onBindViewHolder(MakeHolder holder, int position) {
        final GetAppDynamicMenuResult menu = menu_list.get(position);
        holder.menu_name.setText(menu.getAppMenu());
        // Picasso shows the bundled logo in the cell until the icon from the item's URL has
        // loaded.
        Picasso.with(context).load(menu.getMenuImageIcon()).placeholder(R.drawable.ptclogo).into(holder.menu_icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Needs the full name of a Fragment subclass with a public no-argument
                    // constructor. An unknown name, a failing constructor or a class that is not a
                    // Fragment all land in the catch, so the tap only logs and the current screen
                    // stays.
                    Fragment fragment = (Fragment) Class.forName(menu.getMenuActivityUrl()).newInstance();
                    listener.onFragmentSelected(fragment, menu.getMenuId(), menu.getAppMenu());
                } catch (Exception e) {
                    Log.e("Menu", "No screen " + menu.getMenuActivityUrl(), e);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return menu_list.size();
    }

    public class MakeHolder extends RecyclerView.ViewHolder {
        TextView menu_name;
        ImageView menu_icon;

        public MakeHolder(View itemView) {
            super(itemView);
            menu_name = itemView.findViewById(R.id.menu_name);
            menu_icon = itemView.findViewById(R.id.menu_icon);
        }
    }
}
