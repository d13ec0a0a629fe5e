// Stand-in for the product's query layer: the GROUP BY columns of a query.
package com.adventnet.ds.query;

import java.util.List;
import java.util.stream.Collectors;

public class GroupByClause {

    private final List<Column> columns;

    public GroupByClause(List columns) {
        this.columns = columns;
    }

    public String toSQL() {
        return columns.stream().map(Column::toSQL).collect(Collectors.joining(", "));
    }
}
