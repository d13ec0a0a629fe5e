// Stand-in for the summary-server framework's probe-side sync of a module.
package com.me.ems.summaryserver.probe.sync;

public class DefaultProbeSyncImpl {

    public boolean performPreChecks(long moduleID) {
        return true;
    }

    public boolean performPostChecks(long moduleID, boolean isSyncSuccess) {
        return true;
    }
}
