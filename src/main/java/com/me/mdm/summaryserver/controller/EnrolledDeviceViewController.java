/*
 * Narrows an enrolled-device list view using request parameters, then hands the query to the
 * parent table retriever. It first builds a base condition on MANAGED_STATUS. Each optional filter
 * (status or inactivity, registration period, and an explicit date range) is then ANDed onto that
 * condition in turn. The combined criteria is set on the query before the superclass is called.
 */
package com.me.mdm.summaryserver.controller;

import com.adventnet.client.view.web.ViewContext;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.sym.server.mdm.util.MDMUtil;
import com.adventnet.sym.webclient.mdm.MDMEmberTableRetrieverAction;
import com.adventnet.sym.webclient.mdm.MDMHttpServletRequestUtil;
import com.me.devicemanagement.framework.server.customer.CustomerInfoThreadLocal;
import com.me.devicemanagement.framework.server.customer.CustomerInfoUtil;
import com.me.mdm.server.enrollment.task.InactiveDevicePolicyTask;

import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class EnrolledDeviceViewController extends MDMEmberTableRetrieverAction{

    public Logger logger = Logger.getLogger(EnrolledDeviceViewController.class.getName());
    
    @Override
    public void setCriteria(SelectQuery query, ViewContext viewCtx)
    {
        try {
            // The customer ID is read before the thread-local skip flag is set, and only the
            // inactive-threshold lookup uses it.
            Long customerId = CustomerInfoUtil.getInstance().getCustomerId();
            CustomerInfoThreadLocal.setSkipCustomerFilter("true");
            HttpServletRequest request = viewCtx.getRequest();
            int selectedStatus = MDMHttpServletRequestUtil.getIntParam(request,"selectedStatus");
            int period = MDMHttpServletRequestUtil.getIntParam(request,"period");
            Date startDate = MDMHttpServletRequestUtil.getDateParam(request,"startDate");
            Date endDate = MDMHttpServletRequestUtil.getDateParam(request,"endDate");
            Criteria criteria = new Criteria(new Column("ManagedDevice", "MANAGED_STATUS"), new Integer[]{2,4,5}, 8);

            // A selectedStatus of -1 adds no status filter. A value of 0 takes the inactive branch
            // instead of being matched as a literal MANAGED_STATUS value.
            if(selectedStatus != -1) {
                request.setAttribute("selectedStatus", selectedStatus);
                if (selectedStatus == 0) {
                    // Inactive: managed devices not in contact since the inactive policy threshold
                    JSONObject thresholdJson = new InactiveDevicePolicyTask().getInactiveDevicePolicyThresholdValues(customerId);
                    Long inactiveThreshold = (Long) thresholdJson.get("InactiveThreshold");
                    Long currentTime = MDMUtil.getCurrentTimeInMillis();
                    // The threshold is subtracted from a millisecond clock. For example, a
                    // threshold of 86400000 gives a cutoff one day before now, which is then
                    // compared with LAST_CONTACT_TIME.
                    Long inactiveTime = currentTime - inactiveThreshold;
                    criteria = criteria.and(new Criteria(new Column("AgentContact", "LAST_CONTACT_TIME"), inactiveTime, 6).and(new Criteria(new Column("ManagedDevice", "MANAGED_STATUS"), 2, 0)));
                }
                else {
                    Criteria statusCriteria = new Criteria(new Column("ManagedDevice", "MANAGED_STATUS"), selectedStatus, 0);
                    criteria = criteria.and(statusCriteria);
                }
            }

            // A period of -1 or 0 adds no filter. A positive N counts back N days from today and
            // zeroes the hour, minute and second, so 7 gives the start of the day seven days ago,
            // checked against REGISTERED_TIME.
            if (period != -1) {
                Calendar cal = Calendar.getInstance();
                if (period != 0) {
                    period = -1 * period;
                    Date today = new Date();
                    cal.setTime(today);
                    cal.add(Calendar.DATE, period);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    long filter = cal.getTime().getTime();
                    Criteria periodCrit = new Criteria(Column.getColumn("ManagedDevice", "REGISTERED_TIME"), filter, 4);                    
                    if(criteria == null) {
                        criteria = periodCrit;
                    }
                    else {
                        criteria = criteria.and(periodCrit);
                    }
                }
            }
            if (startDate != null && endDate !=null) {
                long start = startDate.getTime();
                long end = endDate.getTime();
                // Swapping lets dates that arrive in reverse order still describe the same range
                // instead of an empty one.
                if (start >  end)
                {
                    long temp = start;
                    start = end;
                    end = temp;
                }
                end = end + (86400*1000); // End date is excluded during the comparison. To include the end date, changing the time to end of day. i.e 23:59:59 
                // After the 86400000 ms shift, an end date at midnight reaches the following
                // midnight. The two criteria bound REGISTERED_TIME on both sides.
                Criteria startCriteria = new Criteria(Column.getColumn("ManagedDevice", "REGISTERED_TIME"), start, 4);
                Criteria endCriteria = new Criteria(Column.getColumn("ManagedDevice", "REGISTERED_TIME"), end, 6);
                Criteria periodCrit = startCriteria.and(endCriteria);              
                if(criteria == null) {
                    criteria = periodCrit;
                } else {
                    criteria = criteria.and(periodCrit);
                }
            }
            // If any step above throws, both this call and the superclass call are skipped and the
            // query keeps its earlier criteria. The error is only logged.
            query.setCriteria(criteria);
            super.setCriteria(query, viewCtx);
        }
        catch (Exception ex) {
            logger.log(Level.SEVERE, "Exception in EnrolledDeviceViewController:setCriteria()", ex);
        }
    }
}
