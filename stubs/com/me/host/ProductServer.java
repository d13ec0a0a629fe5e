// Stand-in for the product server: runs the summary server's service (or, with --probe, the probe server's)
// and serves the registered REST controllers and the enrolled-device view over HTTP on localhost.
package com.me.host;

import com.adventnet.client.components.web.TransformerContext;
import com.adventnet.client.view.web.ViewContext;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.DMDataSetWrapper;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.me.devicemanagement.framework.server.service.AbstractServiceImpl;
import com.me.ems.framework.common.core.JerseyControllerLoader;
import com.me.mdm.server.jersey.MDMProvider;
import com.me.mdm.summaryserver.controller.EnrolledDeviceViewController;
import com.me.mdm.summaryserver.server.service.ProbeServerService;
import com.me.mdm.summaryserver.server.service.SummaryServerService;
import com.me.mdm.summaryserver.transformer.EnrolledDeviceTransformer;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;

public class ProductServer {

    private static final Logger LOGGER = Logger.getLogger(ProductServer.class.getName());

    private static final String[][] VIEW_COLUMNS = {{"Resource", "NAME"}, {"ManagedDevice", "MANAGED_STATUS"},
            {"ManagedDevice", "REGISTERED_TIME"}, {"AgentContact", "LAST_CONTACT_TIME"}, {"DeviceEnrollmentRequest", "ENROLLMENT_TYPE"}};

    /** Arguments: [--probe] [--data file.sql]; the port is the mdm.port setting (default 8080). */
    public static void main(String[] args) throws Exception {
        List<String> options = Arrays.asList(args);
        if (options.contains("--data")) {
            DMDataSetWrapper.runScript(args[options.indexOf("--data") + 1]);
        }
        start(options.contains("--probe"), Integer.getInteger("mdm.port", 8080)).join();
    }

    /** Runs the service's start as the product server does, then serves it on localhost (port 0: any free port). */
    public static Server start(boolean probe, int port) throws Exception {
        AbstractServiceImpl service = probe ? new ProbeServerService() : new SummaryServerService();
        service.synchronousCreate(null);
        service.synchronousStart();
        service.asynchronousStart();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                service.synchronousStop();
                service.synchronousDestroy();
            } catch (Exception e) {
                LOGGER.log(Level.SEVERE, "Exception while stopping the service", e);
            }
        }));

        ResourceConfig api = new ResourceConfig(JerseyControllerLoader.getInstance().getControllerClasses(MDMProvider.MDMAPI))
                .register(JacksonFeature.class)
                .register((ContainerResponseFilter) (request, response) -> response.getHeaders().putSingle(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON));
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new ServletContainer(api)), "/api/v1/mdm/*");
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
                response.setContentType("text/plain");
                writeEnrolledDevices(request, response.getWriter());
            }
        }), "/enrolledDevices");
        Server server = new Server(new InetSocketAddress("localhost", port));
        server.setHandler(context);
        server.start();
        return server;
    }

    /** The web client's part for the enrolled-device view: its query, filtered by the view's controller, each cell rendered. */
    private static void writeEnrolledDevices(HttpServletRequest request, PrintWriter out) throws ServletException {
        SelectQuery query = new SelectQueryImpl(Table.getTable("ManagedDevice"));
        query.addJoin(new Join("ManagedDevice", "Resource", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("ManagedDevice", "AgentContact", new String[]{"RESOURCE_ID"}, new String[]{"RESOURCE_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("ManagedDevice", "EnrollmentRequestToDevice", new String[]{"RESOURCE_ID"}, new String[]{"MANAGED_DEVICE_ID"}, Join.INNER_JOIN));
        query.addJoin(new Join("EnrollmentRequestToDevice", "DeviceEnrollmentRequest", new String[]{"ENROLLMENT_REQUEST_ID"}, new String[]{"ENROLLMENT_REQUEST_ID"}, Join.INNER_JOIN));
        for (String[] column : VIEW_COLUMNS) {
            query.addSelectColumn(Column.getColumn(column[0], column[1]));
        }
        new EnrolledDeviceViewController().setCriteria(query, new ViewContext(request));
        try {
            DMDataSetWrapper ds = DMDataSetWrapper.executeQuery(query);
            while (ds.next()) {
                Map<String, Object> row = new HashMap<>();
                for (int i = 0; i < VIEW_COLUMNS.length; i++) {
                    row.put(VIEW_COLUMNS[i][0] + "." + VIEW_COLUMNS[i][1], ds.getValue(i + 1));
                }
                StringJoiner line = new StringJoiner("\t");
                for (String[] column : VIEW_COLUMNS) {
                    TransformerContext cell = new TransformerContext(column[0] + "." + column[1], row);
                    new EnrolledDeviceTransformer().renderCell(cell);
                    line.add(String.valueOf(cell.getRenderedAttributes().get(EnrolledDeviceTransformer.VALUE)));
                }
                out.println(line);
            }
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }
}
