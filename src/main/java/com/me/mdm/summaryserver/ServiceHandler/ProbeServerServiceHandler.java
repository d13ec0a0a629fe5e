/*
 * Start-up handler for the probe server that first hands MDMSyncModules to the shared sync-module
 * routine and then does organisation-level work. That work sets the IS_PROBE flag in the
 * organisation cache and asks SummaryServerSchedulerUtil to check for and create the sync
 * scheduler. Apart from this, the lifecycle methods only write log lines.
 */
package com.me.mdm.summaryserver.ServiceHandler;

import com.me.devicemanagement.framework.server.cache.CacheAccess;
import com.me.devicemanagement.framework.server.service.ServiceHandlerAPI;
import com.me.ems.summaryserver.server.utils.ServiceHandlerUtil;
import com.me.ems.summaryserver.server.utils.SummaryServerSchedulerUtil;
import com.me.mdm.summaryserver.server.modules.MDMSyncModules;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ProbeServerServiceHandler implements ServiceHandlerAPI {

    /**
     * This logger is an instance field, unlike a static logger, so each handler object looks it up
     * on creation.
     */
    Logger logger = Logger.getLogger(ProbeServerServiceHandler.class.getName());

    @Override
    public void initialize() {
        logger.log(Level.INFO, "Inside initialize of Probe Server Service Handler...");
    }

    @Override
    public void synchronousInitiate() {
        logger.log(Level.INFO, "ProbeServerServiceHandler -> synchronousInitiate() method starts");
        // Sync modules are handled before the organisation flag and schedulers.
        handleSystem();
        handleOrg();
        logger.log(Level.INFO, "ProbeServerServiceHandler -> synchronousInitiate() method ends");
    }

    @Override
    public void asynchronousInitiate() {
        logger.log(Level.INFO, "Inside asynchronousInitiate of Probe Server Service Handler...");
    }

    public void handleSystem() {
        logger.log(Level.INFO, "Inside handleSystem of Probe Server Service...");
        ServiceHandlerUtil.handleSyncModules(new MDMSyncModules());
    }

    public void handleOrg() {
        logger.log(Level.INFO, "ProbeServerServiceHandler: handle org invoked");
        // Sets the IS_PROBE key in the organisation cache to true, so cache readers see this
        // server as a probe before any scheduler is created.
        CacheAccess.getBooleanImpl().OrgCache.key("IS_PROBE").set(true);
        handleSchedulers();
    }

    @Override
    public void destroy() {
        logger.log(Level.INFO, "Inside destroy of Probe Server Service Handler...");
    }

    private void handleSchedulers() {
        logger.log(Level.INFO, "ProbeServerServiceHandler: handle scheduler invoked");
        createSchedulers();
        logger.log(Level.INFO, "ProbeServerServiceHandler: handle scheduler completed");
    }

    public void createSchedulers() {
        // The check and creation are both left to SummaryServerSchedulerUtil; handleSchedulers
        // only adds log lines around this call.
        SummaryServerSchedulerUtil.checkAndCreateSyncScheduler();

    }

}
