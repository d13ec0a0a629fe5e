// Plain stand-in for the product's scheduler: it remembers that the probe's sync scheduler exists.
package com.me.ems.summaryserver.server.utils;

import java.util.logging.Logger;

public class SummaryServerSchedulerUtil {

    private static boolean syncSchedulerCreated;

    public static synchronized void checkAndCreateSyncScheduler() {
        if (!syncSchedulerCreated) {
            Logger.getLogger(SummaryServerSchedulerUtil.class.getName()).info("Sync scheduler created");
            syncSchedulerCreated = true;
        }
    }

    public static boolean isSyncSchedulerCreated() {
        return syncSchedulerCreated;
    }
}
