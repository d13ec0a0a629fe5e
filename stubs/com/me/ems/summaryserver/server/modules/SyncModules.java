// Stand-in for the summary-server framework's set of sync modules, kept by module name.
package com.me.ems.summaryserver.server.modules;

import com.me.ems.summaryserver.server.pojo.SyncModule;

import java.util.LinkedHashMap;
import java.util.Map;

public class SyncModules {

    protected static SyncModules SYNC_MODULES_INSTANCE;

    private final Map<String, SyncModule> syncModules = new LinkedHashMap<>();

    public void addSyncModules() {
    }

    public void addSyncModuleToService(SyncModule syncModule) {
        syncModules.put(syncModule.getModuleName(), syncModule);
    }

    public SyncModule getSyncModule(String moduleName) {
        return syncModules.get(moduleName);
    }
}
