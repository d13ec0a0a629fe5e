// Stand-in for the web client's cell context: one cell of a table row, its row's values by "Table.COLUMN", and what it renders.
package com.adventnet.client.components.web;

import java.util.HashMap;
import java.util.Map;

public class TransformerContext {

    private final String propertyName;
    private final Map<String, Object> row;
    private final HashMap renderedAttributes = new HashMap();

    public TransformerContext(String propertyName, Map<String, Object> row) {
        this.propertyName = propertyName;
        this.row = row;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Object getPropertyValue() {
        return row.get(propertyName);
    }

    public Object getAssociatedPropertyValue(String name) {
        return row.get(name);
    }

    public HashMap getRenderedAttributes() {
        return renderedAttributes;
    }
}
