// Stand-in for the product server: runs the summary server's service (or, with --probe, the probe server's)
// and serves the registered REST controllers over HTTP on localhost.
package com.me.host;

import com.adventnet.ds.query.DMDataSetWrapper;
import com.me.devicemanagement.framework.server.service.AbstractServiceImpl;
import com.me.ems.framework.common.core.JerseyControllerLoader;
import com.me.mdm.server.jersey.MDMProvider;
import com.me.mdm.summaryserver.server.service.ProbeServerService;
import com.me.mdm.summaryserver.server.service.SummaryServerService;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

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
        Server server = new Server(new InetSocketAddress("localhost", port));
        server.setHandler(context);
        server.start();
        return server;
    }
}
