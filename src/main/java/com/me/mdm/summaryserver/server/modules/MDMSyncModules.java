/*
 * Provides an MDMSyncModules singleton whose registry holds the base sync modules plus one MDM
 * module.
 */
package com.me.mdm.summaryserver.server.modules;

import com.me.ems.summaryserver.server.modules.SyncModules;
import com.me.ems.summaryserver.server.pojo.SyncModule;
import com.me.mdm.summaryserver.sync.probe.MdmSyncApiImpl;
import com.me.mdm.summaryserver.sync.summary.MDMSummarySyncImpl;

public class MDMSyncModules extends SyncModules {

	public static final String MDM_MODULE = "MDM";

	public static SyncModules getInstance() {
		// The shared field is inherited from SyncModules, so an instance already stored there is
		// returned as is.
		if(SYNC_MODULES_INSTANCE == null) {
			SYNC_MODULES_INSTANCE = new MDMSyncModules();
		}
		return SYNC_MODULES_INSTANCE;
	}

	@Override
	public void addSyncModules() {
		// Calling super first keeps the base registrations; the MDM entry then supplies
		// constructor references, so each implementation is built only when asked for.
		super.addSyncModules();
		addSyncModuleToService(new SyncModule(MDM_MODULE, MdmSyncApiImpl::new, MDMSummarySyncImpl::new));
	}
}
