// Stand-in for the product's inactive-device policy: each customer's threshold in the InactiveDevicePolicy table.
package com.me.mdm.server.enrollment.task;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DMDataSetWrapper;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;

import org.json.JSONObject;

public class InactiveDevicePolicyTask {

    /** {"InactiveThreshold": milliseconds without contact after which a device of the customer is inactive}. */
    public JSONObject getInactiveDevicePolicyThresholdValues(Long customerId) throws Exception {
        SelectQuery query = new SelectQueryImpl(Table.getTable("InactiveDevicePolicy"));
        query.addSelectColumn(Column.getColumn("InactiveDevicePolicy", "INACTIVE_THRESHOLD"));
        query.setCriteria(new Criteria(Column.getColumn("InactiveDevicePolicy", "CUSTOMER_ID"), customerId, 0));
        JSONObject thresholds = new JSONObject();
        DMDataSetWrapper ds = DMDataSetWrapper.executeQuery(query);
        while (ds.next()) {
            thresholds.put("InactiveThreshold", ds.getValue(1));
        }
        return thresholds;
    }

    /** Managed devices with their Resource and AgentContact rows. */
    public SelectQuery getInactiveDevicesQuery() {
        SelectQuery query = new SelectQueryImpl(Table.getTable("ManagedDevice"));
        query.addJoin(new Join("ManagedDevice", "Resource", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("ManagedDevice", "AgentContact", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.setCriteria(new Criteria(Column.getColumn("ManagedDevice", "MANAGED_STATUS"), 2, 0));
        return query;
    }
}
