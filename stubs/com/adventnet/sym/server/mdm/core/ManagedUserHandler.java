// Stand-in for the product's managed users: users linked to managed devices in ManagedUserToDevice.
package com.adventnet.sym.server.mdm.core;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccessException;
import com.me.devicemanagement.framework.server.util.DBUtil;

public class ManagedUserHandler {

    private static final ManagedUserHandler INSTANCE = new ManagedUserHandler();

    public static ManagedUserHandler getInstance() {
        return INSTANCE;
    }

    /** Distinct managed users that have a managed (MANAGED_STATUS 2) device, with the device's Resource row. */
    public SelectQuery getManagedUsersWithDevicesQuery() {
        SelectQuery query = new SelectQueryImpl(Table.getTable("ManagedUser"));
        query.addJoin(new Join("ManagedUser", "ManagedUserToDevice", new String[]{"MANAGED_USER_ID"}, new String[]{"MANAGED_USER_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("ManagedUserToDevice", "ManagedDevice", new String[]{"MANAGED_DEVICE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("ManagedDevice", "Resource", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.addSelectColumn(Column.getColumn("ManagedUser", "MANAGED_USER_ID").distinct());
        query.setCriteria(new Criteria(Column.getColumn("ManagedDevice", "MANAGED_STATUS"), 2, 0));
        return query;
    }

    public int getManagedUsersWithDevicesCount(Long customerId) throws DataAccessException {
        SelectQuery query = getManagedUsersWithDevicesQuery();
        query.setCriteria(query.getCriteria().and(new Criteria(Column.getColumn("Resource", "CUSTOMER_ID"), customerId, 0)));
        return DBUtil.getRecordCount(query);
    }
}
