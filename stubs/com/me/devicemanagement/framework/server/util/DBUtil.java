// Stand-in for the product's DB utility: counts over a SelectQuery's rows on H2.
package com.me.devicemanagement.framework.server.util;

import com.adventnet.ds.query.DMDataSetWrapper;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.persistence.DataAccessException;

import java.sql.SQLException;

public class DBUtil {

    /** The distinct values of tableName.columnName over the query's rows. */
    public static int getRecordCount(SelectQuery query, String tableName, String columnName) throws DataAccessException {
        return count(query.toSQL("COUNT(DISTINCT " + tableName + "." + columnName + ")"));
    }

    /** The query's rows. */
    public static int getRecordCount(SelectQuery query) throws DataAccessException {
        return count("SELECT COUNT(*) FROM (" + query.toSQL(null) + ") Q");
    }

    private static int count(String sql) throws DataAccessException {
        try {
            DMDataSetWrapper ds = DMDataSetWrapper.executeQuery(sql);
            ds.next();
            int count = ((Number) ds.getValue(1)).intValue();
            ds.next(); // the end of the rows closes them
            return count;
        } catch (SQLException e) {
            throw new DataAccessException(sql, e);
        }
    }
}
