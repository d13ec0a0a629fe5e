// Stand-in for the product's calendar utility: the first and last millisecond of a day, in local time.
package com.me.mdm.server.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class CalendarUtil {

    private static final CalendarUtil INSTANCE = new CalendarUtil();

    public static CalendarUtil getInstance() {
        return INSTANCE;
    }

    public Date getStartTimeOfTheDay(long millis) {
        ZoneId zone = ZoneId.systemDefault();
        return Date.from(LocalDate.ofInstant(Instant.ofEpochMilli(millis), zone).atStartOfDay(zone).toInstant());
    }

    public Date getEndTimeOfTheDay(long millis) {
        ZoneId zone = ZoneId.systemDefault();
        return Date.from(LocalDate.ofInstant(Instant.ofEpochMilli(millis), zone).plusDays(1).atStartOfDay(zone).toInstant().minusMillis(1));
    }
}
