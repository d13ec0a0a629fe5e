/*
 * Starts the product server once for every test class. The first start() sets @TODAY, loads
 * data.sql, starts the host as the summary server on a port the system picks, and caches its base
 * URL. Later calls return that URL unchanged. get() calls start() itself, so a test may use it
 * without starting the host first, and it fails the test on any status other than 200.
 */
package com.me.mdm.summaryserver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.adventnet.ds.query.DMDataSetWrapper;
import com.me.host.ProductServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.ZoneId;

import org.eclipse.jetty.server.ServerConnector;

/** The summary server host, started once on a free port over src/test/resources/data.sql. */
public final class TestHost {

    public static final long DAY = 86400000L;
    /**
     * Local midnight of the day the class loads, in epoch milliseconds. Tests build expected times
     * from it with DAY; for example, TODAY - 3 * DAY is midnight three days back.
     */
    public static final long TODAY = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

    private static String url;

    /**
     * Synchronized so that concurrent callers start the host and load the data only once.
     */
    public static synchronized String start() throws Exception {
        if (url == null) {
            try (Statement statement = DMDataSetWrapper.getConnection().createStatement()) {
                // Set on the same connection before data.sql runs, so the script can read the
                // variable.
                statement.execute("SET @TODAY = " + TODAY);
            }
            DMDataSetWrapper.runScript("classpath:/data.sql");
            // Port 0 leaves the choice of a free port to the system, and the first connector's
            // local port is the one actually bound.
            url = "http://localhost:" + ((ServerConnector) ProductServer.start(false, 0).getConnectors()[0]).getLocalPort();
        }
        return url;
    }

    /** The body of a GET that must answer 200; customer, when not null, goes in the X-Customer header. */
    public static String get(String path, String customer) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(start() + path));
        if (customer != null) {
            request.header("X-Customer", customer);
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode(), response.body());
        return response.body();
    }
}
