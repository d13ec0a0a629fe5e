// Stand-in for the product's enrollment utility: enrolled devices and pending enrollment requests.
package com.adventnet.sym.server.mdm.enroll;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccessException;
import com.me.devicemanagement.framework.server.util.DBUtil;

public class MDMEnrollmentUtil {

    /** DeviceEnrollmentRequest.REQUEST_STATUS of a request whose device has not enrolled yet. */
    public static final int PENDING_REQUEST = 1;

    public static int getEnrolledDeviceCount(Long customerId) throws DataAccessException {
        SelectQuery query = getEnrolledDeviceCountQuery();
        query.setCriteria(query.getCriteria().and(new Criteria(Column.getColumn("Resource", "CUSTOMER_ID"), customerId, 0)));
        return DBUtil.getRecordCount(query, "ManagedDevice", "RESOURCE_ID");
    }

    /** Managed (MANAGED_STATUS 2) devices with their Resource rows. */
    public static SelectQuery getEnrolledDeviceCountQuery() {
        SelectQuery query = new SelectQueryImpl(Table.getTable("ManagedDevice"));
        query.addJoin(new Join("ManagedDevice", "Resource", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.setCriteria(new Criteria(Column.getColumn("ManagedDevice", "MANAGED_STATUS"), 2, 0));
        return query;
    }

    /** Pending enrollment requests with their ManagedUser and the user's Resource rows. */
    public static SelectQuery getYetToEnrollRequestCountQuery() {
        SelectQuery query = new SelectQueryImpl(Table.getTable("DeviceEnrollmentRequest"));
        query.addJoin(new Join("DeviceEnrollmentRequest", "ManagedUser", new String[]{"MANAGED_USER_ID"}, new String[]{"MANAGED_USER_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("ManagedUser", "Resource", new String[]{"MANAGED_USER_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.setCriteria(new Criteria(Column.getColumn("DeviceEnrollmentRequest", "REQUEST_STATUS"), PENDING_REQUEST, 0));
        return query;
    }
}
