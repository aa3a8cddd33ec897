/*
 * Wraps a raw ArrayList for Wafer objects; addWafer narrows the argument type, but the inherited
 * add takes any object.
 */
package com.fa.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class WaferCollection extends ArrayList{
    static public final long serialVersionUID = 4525453113202411057L;
    public WaferCollection() {
	super();
    }

    public WaferCollection(Collection c){
	super(c);
    }

    public void addWafer(Wafer wafer){
    	add(wafer);
    }

    /**
     * Returns the plain ArrayList iterator; elements come back as Object and must be cast.
     */
    public Iterator getWaferIterator()
    {
    	return (iterator());
    }
}
