/*
 * Starts and stops the product server, either as the summary server or as a probe, and inspects
 * what that start registered. This covers the MDM sync module with its probe and summary sync
 * implementations, the IS_PROBE cache flag, and the sync scheduler. The last test passes rows
 * through the summary implementation's preProcessData and checks that the customer column is
 * rewritten in place.
 */
package com.me.mdm.summaryserver.server.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.me.devicemanagement.framework.server.cache.CacheAccess;
import com.me.ems.summaryserver.common.sync.entity.SyncModuleMeta;
import com.me.ems.summaryserver.server.modules.SyncModules;
import com.me.ems.summaryserver.server.pojo.SyncModule;
import com.me.ems.summaryserver.server.utils.ServiceHandlerUtil;
import com.me.ems.summaryserver.server.utils.SummaryServerSchedulerUtil;
import com.me.host.ProductServer;
import com.me.mdm.summaryserver.TestHost;
import com.me.mdm.summaryserver.sync.probe.MdmSyncApiImpl;
import com.me.mdm.summaryserver.sync.summary.MDMSummarySyncImpl;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The services as the host starts them, and the MDM sync module they register. */
class ServerServicesTest {

    /** Starts the host as the summary or a probe server and gives the MDM module that this start registered. */
    private static SyncModule startAndGetMdmModule(boolean probe) throws Exception {
        SyncModules before = ServiceHandlerUtil.getSyncModules();
        // The server is stopped right away because only the registration done during start is
        // inspected.
        ProductServer.start(probe, 0).stop();
        // A new SyncModules object shows that this start registered the modules afresh, so the MDM
        // module read next is not left over from an earlier test.
        assertNotSame(before, ServiceHandlerUtil.getSyncModules());
        return ServiceHandlerUtil.getSyncModules().getSyncModule("MDM");
    }

    @Test
    void summaryServerStartRegistersTheMdmSyncModule() throws Exception {
        SyncModule mdm = startAndGetMdmModule(false);
        assertInstanceOf(MdmSyncApiImpl.class, mdm.getProbeSyncImpl());
        assertInstanceOf(MDMSummarySyncImpl.class, mdm.getSummarySyncImpl());
    }

    @Test
    void probeServerStartRegistersTheMdmSyncModuleMarksTheProbeAndCreatesTheSyncScheduler() throws Exception {
        assertInstanceOf(MdmSyncApiImpl.class, startAndGetMdmModule(true).getProbeSyncImpl());
        assertTrue(CacheAccess.getBooleanImpl().OrgCache.key("IS_PROBE").get());
        assertTrue(SummaryServerSchedulerUtil.isSyncSchedulerCreated());
    }

    @Test
    void summarySyncWritesTheServersCustomerIntoEachRowBeforeItIsStored() throws Exception {
        // Loads data.sql, whose customer 1 is the value that preProcessData is expected to write.
        TestHost.start();
        List<String[]> rows = List.of(new String[]{"7", "probe-device", "99"}, new String[]{"8", "other", "98"});
        startAndGetMdmModule(false).getSummarySyncImpl()
                .preProcessData(2L, new SyncModuleMeta(), "Resource", new String[]{"RESOURCE_ID", "NAME", "CUSTOMER_ID"}, rows);
        // The rows are changed in place: the CUSTOMER_ID cells 99 and 98 both become 1, while
        // other cells such as NAME stay as sent.
        assertEquals(List.of("1", "1"), List.of(rows.get(0)[2], rows.get(1)[2]));
        assertEquals("probe-device", rows.get(0)[1]);
    }
}
