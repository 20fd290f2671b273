package com.codetroopers.betterpickers;

import android.content.DialogInterface;

/** Stand-in for betterpickers' OnDialogDismissListener (stubs/, not the real library): told when a picker closes. */
public interface OnDialogDismissListener {

    void onDialogDismiss(DialogInterface dialoginterface);
}
