// Stand-in for the product's MDM utility: the clock and COUNT(CASE ...) columns.
package com.adventnet.sym.server.mdm.util;

import com.adventnet.ds.query.CaseExpression;
import com.adventnet.ds.query.Column;

public class MDMUtil {

    private static final MDMUtil INSTANCE = new MDMUtil();

    public static MDMUtil getInstance() {
        return INSTANCE;
    }

    public static Long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    public Column getCountCaseExpressionColumn(CaseExpression expression, int sqlType, String alias) {
        Column column = expression.count();
        column.setColumnAlias(alias);
        return column;
    }
}
