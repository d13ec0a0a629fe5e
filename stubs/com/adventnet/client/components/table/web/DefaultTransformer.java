// Stand-in for the web client's cell renderer: the cell's value, as it is, under "VALUE".
package com.adventnet.client.components.table.web;

import com.adventnet.client.components.web.TransformerContext;

public class DefaultTransformer {

    public void renderCell(TransformerContext tableContext) throws Exception {
        tableContext.getRenderedAttributes().put("VALUE", tableContext.getPropertyValue());
    }
}
