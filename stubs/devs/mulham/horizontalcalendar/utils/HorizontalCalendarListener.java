package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

/** Stand-in for the HorizontalCalendar library's listener (stubs/, not the real library): told of each day picked. */
public abstract class HorizontalCalendarListener {

    public abstract void onDateSelected(Calendar date, int position);
}
