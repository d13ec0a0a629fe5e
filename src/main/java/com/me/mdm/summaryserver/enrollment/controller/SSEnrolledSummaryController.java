/*
 * Serves GET ss/enrollment/summary by building a fresh SSEnrolledSummaryService and returning its
 * enrolled summary as the body of a 200 response.
 */
package com.me.mdm.summaryserver.enrollment.controller;

import com.me.mdm.api.controller.MdmBaseController;
import com.me.mdm.summaryserver.enrollment.service.SSEnrolledSummaryService;

import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;

@Path("ss/enrollment/")
public class SSEnrolledSummaryController extends MdmBaseController {
	private Logger logger = Logger.getLogger("SSLogger");

    @GET
    @Path("summary")
    public Response getEnrolledSummary(@Context ContainerRequestContext requestContext) {
    	// The request context is not read, and each call creates a new service instance.
    	SSEnrolledSummaryService service = new SSEnrolledSummaryService();
        return Response.status(200).entity(service.getEnrolledSummary()).build();
    }
}
