// Stand-in for the summary-server framework's summary-side sync of a module: hooks around storing a probe's rows.
package com.me.ems.summaryserver.summary.sync;

import com.me.ems.summaryserver.common.sync.entity.SyncModuleMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DefaultSummarySyncImpl {

    public void preProcessData(Long probeID, SyncModuleMeta syncModuleMeta, String tableName, String[] headers, List<String[]> processedData) {
    }

    public void postProcessData(Long probeID, SyncModuleMeta syncModuleMeta, String tableName, String[] headers, List<String[]> processedData) {
    }

    public void preProcessDeleteData(Long probeID, SyncModuleMeta syncModuleMeta, String tableName, HashMap<String, ArrayList> deleteData) {
    }

    public void postProcessDeleteData(Long probeID, SyncModuleMeta syncModuleMeta, String tableName, HashMap<String, ArrayList> deleteData) {
    }

    /** Writes the customer id into the CUSTOMER_ID column of each row. */
    protected void setSsCustomerIdInQueueData(String[] headers, List<String[]> processedData, Long customerId) {
        int index = Arrays.asList(headers).indexOf("CUSTOMER_ID");
        if (index >= 0) {
            processedData.forEach(row -> row[index] = String.valueOf(customerId));
        }
    }
}
