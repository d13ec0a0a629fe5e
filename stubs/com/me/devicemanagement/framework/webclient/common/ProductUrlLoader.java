// Stand-in for the product's settings loader: values of product.conf on the class path.
package com.me.devicemanagement.framework.webclient.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class ProductUrlLoader {

    private static final ProductUrlLoader INSTANCE = new ProductUrlLoader();

    private final Properties properties = new Properties();

    private ProductUrlLoader() {
        try (InputStream in = ProductUrlLoader.class.getResourceAsStream("/product.conf")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ProductUrlLoader getInstance() {
        return INSTANCE;
    }

    public String getValue(String key) {
        return properties.getProperty(key);
    }
}
