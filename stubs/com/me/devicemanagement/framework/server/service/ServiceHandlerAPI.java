// Stand-in for the product's service handler contract.
package com.me.devicemanagement.framework.server.service;

public interface ServiceHandlerAPI {

    void initialize();

    void synchronousInitiate();

    void asynchronousInitiate();

    void destroy();
}
