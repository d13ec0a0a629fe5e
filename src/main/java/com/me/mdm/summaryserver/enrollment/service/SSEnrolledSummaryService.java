/*
 * Builds an enrolled-device summary for the current customer, carrying the device count as text.
 */
package com.me.mdm.summaryserver.enrollment.service;

import com.adventnet.sym.server.mdm.enroll.MDMEnrollmentUtil;
import com.me.devicemanagement.framework.server.customer.CustomerInfoUtil;
import com.me.mdm.summaryserver.enrollment.model.SSEnrolledSummary;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SSEnrolledSummaryService {

    private Logger logger = Logger.getLogger("SSLogger");

    /**
     * Always returns a summary object; if the customer lookup or the count fails, the exception is
     * logged and the summary comes back as constructed, with no count set by this method.
     */
    public SSEnrolledSummary getEnrolledSummary() {
        SSEnrolledSummary enrolledSummary = new SSEnrolledSummary();
        try {
            Long customerId = CustomerInfoUtil.getInstance().getCustomerId();
            long managedCount = MDMEnrollmentUtil.getEnrolledDeviceCount(customerId);
            // The count is stored as a string, so 42 enrolled devices becomes "42".
            enrolledSummary.setManagedCount(String.valueOf(managedCount));
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception in getEnrolledSummary in mdm summary enrollment page", e);
        }
        return enrolledSummary;
    }
}
