/*
 * REST resource under ss/reports/ with five GET endpoints, each creating a new SSReportService and
 * returning its result in a status 200 response. The deviceType and devicePlatformType endpoints
 * read nothing from the request. The inactiveDevices endpoint copies two range values from the
 * request context into a map. The summary and probeWiseDetailedCount endpoints first get the
 * customer ID through BaseAPIModel and pass it to the service.
 */
package com.me.mdm.summaryserver.dashboard.controller;

import com.me.dmj.core.BaseAPIModel;
import com.me.mdm.api.controller.MdmBaseController;
import com.me.mdm.summaryserver.dashboard.service.SSReportService;

import java.util.HashMap;
import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;

@Path("ss/reports/")
public class SSReportController extends MdmBaseController {

    /**
     * The logger is looked up by the name SSLogger, so it shares output with any other code that
     * uses that name.
     */
    private Logger logger = Logger.getLogger("SSLogger");

    public static final String CUSTOMER_HEADER = "X-Customer";

    @GET
    @Path("deviceType")
    public Response getDeviceType(@Context ContainerRequestContext requestContext) {

        return Response.status(200).entity(new SSReportService().getMDMDeviceTypeGraphData()).build();
    }

    @GET
    @Path("devicePlatformType")
    public Object getDevicePlatformType(@Context ContainerRequestContext requestContext) {
        return Response.status(200).entity(new SSReportService().getMDMDevicePlatformGraphData()).build();
    }


    @GET
    @Path("inactiveDevices")
    public Object getInactiveDevices(@Context ContainerRequestContext requestContext) {
        // These properties are cast straight to Long: a missing property gives null, which goes
        // into the map as is, and a value of any other type throws ClassCastException.
        Long startRange = (Long) requestContext.getProperty("start_range");
        Long endRange = (Long) requestContext.getProperty("end_range");
        // The snake_case request properties are stored under camelCase keys startRange and
        // endRange for the service.
        HashMap parameterMap = new HashMap();
        parameterMap.put("startRange", startRange);
        parameterMap.put("endRange", endRange);
        return Response.status(200).entity(new SSReportService().getInactiveDeviceCountsInRanges(parameterMap)).build();
    }

    @GET
    @Path("summary")
    public Object getMdmHomeSummary(@Context ContainerRequestContext requestContext) {

        BaseAPIModel baseAPIModel = new BaseAPIModel();
        // The model is filled from the request context before getCustomerId is called, so the ID
        // comes from this request.
        baseAPIModel.setCustomerUserDetails(requestContext);
        Long custID = baseAPIModel.getCustomerId();
        SSReportService ssReportService = new SSReportService();
        return Response.status(200).entity(ssReportService.getTopCount(custID)).build();
    }

    @GET
    @Path("probeWiseDetailedCount")
    public Object getProbeWiseDetailedCount(@Context ContainerRequestContext requestContext) {

        BaseAPIModel baseAPIModel = new BaseAPIModel();
        baseAPIModel.setCustomerUserDetails(requestContext);
        Long custID = baseAPIModel.getCustomerId();
        SSReportService ssReportService = new SSReportService();
        // Same customer lookup as the summary endpoint, but the customer ID goes to
        // getDetailedCount.
        return Response.status(200).entity(ssReportService.getDetailedCount(custID)).build();
    }

}
