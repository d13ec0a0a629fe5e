// Stand-in for the summary-server framework's sync module: its name and its probe-side and summary-side implementations.
package com.me.ems.summaryserver.server.pojo;

import com.me.ems.summaryserver.probe.sync.DefaultProbeSyncImpl;
import com.me.ems.summaryserver.summary.sync.DefaultSummarySyncImpl;

import java.util.function.Supplier;

public class SyncModule {

    private final String moduleName;
    private final Supplier<? extends DefaultProbeSyncImpl> probeSyncImpl;
    private final Supplier<? extends DefaultSummarySyncImpl> summarySyncImpl;

    public SyncModule(String moduleName, Supplier<? extends DefaultProbeSyncImpl> probeSyncImpl,
                      Supplier<? extends DefaultSummarySyncImpl> summarySyncImpl) {
        this.moduleName = moduleName;
        this.probeSyncImpl = probeSyncImpl;
        this.summarySyncImpl = summarySyncImpl;
    }

    public String getModuleName() {
        return moduleName;
    }

    public DefaultProbeSyncImpl getProbeSyncImpl() {
        return probeSyncImpl.get();
    }

    public DefaultSummarySyncImpl getSummarySyncImpl() {
        return summarySyncImpl.get();
    }
}
