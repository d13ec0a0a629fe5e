// Stand-in for the web client's request parameters: an int (-1 when absent) or a yyyy-MM-dd date (null when absent).
package com.adventnet.sym.webclient.mdm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

public class MDMHttpServletRequestUtil {

    public static int getIntParam(HttpServletRequest request, String name) {
        String value = request.getParameter(name);
        return value == null ? -1 : Integer.parseInt(value);
    }

    public static Date getDateParam(HttpServletRequest request, String name) throws ParseException {
        String value = request.getParameter(name);
        return value == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(value);
    }
}
