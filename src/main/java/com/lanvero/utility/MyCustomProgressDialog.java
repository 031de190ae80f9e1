package com.lanvero.utility;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog that shows only a progress spinner while a request runs.
 */
public class MyCustomProgressDialog extends Dialog {

    public MyCustomProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}
