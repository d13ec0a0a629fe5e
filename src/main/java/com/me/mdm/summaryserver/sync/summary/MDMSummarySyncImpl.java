/*
 * Summary-side sync hooks: before synced rows are inserted, the headers and rows are handed with
 * this server's customer ID to the inherited setter. The post-insert hook and both delete hooks do
 * nothing, so delete data passes through unchanged.
 */
package com.me.mdm.summaryserver.sync.summary;

import com.me.devicemanagement.framework.server.customer.CustomerInfoUtil;
import com.me.ems.summaryserver.common.sync.entity.SyncModuleMeta;
import com.me.ems.summaryserver.summary.sync.DefaultSummarySyncImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MDMSummarySyncImpl extends DefaultSummarySyncImpl {

	@Override
	public void preProcessData(Long probeID, SyncModuleMeta syncModuleMeta,
			String tableName, String[] headers, List<String[]> processedData) {
		//updating the field with summary server customer id before inserting to DB
		Long customerID = CustomerInfoUtil.getInstance().getCustomerId();
		setSsCustomerIdInQueueData(headers, processedData, customerID);
	}

	@Override
	public void postProcessData(Long probeID, SyncModuleMeta syncModuleMeta,
			String tableName, String[] headers, List<String[]> processedData) {
	}

	@Override
	public void preProcessDeleteData(Long probeID, SyncModuleMeta syncModuleMeta,
			String tableName, HashMap<String, ArrayList> deleteData) {
		//no preprocessing required for delete data
	}

	@Override
	public void postProcessDeleteData(Long probeID, SyncModuleMeta syncModuleMeta,
			String tableName, HashMap<String, ArrayList> deleteData) {
	}
}
