// Stand-in for the product's query layer: a condition on a column, written as SQL.
package com.adventnet.ds.query;

import java.util.Arrays;
import java.util.stream.Collectors;

public class Criteria {

    private final String sql;

    private Criteria(String sql) {
        this.sql = sql;
    }

    /** comparator: 0 equal, 4 greater-or-equal, 6 less-or-equal, 7 less-than, 8 in the array, 14 between the two values. */
    public Criteria(Column column, Object value, int comparator) {
        this(column.toSQL() + condition(value, comparator));
    }

    private static String condition(Object value, int comparator) {
        switch (comparator) {
            case 0: return " = " + literal(value);
            case 4: return " >= " + literal(value);
            case 6: return " <= " + literal(value);
            case 7: return " < " + literal(value);
            case 8: return " IN (" + Arrays.stream((Object[]) value).map(Criteria::literal).collect(Collectors.joining(", ")) + ")";
            case 14: return " BETWEEN " + literal(((Object[]) value)[0]) + " AND " + literal(((Object[]) value)[1]);
            default: throw new IllegalArgumentException("Unknown comparator " + comparator);
        }
    }

    private static String literal(Object value) {
        return value instanceof Number ? value.toString() : "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    public Criteria and(Criteria criteria) {
        return new Criteria("(" + sql + " AND " + criteria.sql + ")");
    }

    public Criteria or(Criteria criteria) {
        return new Criteria("(" + sql + " OR " + criteria.sql + ")");
    }

    public String toSQL() {
        return sql;
    }
}
