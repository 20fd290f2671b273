/*
 * Builds one text view for each day of the range, each one screen width divided by
 * datesNumberOnScreen wide, into the row of a HorizontalScrollView, then quietly highlights today
 * without calling the listener. Taps and goToday highlight a day, centre it and tell the listener.
 * Unlike the library, whose HorizontalCalendarView is a RecyclerView that recycles its day views,
 * this stub makes every day's view at build time.
 */
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Stand-in for the HorizontalCalendar library (stubs/, not the real library): shows the range's days in a
 *  HorizontalCalendarView; a tap on a day selects it and calls the listener; build selects today silently. */
public class HorizontalCalendar {

    private final HorizontalCalendarView view;
    private final List<Calendar> days = new ArrayList<>();
    private HorizontalCalendarListener listener;

    private HorizontalCalendar(Builder b) {
        view = b.activity.findViewById(b.viewId);
        int width = view.getResources().getDisplayMetrics().widthPixels / b.datesNumberOnScreen;
        Calendar day = dateOnly(b.start);
        Calendar end = dateOnly(b.end);
        while (!day.after(end)) {
            final int position = days.size();
            days.add(day);
            TextView text = new TextView(view.getContext());
            text.setText(DateFormat.format(b.showBottomText ? "EEE\nd\nMMM" : "EEE\nd", day));
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 16, 0, 16);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, false);
                }
            });
            view.row.addView(text, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            day = (Calendar) day.clone();
            day.add(Calendar.DATE, 1);
        }
        int today = todayPosition();
        if (today >= 0) {
            show(today, true);
        }
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.listener = listener;
    }

    public void setElevation(float elevation) {
        view.setElevation(elevation);
    }

    /** Selects today (if it is in the range) and calls the listener. */
    public void goToday(boolean immediate) {
        int today = todayPosition();
        if (today >= 0) {
            select(today, immediate);
        }
    }

    private void select(int position, boolean immediate) {
        show(position, immediate);
        if (listener != null) {
            listener.onDateSelected((Calendar) days.get(position).clone(), position);
        }
    }

    private void show(int position, boolean immediate) {
        for (int i = 0; i < view.row.getChildCount(); i++) {
            TextView text = (TextView) view.row.getChildAt(i);
            text.setSelected(i == position);
            text.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            text.setBackgroundColor(i == position ? 0x40808080 : Color.TRANSPARENT);
        }
        final View child = view.row.getChildAt(position);
        final boolean jump = immediate;
        view.post(new Runnable() {
            @Override
            public void run() {
                int x = child.getLeft() - (view.getWidth() - child.getWidth()) / 2;
                if (jump) {
                    view.scrollTo(x, 0);
                } else {
                    view.smoothScrollTo(x, 0);
                }
            }
        });
    }

    private int todayPosition() {
        Calendar today = dateOnly(Calendar.getInstance());
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(today)) {
                return i;
            }
        }
        return -1;
    }

    private static Calendar dateOnly(Calendar c) {
        Calendar day = (Calendar) c.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public static class Builder {
        private final Activity activity;
        private final int viewId;
        private Calendar start;
        private Calendar end;
        private int datesNumberOnScreen = 5;
        private boolean showBottomText = true;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder range(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            datesNumberOnScreen = count;
            return this;
        }

        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }

    public static class ConfigBuilder {
        private final Builder builder;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        /** Whether each day also shows its month under the day number. */
        public ConfigBuilder showBottomText(boolean show) {
            builder.showBottomText = show;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
