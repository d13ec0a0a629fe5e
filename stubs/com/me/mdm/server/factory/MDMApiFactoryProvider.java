// Plain stand-in for the MDM server's own service handler, which is not part of this module: it only logs.
package com.me.mdm.server.factory;

import com.me.devicemanagement.framework.server.service.ServiceHandlerAPI;

import java.util.logging.Logger;

public class MDMApiFactoryProvider {

    private static final Logger LOGGER = Logger.getLogger(MDMApiFactoryProvider.class.getName());

    public static ServiceHandlerAPI getMDMServiceHandlerApi() {
        return new ServiceHandlerAPI() {
            @Override
            public void initialize() {
                LOGGER.info("MDM service handler: initialize");
            }

            @Override
            public void synchronousInitiate() {
                LOGGER.info("MDM service handler: synchronousInitiate");
            }

            @Override
            public void asynchronousInitiate() {
                LOGGER.info("MDM service handler: asynchronousInitiate");
            }

            @Override
            public void destroy() {
                LOGGER.info("MDM service handler: destroy");
            }
        };
    }
}
