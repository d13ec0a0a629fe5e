// Stand-in for the summary-server framework's service utility: the modules add themselves and become the registered set.
package com.me.ems.summaryserver.server.utils;

import com.me.ems.summaryserver.server.modules.SyncModules;

public class ServiceHandlerUtil {

    private static SyncModules syncModules;

    public static void handleSyncModules(SyncModules modules) {
        modules.addSyncModules();
        syncModules = modules;
    }

    public static SyncModules getSyncModules() {
        return syncModules;
    }
}
