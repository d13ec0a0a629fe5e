// Stand-in for the product's query layer: a SELECT built from tables, joins, columns and criteria.
package com.adventnet.ds.query;

public interface SelectQuery {

    void addJoin(Join join);

    void addSelectColumn(Column column);

    void setCriteria(Criteria criteria);

    Criteria getCriteria();

    void setGroupByClause(GroupByClause groupByClause);

    /** The query as SQL; selectList, when given, stands in place of the query's own columns. */
    String toSQL(String selectList);
}
