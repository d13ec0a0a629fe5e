// Stand-in for the product's per-thread customer settings.
package com.me.devicemanagement.framework.server.customer;

public class CustomerInfoThreadLocal {

    private static final ThreadLocal<String> SKIP_CUSTOMER_FILTER = new ThreadLocal<>();

    public static String getSkipCustomerFilter() {
        return SKIP_CUSTOMER_FILTER.get();
    }

    public static void setSkipCustomerFilter(String skipCustomerFilter) {
        SKIP_CUSTOMER_FILTER.set(skipCustomerFilter);
    }
}
