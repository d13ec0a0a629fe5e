/*
 * Service lifecycle handler whose only working step sets up synchronisation modules:
 * synchronousInitiate logs around handleSystem, which passes a new MDMSyncModules instance to
 * ServiceHandlerUtil.handleSyncModules, while initialize, asynchronousInitiate and destroy do
 * nothing.
 */
package com.me.mdm.summaryserver.ServiceHandler;

import com.me.devicemanagement.framework.server.service.ServiceHandlerAPI;
import com.me.ems.summaryserver.server.utils.ServiceHandlerUtil;
import com.me.mdm.summaryserver.server.modules.MDMSyncModules;

import java.util.logging.Level;
import java.util.logging.Logger;

public class MDMSSOnPremiseHandler implements ServiceHandlerAPI
{
    private static final Logger LOGGER = Logger.getLogger(MDMSSOnPremiseHandler.class.getName());

    @Override
    public void initialize() {

    }

    @Override
    public void synchronousInitiate() {
        LOGGER.log(Level.INFO, "SummaryServerServiceHandler -> synchronousInitiate() method starts");
        // This is the only call in this lifecycle that does any work; the log lines around it mark
        // its start and end.
        handleSystem();
        LOGGER.log(Level.INFO, "SummaryServerServiceHandler -> synchronousInitiate() method ends");
    }

    @Override
    public void asynchronousInitiate() {

    }

    @Override
    public void destroy() {

    }

    public void handleSystem() {
        // A fresh MDMSyncModules object is built on each call, so no module state is kept in this
        // handler.
        ServiceHandlerUtil.handleSyncModules(new MDMSyncModules());
    }

}
