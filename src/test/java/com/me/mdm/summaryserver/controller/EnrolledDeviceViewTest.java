/*
 * Splits the tab-separated body of /enrolledDevices into rows, one device per line with its name
 * first. Checks which devices each filter keeps: no filter, selectedStatus=0, period=3, and a
 * startDate/endDate pair given in reverse order.
 */
package com.me.mdm.summaryserver.controller;

import static com.me.mdm.summaryserver.TestHost.DAY;
import static com.me.mdm.summaryserver.TestHost.TODAY;
import static com.me.mdm.summaryserver.TestHost.get;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The enrolled-device view as the host serves it, over src/test/resources/data.sql. */
class EnrolledDeviceViewTest {

    private static List<String> deviceNames(String query) throws Exception {
        // Sorting the names makes the checks independent of the order in which the host returns
        // rows.
        return Arrays.stream(get("/enrolledDevices" + query, null).split("\n"))
                .map(line -> line.split("\t")[0]).sorted().collect(Collectors.toList());
    }

    @Test
    void viewListsEnrolledDevicesWithTheirEnrollmentTypeAsText() throws Exception {
        List<String> rows = Arrays.asList(get("/enrolledDevices", null).split("\n"));
        assertEquals(6, rows.size());
        // Expected columns are the name, the value 2, a time 23 hours after yesterday's midnight
        // (TODAY - DAY + 23 * 3600000), midnight three days ago, and the enrollment type as text.
        String iphone = String.join("\t", "iphone", "2", String.valueOf(TODAY - DAY + 23 * 3600000), String.valueOf(TODAY - 3 * DAY), "ENROLLMENT BY INVITATION");
        assertEquals(List.of(iphone), rows.stream().filter(row -> row.startsWith("iphone")).collect(Collectors.toList()));
    }

    @Test
    void statusZeroListsManagedDevicesInactivePastTheCustomersPolicy() throws Exception {
        assertEquals(List.of("macbook", "surface"), deviceNames("?selectedStatus=0"));
    }

    @Test
    void periodListsDevicesRegisteredSinceMidnightNDaysAgo() throws Exception {
        assertEquals(List.of("iphone", "other-phone"), deviceNames("?period=3"));
    }

    @Test
    void reversedDateRangeIsSwappedAndKeepsBothEndDays() throws Exception {
        LocalDate today = LocalDate.now();
        // startDate is yesterday and endDate is the day before, so the range arrives backwards.
        // The test expects it to be swapped, with both end days still counted.
        assertEquals(List.of("iphone", "other-phone"), deviceNames("?startDate=" + today.minusDays(1) + "&endDate=" + today.minusDays(2)));
    }
}
