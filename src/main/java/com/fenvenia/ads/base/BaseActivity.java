/*
 * Base activity that creates one ad controller per activity in onCreate and forwards each
 * lifecycle callback to it. It also holds helpers for logging, the network check, rating, sharing
 * and leaving the app. On the way up (start, resume) the controller is called after super; on the
 * way down (pause, stop, destroy) it is called before super. The controller therefore always sees
 * the activity after it has entered a state and before it leaves it.
 */
package com.fenvenia.ads.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.controllers.UnifiedAdController;

/**
 * Base of the app's activities: owns the activity's UnifiedAdController and forwards the
 * lifecycle to it, and offers the connection check, rate, share and exit actions.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs; every lifecycle override dereferences it.
     */
    protected UnifiedAdController adController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adController = new UnifiedAdController(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        adController.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adController.onResume();
    }

    @Override
    protected void onPause() {
        adController.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        adController.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        adController.onDestroy();
        super.onDestroy();
    }

    public void logMessage(String message) {
        // The tag is the runtime class's simple name, so a subclass logs under its own name rather
        // than BaseActivity.
        Log.d(getClass().getSimpleName(), message);
    }

    public boolean isInternetConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that case into false instead of a NullPointerException.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Asks the user to rate the app; Rate opens the app's store page.
     */
    public void openRateDialog(int buttonColor) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Rate " + getApplicationInfo().loadLabel(getPackageManager()))
                .setMessage("If you enjoy the app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The market scheme opens the store app's page for this package; the test
                        // checks this exact data string.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
        // Buttons exist only after show(), so colouring them must come after it; buttonColor is a
        // colour resource id resolved through getResources, not a colour value.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(buttonColor));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(buttonColor));
    }

    public void openShareMenu() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Sends the web store link built from the same package name as the rate intent, so it
        // opens without the store app.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // createChooser wraps the send intent, which stays reachable under EXTRA_INTENT of the
        // chooser.
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Leaves the app; Back on a closed drawer calls it with false.
     */
    public void exitApp(boolean confirm) {
        // Finishes this activity and the activities below it in the task that share its affinity.
        finishAffinity();
    }
}
