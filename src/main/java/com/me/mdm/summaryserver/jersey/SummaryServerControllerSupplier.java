/*
 * Lists the Jersey controller classes for the summary server so a loader can register them; the
 * private constructor leaves only the static method.
 */
package com.me.mdm.summaryserver.jersey;

import com.me.mdm.summaryserver.dashboard.controller.SSReportController;
import com.me.mdm.summaryserver.enrollment.controller.SSEnrolledSummaryController;

import java.util.HashSet;
import java.util.Set;

public class SummaryServerControllerSupplier {

    private SummaryServerControllerSupplier() {
    }

    public static Set<Class<?>> mdmSSAPIJerseyControllers() {
        // Each call returns a new set holding exactly two classes.
        Set<Class<?>> mdmAPIJerseyControllers = new HashSet<Class<?>>(10);
        mdmAPIJerseyControllers.add(SSReportController.class);
        mdmAPIJerseyControllers.add(SSEnrolledSummaryController.class);
        return mdmAPIJerseyControllers;
    }

}
