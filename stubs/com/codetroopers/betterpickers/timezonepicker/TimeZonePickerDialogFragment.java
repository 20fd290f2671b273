/*
 * Lists every zone id plainly and reports a pick or a close to the listeners set.
 */
package com.codetroopers.betterpickers.timezonepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.codetroopers.betterpickers.OnDialogDismissListener;

import java.util.TimeZone;

/** Stand-in for betterpickers' TimeZonePickerDialogFragment (stubs/, not the real library): an AlertDialog listing
 *  TimeZone.getAvailableIDs() in that order; a pick calls onTimeZoneSet, closing calls the dismiss listener. */
public class TimeZonePickerDialogFragment extends DialogFragment {

    public interface OnTimeZoneSetListener {
        void onTimeZoneSet(TimeZoneInfo tzi);
    }

    private OnTimeZoneSetListener timeZoneSetListener;
    private OnDialogDismissListener dismissListener;

    public void setOnTimeZoneSetListener(OnTimeZoneSetListener listener) {
        timeZoneSetListener = listener;
    }

    public void setOnDismissListener(OnDialogDismissListener listener) {
        dismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The library's picker is searchable and shows offsets; this one lists raw ids.
        final String[] ids = TimeZone.getAvailableIDs();
        return new AlertDialog.Builder(requireContext())
                .setTitle("Time zone")
                .setItems(ids, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (timeZoneSetListener != null) {
                            timeZoneSetListener.onTimeZoneSet(new TimeZoneInfo(TimeZone.getTimeZone(ids[which]), ids[which]));
                        }
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismiss(dialog);
        }
    }
}
