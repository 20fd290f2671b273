/*
 * Records anonymous Firebase usage analytics for an activity: it signs in anonymously, stores the
 * device's messaging token, then writes a per-day visit record whose counters are kept in the
 * SharedPreferences file TICKS. signInUserAnonymously has to complete first, because it sets
 * currentUser. updateTokenForUser and addUsersToday are chained from it, and sendFeedbackMessage,
 * putCustomData and putTrackingData read it. firebaseInstanceToken is shared state: the token
 * callback fills it and every later record copies it. putCustomData and putTrackingData merge
 * extra fields into the Analytics/date/uid node that addUsersToday writes for that date.
 */
package com.fenvenia.ads.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenvenia.ads.base.BaseActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class AnalyticsManager {

    private final FirebaseAuth mAuth;
    /**
     * Null until anonymous sign-in succeeds; until then feedback carries an empty userId and the
     * custom and tracking writes are skipped.
     */
    private FirebaseUser currentUser;
    /**
     * Filled by the token callback; feedback sent before that carries this initial value.
     */
    private String firebaseInstanceToken = "";

    BaseActivity mBaseActivity;

    SharedPreferences sharedPreferences;

    /**
     * Name of the preferences file holding retentionDays, openCountToday and lastSeen.
     */
    private static final String PREFS_NAME = "TICKS";


    public AnalyticsManager(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        // get preferences
        sharedPreferences = mBaseActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * On success the user is stored and the token write starts, which then records the daily
     * visit; on failure nothing is recorded.
     */
    public void signInUserAnonymously() {
        mAuth.signInAnonymously()
                .addOnCompleteListener(mBaseActivity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, store the signed-in user and record the visit
                            currentUser = mAuth.getCurrentUser();
                            // The token step in turn records today's visit, so the daily record is
                            // written only after both sign-in and token fetch succeed.
                            updateTokenForUser(currentUser);
                        }
                    }
                });
    }

    private void updateTokenForUser(final FirebaseUser user) {
        // Only a success listener is attached, so if the token cannot be fetched neither the
        // Tokens entry nor the daily visit is written.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(mBaseActivity, new OnSuccessListener<String>() {
            @Override
            public void onSuccess(final String instanceToken) {
                firebaseInstanceToken = instanceToken;

                // setValue replaces Tokens/uid whole on each sign-in, so only the latest token,
                // timezone and time are kept.
                DatabaseReference reference = FirebaseDatabase.getInstance()
                        .getReference("Tokens")
                        .child(user.getUid());
                // HH gives a 24-hour clock in the device's local zone, which is why the zone id is
                // stored beside it.
                String dateTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", Calendar.getInstance()).toString();
                HashMap<String, String> itemOne = new HashMap<>();
                itemOne.put("timezone", TimeZone.getDefault().getID());
                itemOne.put("token", firebaseInstanceToken);
                itemOne.put("dateTime", dateTime);

                reference.setValue(itemOne);
                // Inside the listener getClass() is the anonymous listener class, so the tag is
                // its toString in upper case.
                Log.d(getClass().toString().toUpperCase(), firebaseInstanceToken);

                // Runs without waiting for the Tokens write to finish.
                addUsersToday(currentUser);
            }
        });
    }

    public void sendFeedbackMessage(String message) {
        String dateTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", Calendar.getInstance()).toString();
        String userId = "";
        if (currentUser != null) {
            userId = currentUser.getUid();
        }
        // Keyed by the time to the second, so a second message in the same second replaces the
        // first through setValue.
        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference("Feedback")
                .child(dateTime);
        HashMap<String, String> itemOne = new HashMap<>();
        itemOne.put("timezone", TimeZone.getDefault().getID());
        itemOne.put("message", message);
        itemOne.put("token", firebaseInstanceToken);
        itemOne.put("messageDate", dateTime);
        itemOne.put("userId", userId);
        reference.setValue(itemOne);
    }

    /**
     * Uploads today's record with the counters read before this visit, and bumps the local
     * counters only once the upload succeeds, so a failed write leaves them unchanged.
     */
    private void addUsersToday(final FirebaseUser user) {
        String date = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();

        // get preferences
        final int retentionDays = getPreference("retentionDays", 0);
        // Defaulting to today makes a first run count as a same-day visit: no retention day is
        // added and openCountToday starts from the stored default 0.
        final String lastSeen = getPreference("lastSeen", date);
        // The open counter starts again from 0 on a new day.
        final int openCountToday = lastSeen.equals(date) ? getPreference("openCountToday", 0) : 0;

        DatabaseReference reference = FirebaseDatabase.getInstance()
                .getReference("Analytics")
                .child(date)
                .child(user.getUid());
        HashMap<String, String> itemOne = new HashMap<>();
        itemOne.put("timezone", TimeZone.getDefault().getID());
        itemOne.put("token", firebaseInstanceToken);
        itemOne.put("date", date);
        itemOne.put("retentionDays", String.valueOf(retentionDays));
        itemOne.put("openCountToday", String.valueOf(openCountToday));
        itemOne.put("lastSeen", lastSeen);

        // E.g. stored retentionDays 3, openCountToday 5, lastSeen an earlier day: the record
        // carries 3 and 0, and the prefs become 4, 1 and today; a second open that day carries 4
        // and 1 and saves 4, 2.
        reference.setValue(itemOne).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                int updatedRetentionDays = retentionDays;
                if (!lastSeen.equals(date)) {
                    // increment retention days
                    updatedRetentionDays += 1;
                }
                // Each save applies its own edit, so the three values are committed separately.
                savePreference("retentionDays", updatedRetentionDays);

                // increment open counting for today
                savePreference("openCountToday", openCountToday + 1);
                // set date
                savePreference("lastSeen", date);
            }
        });
    }

    private String getPreference(String prefName, String defaultValue) {
        return sharedPreferences.getString(prefName, defaultValue);
    }

    private int getPreference(String prefName, int defaultValue) {
        return sharedPreferences.getInt(prefName, defaultValue);
    }

    private void savePreference(String pref, String value) {
        // save preferences
        SharedPreferences.Editor toSave = sharedPreferences.edit();
        toSave.putString(pref, value);
        toSave.apply();
    }

    private void savePreference(String pref, int value) {
        // save preferences
        SharedPreferences.Editor toSave = sharedPreferences.edit();
        toSave.putInt(pref, value);
        toSave.apply();
    }

    /**
     * Merges one field into the user's Analytics record for targetDate through updateChildren,
     * leaving the other fields in place; blank or whitespace-only arguments, or a call before
     * sign-in, write nothing.
     */
    public void putCustomData(final String key, final String value, final String targetDate) {
        if (targetDate.trim().isEmpty() ||
                key.trim().isEmpty() ||
                value.trim().isEmpty()) {
            return;
        }
        if (currentUser != null) {
            DatabaseReference reference = FirebaseDatabase.getInstance()
                    .getReference("Analytics")
                    .child(targetDate)
                    .child(currentUser.getUid());
            HashMap<String, Object> itemOne = new HashMap<>();
            itemOne.put(key, value);
            reference.updateChildren(itemOne);
        }
    }

    public void putTrackingData(final String key, final String value) {
        if (key.trim().isEmpty() ||
                value.trim().isEmpty()) {
            return;
        }
        // Formatted as in addUsersToday, so the field lands in today's visit record.
        String date = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        if (currentUser != null) {
            DatabaseReference reference = FirebaseDatabase.getInstance()
                    .getReference("Analytics")
                    .child(date)
                    .child(currentUser.getUid());
            HashMap<String, Object> itemOne = new HashMap<>();
            itemOne.put(key, value);
            reference.updateChildren(itemOne);
        }
    }

}
