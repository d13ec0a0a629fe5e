// Stand-in for the product's tracker utility: COUNT(DISTINCT CASE ...) columns.
package com.me.mdm.server.tracker;

import com.adventnet.ds.query.CaseExpression;
import com.adventnet.ds.query.Column;

public class MDMTrackerUtil {

    public static Column getDistinctCountCaseExpressionColumn(CaseExpression expression, int sqlType, String alias) {
        Column column = expression.distinct().count();
        column.setColumnAlias(alias);
        return column;
    }
}
