package com.me.mdm.summaryserver.factory;

import com.me.devicemanagement.framework.server.customer.CustomerInfoUtil;
import com.me.devicemanagement.framework.server.factory.ApiFactoryProvider;
import com.me.devicemanagement.framework.server.service.ServiceHandlerAPI;

/**
 * Factory for MDM Summary. The handler returned is either the on-premise
 * or the cloud implementation, loaded by class name.
 */
public class MDMSSApiFactoryProvider extends ApiFactoryProvider {

	/**
	 * Builds a new handler on every call, with nothing cached. When isSAS() is true the cloud
	 * class is used. Lookup or instantiation failures propagate to the caller.
	 */
	public static ServiceHandlerAPI getSSHandlerObject()
			throws Exception {
		if (CustomerInfoUtil.isSAS()) {
			return (ServiceHandlerAPI) Class.forName(MDMSSFactoryConstants.CLOUD_HANDLER).newInstance();
		}
		return (ServiceHandlerAPI) Class.forName(MDMSSFactoryConstants.ONPREMISE_HANDLER).newInstance();
	}
}
