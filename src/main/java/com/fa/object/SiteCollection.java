/*
 * Wraps a raw ArrayList for Site objects; addSite only narrows the argument type, since the
 * inherited add still accepts any object.
 */
package com.fa.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class SiteCollection extends ArrayList{
    static public final long serialVersionUID = -4894529825627728264L;
    public SiteCollection() {
	super();
    }

    public SiteCollection(Collection c){
	super(c);
    }

    public void addSite(Site site){
	add(site);
    }

    /**
     * Returns the list's own iterator, which yields Object elements that callers must cast, and
     * which fails fast if the list is changed structurally during iteration.
     */
    public Iterator getSiteIterator()
    {
	return (iterator());
    }
}
