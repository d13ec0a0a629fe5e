// Plain stand-in for the product's role-based device access: every device is visible, the query stays as it is.
package com.me.mdm.server.role;

import com.adventnet.ds.query.SelectQuery;

public class RBDAUtil {

    public static SelectQuery getRBDAQuery(SelectQuery query) {
        return query;
    }
}
