// Stand-in for the product's service base: the lifecycle that the product server runs on a service.
package com.me.devicemanagement.framework.server.service;

import com.adventnet.persistence.DataObject;

public abstract class AbstractServiceImpl {

    public abstract void synchronousCreate(DataObject dataObject) throws Exception;

    public abstract void synchronousStart() throws Exception;

    public abstract void asynchronousStart() throws Exception;

    public abstract void synchronousStop() throws Exception;

    public abstract void synchronousDestroy() throws Exception;
}
