package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** Stand-in for the HorizontalCalendar library's view (stubs/, not the real library): a horizontal scroller whose
 *  one row holds a view for each day of the range, child i being the day at position i. */
public class HorizontalCalendarView extends HorizontalScrollView {

    final LinearLayout row;

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }
}
