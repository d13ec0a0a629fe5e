// Plain stand-in for the MDM server's own service shutdown, which is not part of this module: it only logs.
package com.me.mdm.server.service;

import java.util.logging.Logger;

public class MDMHandler {

    public static void destroy() {
        Logger.getLogger(MDMHandler.class.getName()).info("MDM handler: destroy");
    }
}
