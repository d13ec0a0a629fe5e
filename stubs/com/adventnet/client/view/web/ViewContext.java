// Stand-in for the web client's view context: the request that asked for a view.
package com.adventnet.client.view.web;

import javax.servlet.http.HttpServletRequest;

public class ViewContext {

    private final HttpServletRequest request;

    public ViewContext(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }
}
