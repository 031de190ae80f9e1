package com.lanvero.Dynamic_menu;

import android.support.v4.app.Fragment;

/**
 * Told by Menu_Dynami_Adapter which screen a tapped menu item opens, with its id and name.
 */
public interface OnChangeFragmentInterface {
    void onFragmentSelected(Fragment fragment, String s, String data);
}
