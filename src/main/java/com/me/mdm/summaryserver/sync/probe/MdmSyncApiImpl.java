/*
 * Probe-side sync hooks that never block a sync: the pre-check and post-check both return true
 * whatever the module ID or sync result.
 */
package com.me.mdm.summaryserver.sync.probe;

import com.me.ems.summaryserver.probe.sync.DefaultProbeSyncImpl;

import java.util.logging.Logger;

public class MdmSyncApiImpl extends DefaultProbeSyncImpl {

	private static Logger logger = Logger.getLogger("ProbeSyncLogger");
	
	@Override
	public boolean performPreChecks(long moduleID) {
		return true;
	}
	
	@Override
	public boolean performPostChecks(long moduleID, boolean isSyncSuccess) {
		
		return true;
	}
	
}
