// Stand-in for the product's query layer: the SelectQuery that becomes SQL for H2.
package com.adventnet.ds.query;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SelectQueryImpl implements SelectQuery {

    private final Table table;
    private final List<Join> joins = new ArrayList<>();
    private final List<Column> columns = new ArrayList<>();
    private Criteria criteria;
    private GroupByClause groupByClause;

    public SelectQueryImpl(Table table) {
        this.table = table;
    }

    @Override
    public void addJoin(Join join) {
        joins.add(join);
    }

    @Override
    public void addSelectColumn(Column column) {
        columns.add(column);
    }

    @Override
    public void setCriteria(Criteria criteria) {
        this.criteria = criteria;
    }

    @Override
    public Criteria getCriteria() {
        return criteria;
    }

    @Override
    public void setGroupByClause(GroupByClause groupByClause) {
        this.groupByClause = groupByClause;
    }

    @Override
    public String toSQL(String selectList) {
        if (selectList == null) {
            selectList = columns.isEmpty() ? "*" : columns.stream().map(Column::toSelectSQL).collect(Collectors.joining(", "));
        }
        StringBuilder sql = new StringBuilder("SELECT ").append(selectList).append(" FROM ").append(table.getTableName());
        joins.forEach(join -> sql.append(join.toSQL()));
        if (criteria != null) {
            sql.append(" WHERE ").append(criteria.toSQL());
        }
        if (groupByClause != null) {
            sql.append(" GROUP BY ").append(groupByClause.toSQL());
        }
        return sql.toString();
    }
}
