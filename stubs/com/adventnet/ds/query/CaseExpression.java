// Stand-in for the product's query layer: CASE WHEN criteria THEN column ... END.
package com.adventnet.ds.query;

public class CaseExpression extends Column {

    private final StringBuilder whens = new StringBuilder();

    public CaseExpression(String alias) {
        super(null);
        setColumnAlias(alias);
    }

    public void addWhen(Criteria criteria, Column value) {
        whens.append(" WHEN ").append(criteria.toSQL()).append(" THEN ").append(value.toSQL());
    }

    @Override
    public String toSQL() {
        return "CASE" + whens + " END";
    }
}
