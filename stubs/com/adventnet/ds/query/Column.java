// Stand-in for the product's query layer: a column or an expression over columns, written as SQL.
package com.adventnet.ds.query;

public class Column {

    private final String expression;
    private String columnAlias;

    protected Column(String expression) {
        this.expression = expression;
    }

    public Column(String tableName, String columnName) {
        this(tableName + "." + columnName);
    }

    public static Column getColumn(String tableName, String columnName) {
        return new Column(tableName, columnName);
    }

    public Column distinct() {
        return new Column("DISTINCT " + toSQL());
    }

    public Column count() {
        return new Column("COUNT(" + toSQL() + ")");
    }

    public void setColumnAlias(String columnAlias) {
        this.columnAlias = columnAlias;
    }

    public String toSQL() {
        return expression;
    }

    String toSelectSQL() {
        return columnAlias == null ? toSQL() : toSQL() + " AS \"" + columnAlias + "\"";
    }
}
