/*
 * Forwards service lifecycle calls to a probe-server handler chosen at runtime. One static handler
 * is shared by all instances, and every entry point except synchronousDestroy builds it by
 * reflection on first use. The cloud class is chosen when CustomerInfoUtil.isSAS() is true, and
 * the on-premise class otherwise. Create calls initialize, the two starts call synchronousInitiate
 * and asynchronousInitiate, and stop calls destroy.
 */
package com.me.mdm.summaryserver.server.service;

import com.adventnet.persistence.DataObject;
import com.me.devicemanagement.framework.server.customer.CustomerInfoUtil;
import com.me.devicemanagement.framework.server.service.AbstractServiceImpl;
import com.me.devicemanagement.framework.server.service.ServiceHandlerAPI;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ProbeServerService extends AbstractServiceImpl {
    private static Logger logger = Logger.getLogger(ProbeServerService.class.getName());
    
    /**
     * Set lazily without synchronization and never cleared, so later lifecycle calls reuse the
     * same handler.
     */
    private static ServiceHandlerAPI handlerObj = null;
    
    /**
     * Loaded by getProbeSyncHandlerAPI; each class needs an accessible no-argument constructor and
     * must implement ServiceHandlerAPI, or the cast throws.
     */
    private static String onPremiseHandler = "com.me.mdm.summaryserver.ServiceHandler.ProbeServerServiceHandler";
    private static String cloudHandler = "com.me.mdmcloud.server.summaryserver.service.ProbeServerServiceHandler";
    
    @Override
    public void synchronousCreate(DataObject dobj) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
    	logger.log(Level.INFO, "_____________________________________________________________________________________________");
        logger.log(Level.INFO, "Creating Probe Server Service MDM...");
        logger.log(Level.INFO, "_____________________________________________________________________________________________");
        // Builds the handler here so that create works even if no other lifecycle method has run
        // before it.
        if (ProbeServerService.handlerObj==null) {
        	ProbeServerService.handlerObj = getProbeSyncHandlerAPI();
        }
        ProbeServerService.handlerObj.initialize();
    }
    
    @Override
    public void synchronousDestroy() {
    }
    
    @Override
    public void asynchronousStart() throws Exception {
    	logger.log(Level.INFO, "Inside asynchronousStart of Probe Server Service MDM...");
        if (ProbeServerService.handlerObj==null) {
           	ProbeServerService.handlerObj = getProbeSyncHandlerAPI();
        }
        ProbeServerService.handlerObj.asynchronousInitiate();
    }
    
    @Override
    public void synchronousStart() throws Exception {
    	logger.log(Level.INFO, "Starting Probe Server Service MDM...");
        if (ProbeServerService.handlerObj==null) {
           	ProbeServerService.handlerObj = getProbeSyncHandlerAPI();
        }
        ProbeServerService.handlerObj.synchronousInitiate();
    	logger.log(Level.INFO, "Started Probe Server Service MDM...");
    }
    
    @Override
    public void synchronousStop() throws Exception {
    	logger.log(Level.INFO, "Stopping Probe Server Service MDM...");
        // Stopping without a prior start still builds a fresh handler and then destroys it.
        if (ProbeServerService.handlerObj==null) {
           	ProbeServerService.handlerObj = getProbeSyncHandlerAPI();
        }
        // handlerObj stays set after destroy, so a later start calls into this same object.
        ProbeServerService.handlerObj.destroy();
    }
    
    /**
     * Also writes the static field directly before returning it; exceptions from Class.forName or
     * newInstance reach the caller unchanged.
     */
    private ServiceHandlerAPI getProbeSyncHandlerAPI() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
    	if (!CustomerInfoUtil.isSAS()) {
    		ProbeServerService.handlerObj = (ServiceHandlerAPI) Class.forName(onPremiseHandler).newInstance();
    	} else {
    		ProbeServerService.handlerObj = (ServiceHandlerAPI) Class.forName(cloudHandler).newInstance();
    	}
    	return ProbeServerService.handlerObj;
    }
}
