// Stand-in for the product's persistence rows handed to a service when it is created.
package com.adventnet.persistence;

public interface DataObject {
}
