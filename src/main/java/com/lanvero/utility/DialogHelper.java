/*
 * Keeps at most one spinner on screen: dialogShow closes the previous one before it makes a new
 * one for the given context.
 */
package com.lanvero.utility;

import android.content.Context;

import com.lanvero.R;

/**
 * One shared progress dialog for the list screens: dialogShow opens it, dialogDismiss closes it.
 */
public class DialogHelper {
    private static DialogHelper ourInstance = new DialogHelper();
    private MyCustomProgressDialog dialog;

    public static DialogHelper getInstance() {
        return ourInstance;
    }

    private DialogHelper() {
    }

    public void dialogShow(Context context) {
        dialogDismiss();
        dialog = new MyCustomProgressDialog(context, R.style.TransparentDialog);
        // The back key and outside taps cannot close it, so only dialogDismiss ends it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog was ever shown or it is already closed. The field still holds
     * the last dialog after it is dismissed.
     */
    public void dialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
