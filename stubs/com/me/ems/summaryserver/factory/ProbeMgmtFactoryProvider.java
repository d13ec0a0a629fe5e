// Stand-in for the summary-server framework's probe factory: probe details read from the ProbeDetail table.
package com.me.ems.summaryserver.factory;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DMDataSetWrapper;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.me.ems.summaryserver.common.probeadministration.ProbeDetailsAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProbeMgmtFactoryProvider {

    public static ProbeDetailsAPI getProbeDetailsAPI() {
        return new ProbeDetailsAPI() {
            @Override
            public List<Map> getAllProbeDetailsList() throws Exception {
                return new ArrayList<>(getProbeDetails(null));
            }

            @Override
            public List<HashMap> getProbeDetails(Criteria filter) throws Exception {
                SelectQuery query = new SelectQueryImpl(Table.getTable("ProbeDetail"));
                query.addSelectColumn(Column.getColumn("ProbeDetail", "PROBE_ID"));
                query.addSelectColumn(Column.getColumn("ProbeDetail", "PROBE_NAME"));
                query.addSelectColumn(Column.getColumn("ProbeDetail", "PROBE_ZAAID"));
                query.setCriteria(filter);
                List<HashMap> probes = new ArrayList<>();
                DMDataSetWrapper ds = DMDataSetWrapper.executeQuery(query);
                while (ds.next()) {
                    HashMap probe = new HashMap();
                    probe.put("probeID", ds.getValue(1));
                    probe.put("probeName", ds.getValue(2));
                    probe.put("probeZaaid", ds.getValue(3));
                    probes.add(probe);
                }
                return probes;
            }
        };
    }
}
