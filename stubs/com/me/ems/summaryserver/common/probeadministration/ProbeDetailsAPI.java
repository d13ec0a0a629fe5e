// Stand-in for the summary-server framework's probe details: maps with "probeID" (Long), "probeName", "probeZaaid".
package com.me.ems.summaryserver.common.probeadministration;

import com.adventnet.ds.query.Criteria;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ProbeDetailsAPI {

    List<Map> getAllProbeDetailsList() throws Exception;

    List<HashMap> getProbeDetails(Criteria filter) throws Exception;
}
