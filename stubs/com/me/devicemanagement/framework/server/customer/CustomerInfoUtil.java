// Stand-in for the product's customer utility: the on-premise edition, whose customer is in the CustomerInfo table.
package com.me.devicemanagement.framework.server.customer;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.DMDataSetWrapper;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;

public class CustomerInfoUtil {

    private static final CustomerInfoUtil INSTANCE = new CustomerInfoUtil();

    public static CustomerInfoUtil getInstance() {
        return INSTANCE;
    }

    public static boolean isSAS() {
        return false;
    }

    public Long getCustomerId() {
        SelectQuery query = new SelectQueryImpl(Table.getTable("CustomerInfo"));
        query.addSelectColumn(Column.getColumn("CustomerInfo", "CUSTOMER_ID"));
        try {
            DMDataSetWrapper ds = DMDataSetWrapper.executeQuery(query);
            return ds.next() ? (Long) ds.getValue(1) : null;
        } catch (Exception e) {
            throw new IllegalStateException("The customer of this server could not be read", e);
        }
    }
}
