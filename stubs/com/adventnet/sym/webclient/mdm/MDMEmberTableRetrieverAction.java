// Stand-in for the web client's table retriever: the hook that sets a view query's criteria before it runs.
package com.adventnet.sym.webclient.mdm;

import com.adventnet.client.view.web.ViewContext;
import com.adventnet.ds.query.SelectQuery;

public class MDMEmberTableRetrieverAction {

    public void setCriteria(SelectQuery query, ViewContext viewCtx) {
    }
}
