// Stand-in for the product's query layer: an inner join of a table to one already in the query.
package com.adventnet.ds.query;

public class Join {

    public static final int INNER_JOIN = 2;

    private final String sql;

    public Join(String baseTable, String referencedTable, String[] baseColumns, String[] referencedColumns, int joinType) {
        StringBuilder on = new StringBuilder();
        for (int i = 0; i < baseColumns.length; i++) {
            on.append(i == 0 ? "" : " AND ").append(baseTable).append('.').append(baseColumns[i])
                    .append(" = ").append(referencedTable).append('.').append(referencedColumns[i]);
        }
        sql = " INNER JOIN " + referencedTable + " ON " + on;
    }

    public String toSQL() {
        return sql;
    }
}
