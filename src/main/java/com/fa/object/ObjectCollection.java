/*
 * ObjectCollection is a raw ArrayList with methods for adding one object, appending a whole list
 * and getting an iterator. Lot uses it for its test, event, operation and equipment lists.
 */
package com.fa.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ObjectCollection extends ArrayList {
    public static final long serialVersionUID = -7068696997708559180L;

    public ObjectCollection() {
    }

    /**
     * Copies c's elements in its iteration order; a null c throws NullPointerException.
     */
    public ObjectCollection(Collection c) {
        super(c);
    }

    public void addObject(Object object) {
    	add(object);
    }

    /**
     * addAll throws NullPointerException when objectList is null.
     */
    public void addObjectList( ObjectCollection objectList ) {
    	addAll(objectList);
    }

    public Iterator getObjectCollection() {
    	return iterator();
    }
}
