/*
 * Calls each report endpoint on the shared host and compares its JSON body with the counts that
 * data.sql should yield. assertJson compares by content through similar(), so key order inside
 * objects does not matter, and it passes the actual body as the failure message. The summary
 * reports take the customer from the X-Customer header; without that header, the summary's counts
 * are null.
 */
package com.me.mdm.summaryserver.dashboard;

import static com.me.mdm.summaryserver.TestHost.get;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** The REST reports as the host serves them, over src/test/resources/data.sql. */
class SSReportControllerTest {

    private static final String REPORTS = "/api/v1/mdm/ss/reports/";

    private static void assertJson(String expected, String actual) {
        // Expected text starting with '[' is parsed as an array and anything else as an object.
        // similar() compares array elements by position, so probeWiseDetailedCount must list the
        // probes in the expected order.
        assertTrue(expected.startsWith("[") ? new JSONArray(expected).similar(new JSONArray(actual))
                : new JSONObject(expected).similar(new JSONObject(actual)), actual);
    }

    @Test
    void deviceTypeCountsManagedDevicesOfEachModelTypeAndZeroForTypesWithNone() throws Exception {
        assertJson("{tv:0, desktops:0, smartphones:2, tablets:1, laptops:2, others:0}", get(REPORTS + "deviceType", null));
    }

    @Test
    void devicePlatformTypeCountsManagedDevicesOfEachPlatform() throws Exception {
        assertJson("{iOS:1, android:2, windows:1, applemacOS:1, chromebook:0, appletvOS:0}", get(REPORTS + "devicePlatformType", null));
    }

    @Test
    void inactiveDevicesPutsEachLastContactInItsDayRange() throws Exception {
        assertJson("{inactive0to3:1, inactive4to7:1, inactive8to15:0, inactive16to30:1, inactiveAbove30:1}",
                get(REPORTS + "inactiveDevices", null));
    }

    @Test
    void summaryCountsProbesAndTheCustomersManagedDevicesAndUsers() throws Exception {
        // These counts are strings, unlike the numbers in deviceType, and similar() treats '4' and
        // 4 as different.
        assertJson("{probeCount:'2', activeDevices:'4', uniqueUser:'2'}", get(REPORTS + "summary", "1"));
    }

    @Test
    void summaryWithoutCustomerIsEmpty() throws Exception {
        assertJson("{probeCount:null, activeDevices:null, uniqueUser:null}", get(REPORTS + "summary", null));
    }

    @Test
    void probeWiseDetailedCountCountsEachProbesDevicesAndUsers() throws Exception {
        assertJson("[{probeId:'1', probeName:'probe-east', probeZaaid:'zaaid-1', activeDevice:'2', inactiveDevice:'0', pendingDevice:'0', uniqueUser:'1'},"
                + "{probeId:'2', probeName:'probe-west', probeZaaid:'zaaid-2', activeDevice:'2', inactiveDevice:'2', pendingDevice:'1', uniqueUser:'1'}]",
                get(REPORTS + "probeWiseDetailedCount", "1"));
    }

    @Test
    void enrollmentSummaryCountsTheServersManagedDevices() throws Exception {
        assertJson("{managedCount:'4'}", get("/api/v1/mdm/ss/enrollment/summary", null));
    }
}
