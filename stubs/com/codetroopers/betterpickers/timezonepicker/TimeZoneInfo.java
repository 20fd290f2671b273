package com.codetroopers.betterpickers.timezonepicker;

import java.util.TimeZone;

/** Stand-in for betterpickers' TimeZoneInfo (stubs/, not the real library): a zone's id and the country it is shown for. */
public class TimeZoneInfo {

    public String mTzId;
    public String mCountry;

    public TimeZoneInfo(TimeZone tz, String country) {
        mTzId = tz.getID();
        mCountry = country;
    }
}
