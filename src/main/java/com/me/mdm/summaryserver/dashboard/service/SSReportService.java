/*
 * Builds the figures for a summary-server MDM dashboard by composing SelectQuery objects and
 * copying their counts into model beans. Whole-install graphs (device type, platform and
 * inactivity bands) each run one aggregate query, and each group key or aliased column is read
 * into a DeviceType, PlatformType or InactiveDevices object. Probe-wise figures take another path:
 * getDetailedCount walks the probe list, and getSummaryDetails gathers four counts for each probe.
 * Each of those four count methods extends a base query from another helper with a join to
 * ResourceToProbeRel plus customer and probe filters. Most methods catch and log failures and
 * return whatever was filled so far, so callers see zero, empty or unset values rather than
 * exceptions.
 */
package com.me.mdm.summaryserver.dashboard.service;

import com.adventnet.ds.query.CaseExpression;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DMDataSetWrapper;
import com.adventnet.ds.query.GroupByClause;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.sym.server.mdm.core.ManagedUserHandler;
import com.adventnet.sym.server.mdm.enroll.MDMEnrollmentUtil;
import com.adventnet.sym.server.mdm.util.MDMUtil;
import com.me.devicemanagement.framework.server.customer.CustomerInfoThreadLocal;
import com.me.devicemanagement.framework.server.customer.CustomerInfoUtil;
import com.me.devicemanagement.framework.server.util.DBUtil;
import com.me.ems.summaryserver.common.probeadministration.ProbeDetailsAPI;
import com.me.ems.summaryserver.factory.ProbeMgmtFactoryProvider;
import com.me.mdm.server.enrollment.task.InactiveDevicePolicyTask;
import com.me.mdm.server.role.RBDAUtil;
import com.me.mdm.server.tracker.MDMTrackerUtil;
import com.me.mdm.server.util.CalendarUtil;
import com.me.mdm.summaryserver.dashboard.model.DeviceInfo;
import com.me.mdm.summaryserver.dashboard.model.DeviceType;
import com.me.mdm.summaryserver.dashboard.model.InactiveDevices;
import com.me.mdm.summaryserver.dashboard.model.PlatformType;
import com.me.mdm.summaryserver.dashboard.model.ProbeWiseDeviceDetails;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SSReportService {
    
    private Logger logger = Logger.getLogger("SSLogger");
    /**
     * Fetched once per service instance from the factory and shared by getTopCount and
     * getDetailedCount for probe lookups.
     */
    ProbeDetailsAPI probeDetail = ProbeMgmtFactoryProvider.getProbeDetailsAPI();
    private static final String COUNT = "COUNT";
    /**
     * These four keys link getSummaryDetails, which fills the map, to getDetailedCount, which
     * reads it back.
     */
    private final String ACTIVE_DEVICE = "activeDevice";
    private final String INACTIVE_DEVICE = "inactiveDevice";
    private final String PENDING_DEVICE = "pendingDevice";
    private final String UNIQUE_USER = "uniqueUser";
    
    /**
     * Counts devices per MODEL_TYPE in one grouped query, then copies each group's count into the
     * matching DeviceType field; a model type with no rows stays at 0 through getOrDefault.
     */
    public DeviceType getMDMDeviceTypeGraphData() {
        DeviceType deviceType = new DeviceType();
        SelectQuery query = new SelectQueryImpl(Table.getTable("MdDeviceInfo"));
        query.addJoin(new Join("MdDeviceInfo", "Resource", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("MdDeviceInfo", "MdModelInfo", new String[]{"MODEL_ID"}, new String[]{"MODEL_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("Resource", "ManagedDevice", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        // Only devices whose ManagedDevice.MANAGED_STATUS is 2 are counted; the same status value
        // is used in the platform query's case expressions.
        Criteria criteria = new Criteria(Column.getColumn("ManagedDevice", "MANAGED_STATUS"), new Integer(2), 0);
        query.setCriteria(criteria);
        Column modelNameColumn = new Column("MdModelInfo", "MODEL_TYPE");
        query.addSelectColumn(modelNameColumn);
        Column countCol = new Column("Resource", "RESOURCE_ID");
        // Counting distinct RESOURCE_IDs keeps a device from being counted twice if the joins
        // produce more than one row for it.
        countCol = countCol.distinct();
        countCol = countCol.count();
        countCol.setColumnAlias(COUNT);
        query.addSelectColumn(countCol);
        List groupByColumns = new ArrayList();
        groupByColumns.add(modelNameColumn);
        GroupByClause grpByCls = new GroupByClause(groupByColumns);
        query.setGroupByClause(grpByCls);
        HashMap graphData = executeCountQuery(query);
        // When the query fails or returns nothing, the map is empty and every DeviceType field
        // keeps its default, because none of the setters run.
        if (!graphData.isEmpty()) {
            // Each numeric key is the MODEL_TYPE value for that group, so a group key of 5 with
            // count 12 becomes a tv count of 12; the cast works because executeCountQuery stores
            // every count as a Long.
            deviceType.setTv((Long) graphData.getOrDefault(5, 0L));
            deviceType.setDesktops((Long) graphData.getOrDefault(4, 0L));
            deviceType.setSmartphones((Long) graphData.getOrDefault(1, 0L));
            deviceType.setTablets((Long) graphData.getOrDefault(2, 0L));
            deviceType.setLaptops((Long) graphData.getOrDefault(3, 0L));
            deviceType.setOthers((Long) graphData.getOrDefault(0, 0L));
        }
        return deviceType;
    }
    
    /**
     * Produces all six platform counts from a single row: every column is a distinct count over a
     * CASE that yields RESOURCE_ID only when its criteria match, so one table scan fills every
     * bar.
     */
    public PlatformType getMDMDevicePlatformGraphData() {
        PlatformType platformType = new PlatformType();
        String GRAPH_COLUMN_IOS = "iOS";
        String GRAPH_COLUMN_ANDROID = "Android";
        String GRAPH_COLUMN_WINDOWS = "Windows";
        String GRAPH_COLUMN_APPLE_MAC = "ApplemacOS";
        String GRAPH_COLUMN_CHROMEBOOK = "Chromebook";
        String GRAPH_COLUMN_APPLE_TV = "AppletvOS";
        SelectQuery query = new SelectQueryImpl(Table.getTable("ManagedDevice"));
        query.addJoin(new Join("ManagedDevice", "Resource", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"},Join.INNER_JOIN));
        query.addJoin(new Join("ManagedDevice", "MdDeviceInfo",new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"},Join.INNER_JOIN));
        query.addJoin(new Join("MdDeviceInfo", "MdModelInfo", new String[]{"MODEL_ID"}, new String[]{"MODEL_ID"},Join.INNER_JOIN));
        // These filters are not placed in the WHERE clause; they appear only inside the CASE
        // conditions, so rows that match no case still take part in the scan but add nothing to
        // any count.
        Criteria iOSPlatform = new Criteria(new Column("ManagedDevice", "PLATFORM_TYPE"), 1, 0);
        Criteria androidPlatform = new Criteria(new Column("ManagedDevice", "PLATFORM_TYPE"), 2, 0);
        Criteria windowsPlatform = new Criteria(new Column("ManagedDevice", "PLATFORM_TYPE"), 3, 0);
        Criteria chromePlatform = new Criteria(new Column("ManagedDevice", "PLATFORM_TYPE"), 4, 0);
        Criteria smartPhoneCriteria = new Criteria(new Column("MdModelInfo", "MODEL_TYPE"), 1, 0);
        Criteria tabletCriteria = new Criteria(new Column("MdModelInfo", "MODEL_TYPE"), 2, 0);
        Criteria laptopCriteria = new Criteria(new Column("MdModelInfo", "MODEL_TYPE"), 3, 0);
        Criteria desktopCriteria = new Criteria(new Column("MdModelInfo", "MODEL_TYPE"), 4, 0);
        Criteria tvCriteria = new Criteria(new Column("MdModelInfo", "MODEL_TYPE"), 5, 0);
        Criteria otherCriteria = new Criteria(new Column("MdModelInfo", "MODEL_TYPE"), 0, 0);
        Criteria managed = new Criteria(new Column("ManagedDevice", "MANAGED_STATUS"), 2, 0);
        CaseExpression iosColumnExpression = new CaseExpression(GRAPH_COLUMN_IOS);
        iosColumnExpression.addWhen(managed.and(iOSPlatform.and(smartPhoneCriteria.or(tabletCriteria).or(otherCriteria))), new Column("Resource", "RESOURCE_ID"));
        CaseExpression androidColumnExpression = new CaseExpression(GRAPH_COLUMN_ANDROID);
        androidColumnExpression.addWhen(managed.and(androidPlatform), new Column("Resource", "RESOURCE_ID"));
        CaseExpression windowsColumnExpression = new CaseExpression(GRAPH_COLUMN_WINDOWS);
        windowsColumnExpression.addWhen(managed.and(windowsPlatform), new Column("Resource", "RESOURCE_ID"));
        CaseExpression chromeColumnExpression = new CaseExpression(GRAPH_COLUMN_CHROMEBOOK);
        chromeColumnExpression.addWhen(managed.and(chromePlatform), new Column("Resource", "RESOURCE_ID"));
        CaseExpression applemacColumnExpression = new CaseExpression(GRAPH_COLUMN_APPLE_MAC);
        applemacColumnExpression.addWhen(managed.and(iOSPlatform.and(laptopCriteria.or(desktopCriteria))), new Column("Resource", "RESOURCE_ID"));
        CaseExpression appletvColumnExpression = new CaseExpression(GRAPH_COLUMN_APPLE_TV);
        appletvColumnExpression.addWhen(managed.and(iOSPlatform.and(tvCriteria)), new Column("Resource", "RESOURCE_ID"));
        query.addSelectColumn(MDMTrackerUtil.getDistinctCountCaseExpressionColumn(iosColumnExpression, Types.BIGINT, GRAPH_COLUMN_IOS));
        query.addSelectColumn(MDMTrackerUtil.getDistinctCountCaseExpressionColumn(androidColumnExpression, Types.BIGINT, GRAPH_COLUMN_ANDROID));
        query.addSelectColumn(MDMTrackerUtil.getDistinctCountCaseExpressionColumn(windowsColumnExpression, Types.BIGINT, GRAPH_COLUMN_WINDOWS));
        query.addSelectColumn(MDMTrackerUtil.getDistinctCountCaseExpressionColumn(applemacColumnExpression, Types.BIGINT, GRAPH_COLUMN_APPLE_MAC));
        query.addSelectColumn(MDMTrackerUtil.getDistinctCountCaseExpressionColumn(chromeColumnExpression, Types.BIGINT, GRAPH_COLUMN_CHROMEBOOK));
        query.addSelectColumn(MDMTrackerUtil.getDistinctCountCaseExpressionColumn(appletvColumnExpression, Types.BIGINT, GRAPH_COLUMN_APPLE_TV));

        // The role-based restriction is applied after every column is added, and the returned
        // query replaces the local one before it runs.
        query = RBDAUtil.getRBDAQuery(query);

        DMDataSetWrapper ds = null;
        try {
            ds = DMDataSetWrapper.executeQuery(query);
            // An aggregate query without GROUP BY returns one row, so a single next() is enough;
            // if it is absent, the bean keeps its unset fields.
            if (ds.next()) {
                platformType.setApplemacOS((Long) ds.getValue(GRAPH_COLUMN_APPLE_MAC));
                platformType.setWindows((Long) ds.getValue(GRAPH_COLUMN_WINDOWS));
                platformType.setiOS((Long) ds.getValue(GRAPH_COLUMN_IOS));
                platformType.setChromebook((Long) ds.getValue(GRAPH_COLUMN_CHROMEBOOK));
                platformType.setAppletvOS((Long) ds.getValue(GRAPH_COLUMN_APPLE_TV));
                platformType.setAndroid((Long) ds.getValue(GRAPH_COLUMN_ANDROID));
            }
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "Error executing query in " + "getMDMDevicePlatformGraphData()  ", ex);
        }
        return platformType;
    }
    
    /**
     * Puts managed devices for one customer into five bands by last contact time, each band being
     * a conditional count in one single-row query.
     */
    public InactiveDevices getInactiveDeviceCountsInRanges(HashMap parameterMap) {
        InactiveDevices inactiveDevices = new InactiveDevices();
        DMDataSetWrapper ds = null;
        Long currentTime = MDMUtil.getCurrentTimeInMillis();
        // One day in milliseconds, 86,400,000; the band edges are multiples of it measured back
        // from the start of today.
        Long oneDay = 24 * 60 * 60 * 1000L;
        String inactive0to3 = "inactive0to3";
        String inactive4to7 = "inactive4to7";
        String inactive8to15 = "inactive8to15";
        String inactive16to30 = "inactive16to30";
        String inactiveAbove30 = "inactiveAbove30";

        // A customerID entry other than "all" is parsed from its string form, so "42" gives 42. A
        // missing entry or "all" falls back to the current customer. This line sits outside the
        // try, so a value that cannot be parsed reaches the caller as an exception.
        Long customerID = ((parameterMap.get("customerID") != null) && !parameterMap.get("customerID").equals("all")?Long.parseLong(parameterMap.get("customerID").toString()):CustomerInfoUtil.getInstance().getCustomerId().longValue());
        // The bands are anchored to the start and end of the current day rather than to the
        // current instant, so a device's band does not shift during the day.
        long presentDayStartInMillis = CalendarUtil.getInstance().getStartTimeOfTheDay(currentTime).getTime();
        long presentDayEndInMillis = CalendarUtil.getInstance().getEndTimeOfTheDay(currentTime).getTime();

        try {
            SelectQuery squery = new SelectQueryImpl(Table.getTable("ManagedDevice"));
            squery.addJoin(new Join("ManagedDevice", "Resource", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
            squery.addJoin(new Join("ManagedDevice", "AgentContact", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
            Criteria custCri = new Criteria(Column.getColumn("Resource", "CUSTOMER_ID"), customerID, 0);
            Criteria enrollSuccessCriteria = new Criteria(Column.getColumn("ManagedDevice", "MANAGED_STATUS"), Integer.valueOf(2), 0);
            // With S as the start of today, the first band runs from S minus 3 days to the end of
            // today, and the next from S minus 7 days to S minus 3 days minus 1 ms. Each upper
            // edge sits one millisecond below the next band's lower edge, so adjacent bands do not
            // share a boundary value.
            Criteria range0to3Criteria = new Criteria(Column.getColumn("AgentContact", "LAST_CONTACT_TIME"), new Long[]{presentDayStartInMillis - 3 * oneDay, presentDayEndInMillis}, 14);
            Criteria range4to7Criteria = new Criteria(Column.getColumn("AgentContact", "LAST_CONTACT_TIME"), new Long[]{presentDayStartInMillis - 7 * oneDay, presentDayStartInMillis - 3 * oneDay - 1}, 14);
            Criteria range8to15Criteria = new Criteria(Column.getColumn("AgentContact", "LAST_CONTACT_TIME"), new Long[]{presentDayStartInMillis - 15 * oneDay, presentDayStartInMillis - 7 * oneDay - 1}, 14);
            Criteria range16to30Criteria = new Criteria(Column.getColumn("AgentContact", "LAST_CONTACT_TIME"), new Long[]{presentDayStartInMillis - 30 * oneDay, presentDayStartInMillis - 15 * oneDay - 1}, 14);
            // The last band takes a single value, S minus 30 days, the same lower edge as the
            // 16to30 band, instead of a pair of bounds.
            Criteria rangeAbove30Criteria = new Criteria(Column.getColumn("AgentContact", "LAST_CONTACT_TIME"), Long.valueOf(presentDayStartInMillis - 30 * oneDay), 7);

            // The customer and MANAGED_STATUS filters go in the WHERE clause, while the time bands
            // are applied only inside the counted CASE expressions.
            squery.setCriteria(custCri.and(enrollSuccessCriteria));
            Column managedDeviceColumn = new Column("ManagedDevice", "RESOURCE_ID");
            CaseExpression inactive0to3Expression = new CaseExpression(inactive0to3);
            inactive0to3Expression.addWhen(range0to3Criteria, managedDeviceColumn);
            CaseExpression inactive4to7Expression = new CaseExpression(inactive4to7);
            inactive4to7Expression.addWhen(range4to7Criteria, managedDeviceColumn);
            CaseExpression inactive8to15Expression = new CaseExpression(inactive8to15);
            inactive8to15Expression.addWhen(range8to15Criteria, managedDeviceColumn);
            CaseExpression inactive16to30Expression = new CaseExpression(inactive16to30);
            inactive16to30Expression.addWhen(range16to30Criteria, managedDeviceColumn);
            CaseExpression inactiveAbove30Expression = new CaseExpression(inactiveAbove30);
            inactiveAbove30Expression.addWhen(rangeAbove30Criteria, managedDeviceColumn);
            // Each band is a plain count of the CASE result, which is non-null only when that
            // band's criteria match the row.
            squery.addSelectColumn(MDMUtil.getInstance().getCountCaseExpressionColumn(inactive0to3Expression, Types.BIGINT, inactive0to3));
            squery.addSelectColumn(MDMUtil.getInstance().getCountCaseExpressionColumn(inactive4to7Expression, Types.BIGINT, inactive4to7));
            squery.addSelectColumn(MDMUtil.getInstance().getCountCaseExpressionColumn(inactive8to15Expression, Types.BIGINT, inactive8to15));
            squery.addSelectColumn(MDMUtil.getInstance().getCountCaseExpressionColumn(inactive16to30Expression, Types.BIGINT, inactive16to30));
            squery.addSelectColumn(MDMUtil.getInstance().getCountCaseExpressionColumn(inactiveAbove30Expression, Types.BIGINT, inactiveAbove30));

            RBDAUtil.getRBDAQuery(squery);

            ds = DMDataSetWrapper.executeQuery(squery);

            if (ds.next()) {
                inactiveDevices.setInactive0to3((Long) ds.getValue(inactive0to3));
                inactiveDevices.setInactive4to7((Long) ds.getValue(inactive4to7));
                inactiveDevices.setInactive8to15((Long) ds.getValue(inactive8to15));
                inactiveDevices.setInactive16to30((Long) ds.getValue(inactive16to30));
                inactiveDevices.setInactiveAbove30((Long) ds.getValue(inactiveAbove30));
            }
        } catch (Exception ex) {
            // Any failure leaves the bands that were not set unset on the returned
            // InactiveDevices.
            logger.log(Level.SEVERE, "Exception in getInactiveDeviceCountsInRanges :{0}", ex);
        }

        return inactiveDevices;
    }

    /**
     * Runs a grouped count query after applying role-based restriction and maps the first column,
     * the group key, to its COUNT-aliased value.
     */
    private HashMap executeCountQuery(SelectQuery query) {
        query = RBDAUtil.getRBDAQuery(query);
        HashMap graphData = new HashMap();
        DMDataSetWrapper ds = null;
        try {
            ds = DMDataSetWrapper.executeQuery(query);
            while (ds.next()) {
                // Column 1 is read by position, so callers must put the grouping column first in
                // the select list, as getMDMDeviceTypeGraphData does.
                Object key = ds.getValue(1);
                Object value = ds.getValue(COUNT);

                // Rows with a null count are skipped, so the caller's getOrDefault reports them as
                // 0. Counts are rebuilt from their string form as Long so callers can cast them
                // uniformly.
                if(value != null){
                    graphData.put(key, new Long(value.toString()));
                }
            }
        } catch (Exception ex) {
            // Errors are logged at INFO and the rows read so far are returned, so a partial map
            // can reach the caller.
            logger.log(Level.INFO, "Exception occurs while fetching device type " + "graph data :", ex);
        }
        return graphData;
    }
    
    /**
     * Fills the three top-of-page counts for a customer. A customerId of -1 returns an empty
     * DeviceInfo, and a null one fails when unboxed inside the try and is only logged.
     */
    public DeviceInfo getTopCount(Long customerId) throws JSONException {
        DeviceInfo deviceInfo = new DeviceInfo();
        try {
            if((customerId != -1))
            {
                List<Map> probeList = probeDetail.getAllProbeDetailsList();
                 // The probe count is the size of the full probe list and is not filtered by
                 // customerId.
                 long probeCount = probeList.size();
                long activeDevice = MDMEnrollmentUtil.getEnrolledDeviceCount(customerId);
                long uniqueUser = ManagedUserHandler.getInstance().getManagedUsersWithDevicesCount(customerId);
                deviceInfo.setProbeCount(String.valueOf(probeCount));
                deviceInfo.setActiveDevices(String.valueOf(activeDevice));
                deviceInfo.setUniqueUser(String.valueOf(uniqueUser));

            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception in getTopCount in mdm summary home page", e);
        }
        return deviceInfo;

    }
    
    /**
     * Builds one ProbeWiseDeviceDetails per probe by calling getSummaryDetails for each probe ID,
     * converting every value to a string.
     */
    public List<ProbeWiseDeviceDetails> getDetailedCount(Long customerID) {
        
        List<HashMap> details=null;
        List<ProbeWiseDeviceDetails> response=new ArrayList<>();
        final String PROBE_ID = "probeID";
        final String PROBE_NAME = "probeName";
        final String PROBE_ZAAID ="probeZaaid";
        
        try {
            // If the probe list is null or empty, the method returns an empty list.
            details=probeDetail.getProbeDetails(null);
            if(details != null && details.size() > 0)
            {
                for(HashMap detail: details)
                {
                  Long probeID = (Long)detail.get(PROBE_ID);
                  // When customerID is -1, getSummaryDetails returns an empty map, so every count
                  // below becomes the string "null" through String.valueOf.
                  Map probeWiseDetails = getSummaryDetails(probeID,customerID);
                  ProbeWiseDeviceDetails probeWiseDeviceDetails=new ProbeWiseDeviceDetails();
                  probeWiseDeviceDetails.setProbeId(String.valueOf(probeID));
                  probeWiseDeviceDetails.setProbeName((String) detail.get(PROBE_NAME));
                  probeWiseDeviceDetails.setProbeZaaid((String) detail.get(PROBE_ZAAID));
                  probeWiseDeviceDetails.setActiveDevice(String.valueOf(probeWiseDetails.get(ACTIVE_DEVICE)));
                  probeWiseDeviceDetails.setInactiveDevice(String.valueOf(probeWiseDetails.get(INACTIVE_DEVICE)));
                  probeWiseDeviceDetails.setPendingDevice(String.valueOf(probeWiseDetails.get(PENDING_DEVICE)));
                  probeWiseDeviceDetails.setUniqueUser(String.valueOf(probeWiseDetails.get(UNIQUE_USER)));
                  response.add(probeWiseDeviceDetails);
                }
            }
        }
        catch(Exception e)
        {
            // An exception stops the loop; probes already added stay in the returned list.
            logger.log(Level.SEVERE,"exception while fetching probe wise detailed count",e);
        }
        return response;
        
    }
     
    /**
     * Collects the four per-probe counts under the shared keys; -1 as customerId yields an empty
     * map.
     */
    public HashMap getSummaryDetails(Long probeID,Long customerId) {
        HashMap summaryDetails = new HashMap();
        try {
            if((customerId != -1))
            {
               // The first two calls can throw exceptions other than DataAccessException. Such an
               // exception is caught below, leaving later keys absent from the map.
               summaryDetails.put(ACTIVE_DEVICE, getEnrolledDeviceCount(probeID,customerId));
               summaryDetails.put(PENDING_DEVICE, getYetToEnrollRequestCount(probeID,customerId));
               summaryDetails.put(INACTIVE_DEVICE, getInactiveDeviceCounts(probeID,customerId));
               summaryDetails.put(UNIQUE_USER, getManagedUsersWithDevicesCount(probeID,customerId));
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception in getSummaryJSON", e);
        }
        return summaryDetails;
    }
    
    /**
     * Counts enrolled devices for one customer and probe by extending the helper's enrolled-device
     * query with a probe join and two extra filters.
     */
    public int getEnrolledDeviceCount(Long probeId,Long customerID) throws Exception {
        
        String skipCustomerFilter = CustomerInfoThreadLocal.getSkipCustomerFilter();
        boolean flagSet = false;
        try {
                SelectQuery sQuery;

                // The thread-local flag is switched to "true" only when it is exactly "false", and
                // flagSet records this so that finally restores only a value this method changed.
                // If the flag is null or "true", it is left alone.
                if (skipCustomerFilter != null && skipCustomerFilter.equals("false")) {
                    CustomerInfoThreadLocal.setSkipCustomerFilter("true");
                    flagSet = true;
                }
                sQuery = MDMEnrollmentUtil.getEnrolledDeviceCountQuery();
                // Devices are linked to a probe through ResourceToProbeRel.SS_RESOURCE_ID; devices
                // with no mapping row are dropped by the inner join.
                sQuery.addJoin(new Join("ManagedDevice", "ResourceToProbeRel", new String[]{"RESOURCE_ID"}, new String[]{"SS_RESOURCE_ID"}, Join.INNER_JOIN));
                Criteria customerCriteria = new Criteria(Column.getColumn("Resource", "CUSTOMER_ID"), customerID, 0);
                Criteria probeCriteria = new Criteria(Column.getColumn("ResourceToProbeRel", "PROBE_ID"), probeId, 0);
                // The helper's existing criteria are kept and narrowed with AND, so the base
                // query's own conditions still apply.
                sQuery.setCriteria(sQuery.getCriteria().and(customerCriteria).and(probeCriteria));
                RBDAUtil.getRBDAQuery(sQuery);
                int enrolledDeviceCount = DBUtil.getRecordCount(sQuery,  "ManagedDevice", "RESOURCE_ID");
                return enrolledDeviceCount;
         }
        catch (DataAccessException ex) {
            logger.log(Level.WARNING, "Exception occured while getting enrolled devices count: {0}", ex);
            return 0;
        }
        finally {
            if (flagSet) {
                CustomerInfoThreadLocal.setSkipCustomerFilter("false");
            }
        }
    }
    
    /**
     * Counts pending enrollment requests for one customer and probe, using the same flag toggle
     * and restore pattern as getEnrolledDeviceCount.
     */
    public int getYetToEnrollRequestCount(Long probeID,Long customerID) throws Exception {
        String skipCustomerFilter = CustomerInfoThreadLocal.getSkipCustomerFilter();
        boolean flagSet = false;
        try {
                SelectQuery sQuery;
                if (skipCustomerFilter != null && skipCustomerFilter.equals("false")) {
                    CustomerInfoThreadLocal.setSkipCustomerFilter("true");
                    flagSet = true;
                }
                sQuery = MDMEnrollmentUtil.getYetToEnrollRequestCountQuery();
                // Here the probe link is made through ManagedUser.MANAGED_USER_ID rather than a
                // device resource ID, so requests are attributed to a probe through their user.
                sQuery.addJoin(new Join("ManagedUser", "ResourceToProbeRel", new String[]{"MANAGED_USER_ID"}, new String[]{"SS_RESOURCE_ID"}, Join.INNER_JOIN));
                Criteria customerCriteria = new Criteria(Column.getColumn("Resource", "CUSTOMER_ID"), customerID, 0);
                Criteria probeCriteria = new Criteria(Column.getColumn("ResourceToProbeRel", "PROBE_ID"), probeID, 0);
                Criteria enrollStatus = sQuery.getCriteria().and(customerCriteria).and(probeCriteria);
                sQuery.setCriteria(enrollStatus);
                // Counting is done on DeviceEnrollmentRequest.ENROLLMENT_REQUEST_ID.
                int enrollRequestCount = DBUtil.getRecordCount(sQuery, "DeviceEnrollmentRequest", "ENROLLMENT_REQUEST_ID");
                return enrollRequestCount;
            } catch (DataAccessException ex) {
                logger.log(Level.WARNING, "Exception occured while getting yet to enroll request count: {0}", ex);
                return 0;
            } finally {
                if (flagSet) {
                    CustomerInfoThreadLocal.setSkipCustomerFilter("false");
                }
            }
        }
    
    /**
     * Counts devices for one customer and probe whose last contact is compared against a cutoff
     * derived from that customer's inactive-device policy threshold; any failure gives 0.
     */
    public int getInactiveDeviceCounts(Long probeID,Long customerID) {

        int deviceCount = 0;
        Long currentTime = MDMUtil.getCurrentTimeInMillis();
        try {
            InactiveDevicePolicyTask inactiveDevicePolicyTask = new InactiveDevicePolicyTask();
            // The threshold is read per customer, so two customers with different policies get
            // different cutoffs.
            JSONObject thresholdJson = inactiveDevicePolicyTask.getInactiveDevicePolicyThresholdValues(customerID);
            Long inactiveThreshold = (Long) thresholdJson.get("InactiveThreshold");
            // The cutoff is now minus the threshold, for example a threshold of 604,800,000 ms
            // places the cutoff seven days before the current time.
            Long inactiveTime = currentTime - inactiveThreshold;
            SelectQuery squery = inactiveDevicePolicyTask.getInactiveDevicesQuery();
            squery.addJoin(new Join("ManagedDevice", "ResourceToProbeRel", new String[]{"RESOURCE_ID"}, new String[]{"SS_RESOURCE_ID"}, Join.INNER_JOIN));
            Criteria custCri = new Criteria(Column.getColumn("Resource", "CUSTOMER_ID"), customerID, 0);
            // The cutoff criterion, together with the customer and probe filters, is ANDed onto
            // the policy task's own criteria rather than replacing them.
            Criteria inactiveThresholdCri = new Criteria(Column.getColumn("AgentContact", "LAST_CONTACT_TIME"), inactiveTime, 6);
            Criteria probeCriteria = new Criteria(Column.getColumn("ResourceToProbeRel", "PROBE_ID"), probeID, 0);
            squery.setCriteria(squery.getCriteria().and(custCri.and(inactiveThresholdCri).and(probeCriteria)));
            deviceCount = DBUtil.getRecordCount(squery, "ManagedDevice", "RESOURCE_ID");
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "Exception in getInactiveDeviceCounts :{0}", ex);
        }

        return deviceCount;
    }
    
    /**
     * Counts managed users who have devices, restricted to one customer and probe through the
     * device-to-probe join; failures are logged and give 0.
     */
    public int getManagedUsersWithDevicesCount(Long probeID,Long customerID) {
        
        int uniqueUser = 0;
        try {
            SelectQuery query = ManagedUserHandler.getInstance().getManagedUsersWithDevicesQuery();
            query.addJoin(new Join("ManagedDevice", "ResourceToProbeRel", new String[]{"RESOURCE_ID"}, new String[]{"SS_RESOURCE_ID"}, Join.INNER_JOIN));
            Criteria customerCriteria = new Criteria(Column.getColumn("Resource", "CUSTOMER_ID"), customerID, 0);
            Criteria probeCriteria = new Criteria(Column.getColumn("ResourceToProbeRel", "PROBE_ID"), probeID, 0);
            query.setCriteria(query.getCriteria().and(customerCriteria).and(probeCriteria));
            // The single-argument getRecordCount is used here, so no count table or column is
            // named.
            uniqueUser = DBUtil.getRecordCount(query);
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "Exception while getting enrolled users count", ex);
        }
        return uniqueUser;
    }
    
    
}
