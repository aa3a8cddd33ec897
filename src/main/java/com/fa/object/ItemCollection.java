package com.fa.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class contains a collection of Item objects
 *
 */
public class ItemCollection extends ArrayList {
    public static final long serialVersionUID = -8127885760517550122L;

    public ItemCollection() {
        super();
    }

    public ItemCollection(Collection c) {
        // Copies the element references in c's iteration order; a null c throws
        // NullPointerException.
        super(c);
    }// end constructor

    /**
     * Method for adding a new item object into the collection
     *
     * @param Item item to add
     *
     */
    public void addItem(Item Item) {
        // Only this method limits entries to Item; the inherited add accepts any object.
        this.add(Item);
    }

    /**
     * 
     * @return integer that contain total item count
     */
    public int itemCount() {
        return this.size();
    }

    /**
     * 
     * @return Iterator value
     */
    public Iterator getItemIterator() {
        return this.iterator();
    }
}
