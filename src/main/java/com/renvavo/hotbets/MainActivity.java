package com.renvavo.hotbets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codetroopers.betterpickers.OnDialogDismissListener;
import com.codetroopers.betterpickers.timezonepicker.TimeZoneInfo;
import com.codetroopers.betterpickers.timezonepicker.TimeZonePickerDialogFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.fenvenia.ads.base.BaseActivity;
import com.fenvenia.ads.controllers.AnalyticsManager;
import com.fenvenia.ads.utils.AdConfig;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

/**
 * Implements the picker's set and dismiss callbacks so the time zone dialog opened from the drawer
 * can hand its choice back to this activity.
 */
public class MainActivity extends BaseActivity implements TimeZonePickerDialogFragment.OnTimeZoneSetListener, OnDialogDismissListener {

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    FloatingActionButton jumpToToday;
    ActionBarDrawerToggle drawerToggle;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is given this very list in createRecyclerView, so the code here only clears and
     * refills it in place and never reassigns it; the adapter sees new items once
     * notifyDataSetChanged runs.
     */
    public List<Object> mRecyclerViewItems = new ArrayList<>();
    public TipsAdapter mTipsAdapter;
    AlertDialog spotsDialog;
    /**
     * Date picks left before the next interstitial request; onDateSelected lowers it on each new
     * date and sets it back to 3 after each request.
     */
    public int adCountdown = 3;
    /**
     * Holds the feedback dialog so its Send handler can close it; null until showFeedbackDialog
     * first runs.
     */
    androidx.appcompat.app.AlertDialog messageDialog = null;
    boolean donating = false;

    // Timezones
    private static final String FRAG_TAG_TIME_ZONE_PICKER = "timeZonePickerDialogFragment";
    /**
     * Zone in which tip times are shown; stays null until the picker sets it or formatTipsTime
     * fills in the device default.
     */
    private TimeZoneInfo timeZoneInfo = null;

    // the dates
    int topMargin = 0;
    /**
     * Both dates are "yyyy-MM-dd" strings. dateToday is refreshed by loadTips; dateLoaded is the
     * date last requested, and while it is empty loadTips takes the first-start path through
     * remote config and ads.
     */
    String dateToday = "";
    String dateLoaded = "";

    /**
     * Scratch list rebuilt from each snapshot, then copied into mRecyclerViewItems.
     */
    private final List<Object> tips = new ArrayList<>();
    // The query and listener of the date shown now; the next fetch removes them.
    private Query tipsQuery;
    private ValueEventListener tipsListener;
    private AnalyticsManager analyticsManager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // initialize analytics controller
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.signInUserAnonymously();

        // Hiding first saves home_parent's top margin in topMargin. The show below must come after
        // initNavView, since showToolbar(true) unlocks drawerLayout, which initNavView assigns;
        // run earlier it would meet a null drawerLayout.
        showToolbar(false);
        findViewById(R.id.imageViewfb).startAnimation(AnimationUtils.loadAnimation(this, R.anim.mytransition));
        initNavView();
        createHorizontalCalender();
        createRecyclerView();
        spotsDialog = new SpotsDialog.Builder().setContext(this).setCancelable(false).build();

