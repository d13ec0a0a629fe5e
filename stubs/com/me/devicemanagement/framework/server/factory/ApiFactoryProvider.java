// Stand-in for the product's API factory base class.
package com.me.devicemanagement.framework.server.factory;

public class ApiFactoryProvider {
}
