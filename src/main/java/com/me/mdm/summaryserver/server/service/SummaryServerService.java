/*
 * Drives the summary server through AbstractServiceImpl lifecycle callbacks. Creation initializes
 * the SS handler and then registers its Jersey controllers. Synchronous start initiates that
 * handler, and asynchronous start passes control to the MDM service handler when one exists. Stop
 * tears down MDMHandler, while destroy tears down the SS handler. The SS handler is looked up from
 * MDMSSApiFactoryProvider on every call rather than kept in a field.
 */
package com.me.mdm.summaryserver.server.service;

import com.adventnet.persistence.DataObject;
import com.me.devicemanagement.framework.server.service.AbstractServiceImpl;
import com.me.devicemanagement.framework.server.service.ServiceHandlerAPI;
import com.me.ems.framework.common.core.JerseyControllerLoader;
import com.me.mdm.server.factory.MDMApiFactoryProvider;
import com.me.mdm.server.jersey.MDMProvider;
import com.me.mdm.server.service.MDMHandler;
import com.me.mdm.summaryserver.factory.MDMSSApiFactoryProvider;
import com.me.mdm.summaryserver.jersey.SummaryServerControllerSupplier;

import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SummaryServerService extends AbstractServiceImpl {

    private Logger logger = Logger.getLogger("DCServiceLogger");
    
    private void registerSSJerseyControllers() {
    	// Adds the supplier under the MDMAPI provider key, so both summary-server controllers join
    	// that API's controller set; the supplier is passed here, not invoked.
    	JerseyControllerLoader.getInstance().addControllerClasses(MDMProvider.MDMAPI,
    			new Supplier[]{SummaryServerControllerSupplier::mdmSSAPIJerseyControllers});
    }
    
    @Override
    public void synchronousCreate(DataObject dataObject) throws Exception {
        logger.log(Level.INFO, "_____________________________________________________________________________________________");
        logger.log(Level.INFO, "Creating MDM Summary Server Service..." );
        logger.log(Level.INFO, "_____________________________________________________________________________________________");
        MDMSSApiFactoryProvider.getSSHandlerObject().initialize();
        registerSSJerseyControllers();
    }

    @Override
    public void synchronousStart() throws Exception {
        logger.log(Level.INFO, "*****************Starting MDM Summary Service*************");
        MDMSSApiFactoryProvider.getSSHandlerObject().synchronousInitiate();
    }

    @Override
    public void asynchronousStart() throws Exception {
        ServiceHandlerAPI handlerObj = MDMApiFactoryProvider.getMDMServiceHandlerApi();
        // When no MDM handler is available, the asynchronous step is skipped without logging.
        if (handlerObj != null) {
            handlerObj.asynchronousInitiate();
        }
    }

    @Override
    public void synchronousStop() throws Exception {

        logger.log(Level.INFO, "*****************Stopping MDM Summary Service*************");
        // Stop uses the static MDMHandler.destroy; the SS handler itself is only torn down in
        // synchronousDestroy.
        MDMHandler.destroy();
    }

    @Override
    public void synchronousDestroy() throws Exception {
    	MDMSSApiFactoryProvider.getSSHandlerObject().destroy();
    }
}
