// Stand-in for the product's API request model: the customer of a request, from its X-Customer header (-1 when absent).
package com.me.dmj.core;

import javax.ws.rs.container.ContainerRequestContext;

public class BaseAPIModel {

    private Long customerId = -1L;

    public void setCustomerUserDetails(ContainerRequestContext requestContext) {
        String customer = requestContext.getHeaderString("X-Customer");
        customerId = customer == null ? -1L : Long.valueOf(customer);
    }

    public Long getCustomerId() {
        return customerId;
    }
}