        showToolbar(true);
        findViewById(R.id.loading_view).setVisibility(View.GONE);
        findViewById(R.id.view_tips_loading).setVisibility(View.VISIBLE);
        // Offline at start shows the overlay instead; its Reload later runs loadTips, so the
        // startup path is resumed rather than skipped.
        if (isInternetConnected(this)) {
            loadTips();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Adds an inflated no-connection layout on top of the content view rather than a dialog.
     * Reload removes it and calls loadTips only when a connection is found; while still offline
     * the tap does nothing and the overlay stays.
     */
    private void showNoInternetDialog() {
        final ViewGroup root = findViewById(android.R.id.content);
        if (root != null) {
            final View noInternetLayout = getLayoutInflater().inflate(R.layout.activity_no_connection, null);
            root.addView(noInternetLayout);
            noInternetLayout.findViewById(R.id.reloadbtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isInternetConnected(MainActivity.this)) {
                        root.removeView(noInternetLayout);
                        loadTips();
                    }
                }
            });
        }
    }

    /**
     * Picks the next step from dateLoaded: empty means nothing was requested yet, so the remote
     * config, ads and today's tips chain runs; otherwise the date already requested is fetched
     * again, for example after Reload on the offline overlay.
     */
    private void loadTips() {
        dateToday = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        if (dateLoaded.trim().equals("")) {
            fetchRemoteConfigs();
        } else {
            fetchTipsForDate(dateLoaded);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Sets the toolbar as action bar, wires the drawer toggle and the drawer menu, and fills the
     * header. The drawer ends locked closed, so it cannot be opened until showToolbar(true)
     * unlocks it.
     */
    private void initNavView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()

            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()

            }
        };
        drawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        // Each id is tested on its own, and the drawer is closed afterwards if open. Returning
        // false leaves the tapped item unchecked in the menu.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(final MenuItem menuItem) {
                final int id = menuItem.getItemId();

                if (id == R.id.nav_timezone) {
                    showTimezonePicker();
                }

                if (id == R.id.nav_donate) {
                    adController.loadRewardedAd(true);
                }

                if (id == R.id.nav_rate) {
                    openRateDialog(R.color.colorPrimary);
                }

                if (id == R.id.nav_share) {
                    openShareMenu();
                }

                if (id == R.id.nav_feedback) {
                    showFeedbackDialog();
                }

                if (id == R.id.nav_community) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.community_url)));
                    MainActivity.this.startActivity(intent);
                }

                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

                return false;
            }
        });

        View headerView = navigationView.inflateHeaderView(R.layout.activity_main_navigation_header);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        TextView nav_user = headerView.findViewById(R.id.nav_header_username);
        nav_user.setText(getResources().getString(R.string.app_name));

        TextView nav_version_text = headerView.findViewById(R.id.nav_version_text);
        nav_version_text.setVisibility(View.GONE);

        TextView nav_debug_text = headerView.findViewById(R.id.nav_debug_text);
        nav_debug_text.setText("Debug: (false)");
        nav_debug_text.setVisibility(View.GONE);
    }


    /**
     * Builds a calendar from one month before today up to today, five dates wide, and routes each
     * new pick to fetchTipsForDate.
     */
    private void createHorizontalCalender() {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -1);
        Calendar endDate = Calendar.getInstance();
        // Adding zero days leaves the end at today, so no future date can be picked.
        endDate.add(Calendar.DATE, 0);

        final HorizontalCalendar horizontalCalendar = new HorizontalCalendar.Builder(this, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .configure()
                .showBottomText(false).end()
                .build();

        // Listen to calender changes
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            // A pick of the date already requested is ignored, with no countdown change and no
            // fetch. Otherwise adCountdown decides whether to request an interstitial first:
            // starting at 3, three picks of past dates take it to 2, 1 and 0, and the fourth
            // requests the ad and resets it to 3. Today needs only 1 or less, so after two
            // past-date picks (3 to 1) picking today requests the ad. The fetch follows either
            // way.
            @Override
            public void onDateSelected(Calendar date, int position) {
                final String selectedDate = DateFormat.format("yyyy-MM-dd", date).toString();
                logMessage("onDateSelected:" + selectedDate + " - Position = " + position);

                // check if date is same as loaded
                if (selectedDate.equals(dateLoaded)) {  // if true return
                    return;
                }

                // check if the selected date is same as today
                if (selectedDate.equals(dateToday) && adCountdown <= 1) {
                    adController.loadInterstitialAd(true);
                    adCountdown = 3;
                } else if (adCountdown <= 0) {
                    adController.loadInterstitialAd(true);
                    adCountdown = 3;
                } else {
                    adCountdown--;
                }

                //Fetch tips for selected date
                fetchTipsForDate(selectedDate);
            }
        });

        horizontalCalendar.setElevation(3);

        // Jump to today's date
        jumpToToday = findViewById(R.id.fab);
        // Starts hidden; a tap moves the calendar to today.
        jumpToToday.setVisibility(View.INVISIBLE);
        jumpToToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                horizontalCalendar.goToday(true);
            }
        });
    }

    /**
     * With a reversed layout that stacks from the end, position 0 is drawn at the bottom and the
     * last position at the top; onDataChange scrolls to the last position so a new list opens at
     * its top.
     */
    private void createRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);

        mRecyclerView = findViewById(R.id.recyclerViewTipsDisplayer);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mTipsAdapter = new TipsAdapter(this, mRecyclerViewItems);
        mRecyclerView.setAdapter(mTipsAdapter);
    }

    /**
     * Hiding stores home_parent's current top margin in topMargin and zeroes it; showing puts the
     * stored value back, so a show before any hide restores 0. Showing also unlocks the drawer,
     * while hiding leaves its lock mode as it is.
     */
    private void showToolbar(boolean show) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) findViewById(R.id.home_parent).getLayoutParams();
        if (show) {
            //show the toolbar
            marginParams.topMargin = topMargin;
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
                getSupportActionBar().setElevation(0);
            }
            findViewById(R.id.app_bar_layout).setVisibility(View.VISIBLE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            // hide the toolbar
            topMargin = marginParams.topMargin;
            marginParams.topMargin = 0;
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            findViewById(R.id.app_bar_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Returns a value from min up to but not including max, e.g. (1, 4) gives 1, 2 or 3;
     * Random.nextInt throws IllegalArgumentException when max is not greater than min.
     */
    private int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min)) + min;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it's present.

        getMenuInflater().inflate(R.menu.action_bar_hma, menu);
        return true;
    }

    /**
     * The home button opens or closes the drawer depending on its visibility; the rate button is
     * consumed with true, and every other case, community included, is passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button

        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        } else {
            if (id == R.id.rate_usbtnHM) {
                openRateDialog(R.color.colorPrimary);
                return true;
            }

            if (id == R.id.nav_community) {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.community_url))));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a four-line free-text feedback dialog; setCancelable(false) below means back presses
     * and outside taps do not close it, only its buttons do.
     */
    private void showFeedbackDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setTitle("Feedback/Suggestions");

        // Set up the input
        final EditText input = new EditText(this);

        input.setHint("We would love to hear from you");
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(false);
        input.setLines(4);
        input.setMaxLines(5);
        input.setGravity(Gravity.START | Gravity.TOP);
        input.setHorizontalScrollBarEnabled(false);

        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Blank means empty after trimming, so "   " counts as blank; the toast shows and
                // nothing is sent.
                if (input.getText().toString().trim().equals("")) {
                    Toast.makeText(MainActivity.this, "Please input a message", Toast.LENGTH_SHORT).show();
                } else {
                    // The text is sent as typed, untrimmed. The snackbar's DONE action only
                    // dismisses the snackbar itself.
                    analyticsManager.sendFeedbackMessage(input.getText().toString());
                    final ViewGroup root = findViewById(android.R.id.content);
                    if (root != null) {

                        final Snackbar mySnackbar = Snackbar.make(root, "Thank you for your feedback.", Snackbar.LENGTH_LONG);
                        mySnackbar.setAction("DONE", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mySnackbar.dismiss();
                            }
                        });
                        mySnackbar.setActionTextColor(MainActivity.this.getResources().getColor(R.color.colorAccent));
                        mySnackbar.show();
                    }
                    messageDialog.dismiss();
                    messageDialog.hide();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        messageDialog = builder.create();
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    /**
     * Required by OnDialogDismissListener; closing the picker without a choice needs no action.
     */
    @Override
    public void onDialogDismiss(DialogInterface dialogInterface) {
    }

    /**
     * Stores the picked zone and re-fetches the date last requested. A fresh snapshot yields new
     * Tip objects with their stored times, so formatting starts from the stored text rather than
     * from text already rewritten for the old zone.
     */
    public void setTimeZoneInfo(TimeZoneInfo timeZoneInfo) {
        this.timeZoneInfo = timeZoneInfo;
        fetchTipsForDate(dateLoaded);
    }

    // method to load tips for a specific date
    private void fetchTipsForDate(final String date) {

        // Save the loaded date
        this.dateLoaded = date;

        // We need internet
        if (!isInternetConnected(this)) {
            // dateLoaded is set before this check, so the overlay's Reload, through loadTips,
            // retries this same date.
            showNoInternetDialog();
            return;
        }

        // Loading view
        findViewById(R.id.view_tips_loading).setVisibility(View.VISIBLE);

        // Hide recycler display
        findViewById(R.id.recyclerViewTipsDisplayer).setVisibility(View.GONE);

        // Hide no tips display
        findViewById(R.id.view_tips_none).setVisibility(View.GONE);

        // hide pending tips
        findViewById(R.id.view_tips_pending).setVisibility(View.GONE);

        //Fetch tips for selected date
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference reference = database.getReference("Tips");
        // With the children ordered by "date", starting and ending at the same value selects only
        // tips whose date equals the given string.
        Query queryRef = reference.orderByChild("date").startAt(date).endAt(date);

        // A value listener stays attached until the next fetch, so this callback rebuilds the list
        // on every change to the matching tips, not just once.
        if (tipsQuery != null) {
            // Dropping the old listener keeps a change under a previously shown date from
            // overwriting the list for this one.
            tipsQuery.removeEventListener(tipsListener);
        }
        tipsQuery = queryRef;
        // addValueEventListener returns the listener it was given, which is kept so the next fetch
        // can remove it.
        tipsListener = queryRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The shared tips list is emptied first because this callback runs again on every
                // change.
                tips.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    Tip tip = dataSnapshot.getValue(Tip.class);
                    tips.add(tip);
                }

                // Clear the list first
                mRecyclerViewItems.clear();
                mTipsAdapter.notifyDataSetChanged();

                // An empty result shows the pending view for today and the none view for any other
                // date, e.g. an empty past day shows "none" while an empty today shows "pending".
                if (!tips.isEmpty()) {
                    mRecyclerViewItems.addAll(tips);
                    // The raw cast lets a Tip comparator sort the List<Object>; every item added
                    // just above is a Tip. Formatting runs after sorting, so the comparator sees
                    // the tips before their time text is rewritten.
                    Collections.sort((List) mRecyclerViewItems, Tip.TimeComparator);

                    //Format the time
                    formatTipsTime(tips);

                    mTipsAdapter.notifyDataSetChanged();
                    // With the reversed layout the last position is at the top, so the list opens
                    // there; the non-empty branch keeps the position from being -1.
                    mRecyclerView.scrollToPosition(mRecyclerViewItems.size() - 1);

                    // show tips displayer
                    findViewById(R.id.recyclerViewTipsDisplayer).setVisibility(View.VISIBLE);
                } else {
                    // hide tips displayer
                    findViewById(R.id.recyclerViewTipsDisplayer).setVisibility(View.GONE);

                    //Is the selected date today
                    if (date.equals(dateToday)) {
                        // show tips pending view
                        findViewById(R.id.view_tips_pending).setVisibility(View.VISIBLE);
                    } else {
                        // show no tips message
                        findViewById(R.id.view_tips_none).setVisibility(View.VISIBLE);
                    }
                }

                // Hide loading indicator
                findViewById(R.id.view_tips_loading).setVisibility(View.GONE);
            }

            // A cancelled read, such as a denied permission, shows the none view; the list stays
            // hidden from before the query.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Hide loading indicator
                findViewById(R.id.view_tips_loading).setVisibility(View.GONE);

                // show no tips message
                findViewById(R.id.view_tips_none).setVisibility(View.VISIBLE);
            }
        });
    }

    // Format the tip time ZoneInfo
    private void formatTipsTime(final List<Object> items) {
        // Each stored "HH:mm" time is parsed as a clock time in the device's default zone, then
        // printed in the picked zone and labelled with the picked zone's country. With no zone
        // picked both zones match, so "09:30" becomes "09:30 (<country> Time)". The Tip objects
        // are changed in place, and they are the same objects held in mRecyclerViewItems.
        for (int i = 0; i < items.size(); i++) {
            // The cast expects every item to be a Tip.
            Tip tip = (Tip) items.get(i);
            String time = tip.getTime();

            if (timeZoneInfo == null) {
                // The default zone is stored in the field, so later loads keep using it until the
                // picker replaces it.
                timeZoneInfo = new TimeZoneInfo(TimeZone.getDefault(), TimeZone.getDefault().getID());
            }

            // Neither format has a date part, so "09:30" is read as 09:30 on 1 January 1970 in the
            // device zone and shifted with the offsets in force on that day. Example: device zone
            // UTC and a picked zone fixed two hours ahead turn "09:30" into "11:30 (<country>
            // Time)".
            java.text.DateFormat readFormat = new SimpleDateFormat("HH:mm");
            java.text.DateFormat showFormat = new SimpleDateFormat("HH:mm");
            showFormat.setTimeZone(TimeZone.getTimeZone(timeZoneInfo.mTzId));

            Date date = null;
            // Any exception from parsing is caught and printed, leaving date null.
            try {
                date = readFormat.parse(time);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A time that fails to parse keeps its stored text; the later tips are still formatted.
            if (date == null) {
                continue;
            }

            String displayedTime = showFormat.format(date) + " (" + timeZoneInfo.mCountry + " Time)";
            tip.setTime(displayedTime);
        }
    }

    /**
     * Passes the current time and the device zone id to the picker, closes any picker already
     * shown under the tag, then shows a new one with this activity as both set and dismiss
     * listener, so only one picker is open at a time.
     */
    private void showTimezonePicker() {
        FragmentManager fm = getSupportFragmentManager();
        // Optional: Add data for the picker to use for predefined events with well-known time zones
        Bundle args = new Bundle();
        Time now = new Time();
        now.setToNow();
        args.putLong("bundle_event_start_time", now.toMillis(false /* use isDst */));
        args.putString("bundle_event_time_zone", now.timezone);

        TimeZonePickerDialogFragment tzpd = (TimeZonePickerDialogFragment) fm.findFragmentByTag(FRAG_TAG_TIME_ZONE_PICKER);

        if (tzpd != null)
            tzpd.dismiss();

        tzpd = new TimeZonePickerDialogFragment();
        tzpd.setArguments(args);
        tzpd.setOnTimeZoneSetListener(this);
        tzpd.setOnDismissListener(this);
        tzpd.show(fm, FRAG_TAG_TIME_ZONE_PICKER);
    }

    /**
     * Forwards the choice to setTimeZoneInfo, which re-fetches the date last requested.
     */
    @Override
    public void onTimeZoneSet(TimeZoneInfo timeZoneInfo) {
        setTimeZoneInfo(timeZoneInfo);
    }

    /**
     * A minimum fetch interval of 5 seconds lets almost every start fetch fresh values instead of
     * using cached ones. Success passes "ad_type" to fetchCollections. Failure removes the ad
     * margin and shows the offline overlay; dateLoaded is still empty then, so its Reload runs
     * this whole chain again.
     */
    private void fetchRemoteConfigs() {

        logMessage("PACKAGE NAME: => " + getPackageName());
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            final String adType = remoteConfig.getString("ad_type");
                            fetchCollections(adType);
                        } else {
                            logMessage("Fetch failed");
                            hideAdMargin();
                            showNoInternetDialog();
                        }
                    }
                });
    }

    /**
     * Reads the document named by the ad type from the collection named by the package name,
     * copying its id fields and ACTIVE flag into an AdConfig. A missing document or a failed read
     * falls back to AdConfig("none"), so every path reaches loadAd and with it the first tips
     * fetch.
     */
    private void fetchCollections(final String adType) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection(getPackageName()).document(adType);

        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        logMessage("DocumentSnapshot data: " + document.getData());
                        AdConfig config = new AdConfig(adType);
                        config.APP_ID = document.getString("APP_ID");
                        config.BANNER_ID = document.getString("BANNER_ID");
                        config.INTERSTITIAL_ID = document.getString("INTERSTITIAL_ID");
                        config.VIDEO_ID = document.getString("VIDEO_ID");
                        config.REWARDED_ID = document.getString("REWARDED_ID");
                        config.NATIVE_ID = document.getString("NATIVE_ID");
                        config.ACTIVE = document.getBoolean("ACTIVE");
                        loadAd(config);
                    } else {
                        logMessage("No such document => " + adType);
                        loadAd(new AdConfig("none"));
                    }
                } else {
                    // Tips are still loaded, without ads, as when the document is missing.
                    logMessage("get failed with " + task.getException());
                    loadAd(new AdConfig("none"));
                }
            }
        });
    }

    /**
     * When ACTIVE, adController is set up and a check runs 7000 ms later: only if it is
     * initialized by then is the bottom margin added and a banner and an interstitial requested,
     * with no retry otherwise. When not active, the margin is removed and adController gets a
     * "none" config. Either way today's tips are fetched at once, without waiting for the delay.
     */
    private void loadAd(AdConfig adConfig) {
        if (adConfig.ACTIVE) {
            adController.initWithAdConfig(adConfig);
            adConfig.setTestMode(false);

            // wait for some seconds before loading an ad
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adController.isInitialized()) {
                        // load the ad here
                        showAdMargin();
                        adController.loadBannerAd();
                        adController.loadInterstitialAd(true);
                    }
                }
            }, 7000);
        } else {
            hideAdMargin();
            adController.initWithAdConfig(new AdConfig("none"));
        }

        // load tips now after ads
        fetchTipsForDate(dateToday);
    }

    /**
     * Replaces home_parent's layout params with full-size CoordinatorLayout params that keep the
     * left, top and right margins and set a 50 dp bottom margin, e.g. 100 px at density 2.0. The
     * cast needs home_parent's parent to be a CoordinatorLayout.
     */
    private void showAdMargin() {
        RelativeLayout rl = findViewById(R.id.home_parent);
        CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) rl.getLayoutParams();

        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT
        );

        lp.setMargins(clp.leftMargin, clp.topMargin, clp.rightMargin, MainActivity.dpToPx(50));
        rl.setLayoutParams(lp);
    }

    /**
     * Same as showAdMargin but with a bottom margin of 0.
     */
    private void hideAdMargin() {
        RelativeLayout rl = findViewById(R.id.home_parent);
        CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) rl.getLayoutParams();

        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT
        );

        lp.setMargins(clp.leftMargin, clp.topMargin, clp.rightMargin, 0);
        rl.setLayoutParams(lp);
    }

    /**
     * Divides by the system display density and truncates, e.g. 75 px at density 2.0 gives 37 dp.
     */
    public static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Multiplies by the system display density and truncates, e.g. 50 dp at density 2.75 gives 137
     * px.
     */
    public static int dpToPx(final int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * An open drawer is closed first; only with it closed does back go to exitApp(false).
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else
            exitApp(false);
    }

}
