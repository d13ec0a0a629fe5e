/*
 * Checks three static helpers of MDMSummaryServerUtil: the standalone-server flag, the lookup from
 * role names to role ids, and the conversion of a JSONObject to a Map. Only the role tests start
 * the host, because the roles come from data.sql.
 */
package com.me.mdm.summaryserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** MDMSummaryServerUtil over product.conf and the roles of src/test/resources/data.sql. */
class MDMSummaryServerUtilTest {

    @Test
    void standaloneMdmServerFollowsTheProductCode() {
        assertTrue(MDMSummaryServerUtil.isStandaloneMDMServer());
    }

    @Test
    void getRoleIdsGivesTheIdOfEachRoleName() throws Exception {
        TestHost.start();
        JSONArray roles = new JSONArray("[{role_name: 'Auditor'}, {role_name: 'Administrator'}]");
        // Ids come back in the order of the names, so Auditor's 6 comes before Administrator's 5.
        assertEquals("[6,5]", MDMSummaryServerUtil.getRoleIds(roles).toString());
    }

    @Test
    void getRoleIdsStopsAtAnUnknownRoleNameAndKeepsTheIdsBeforeIt() throws Exception {
        TestHost.start();
        JSONArray roles = new JSONArray("[{role_name: 'Auditor'}, {role_name: 'Nobody'}, {role_name: 'Administrator'}]");
        // The unknown middle name ends the lookup. Auditor gives 6, Nobody gives nothing, and
        // Administrator is not reached, so the result is [6] rather than [6,5].
        assertEquals("[6]", MDMSummaryServerUtil.getRoleIds(roles).toString());
    }

    @Test
    void jsonObjectToMapKeepsEveryKey() {
        assertEquals(Map.of("a", 1, "b", "two"), MDMSummaryServerUtil.jsonObjectToMap(new JSONObject("{a: 1, b: 'two'}")));
    }
}
