package com.me.mdm.summaryserver.factory;

public class MDMSSFactoryConstants {

	/**
	 * Constants for on Premises /Summary Server
	 */
	public static final String ONPREMISE_HANDLER = "com.me.mdm.summaryserver.ServiceHandler.MDMSSOnPremiseHandler";
	
	/**
	 * Constants for SAS Cloud implementation
	 */
	public static final String CLOUD_HANDLER = "com.me.mdmcloud.server.summaryserver.service.SummaryServerServiceHandler";
}
