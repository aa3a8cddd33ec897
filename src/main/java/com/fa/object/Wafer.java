/*
 * Extends Lot with wafer data: wafer ID, a new wafer ID, compID, status, current and new reject
 * codes, and a rework code, plus a site collection and an item collection. Both collections are
 * created empty per instance. The add and addItem methods append to whichever collection object
 * the field holds at that moment.
 */
package com.fa.object;

public class Wafer extends Lot
{
    static public final long serialVersionUID = 3026281495821005924L;
	
    /**
     * The getters return these same objects, not copies, so changes a caller makes through them
     * show up in the wafer.
     */
    private SiteCollection siteCollection = new SiteCollection();
    private ItemCollection itemCollection = new ItemCollection();
    private String waferID = null;
    private String compID;
	private String rejectCode = null;
	private String newRejectCode = null;
	private String reworkCode = null;
    private String waferStatus = null;
    private String newWaferID;
    
    public Wafer() {
    	compID = null;
    	newWaferID = null;
    }
    
    public void setWaferid(String WaferidParam)
    	{
    		this.waferID = WaferidParam;
    	}
    
    public String getWaferid() {
        return waferID;
    }
    
    public void setNewWaferID(String NewWaferIDParam){
    	this.newWaferID = NewWaferIDParam;
    }
    
    public String getNewWaferID() {
    	return newWaferID;
    }
    
    public void setCompID(String compid) { this.compID = compid; }
	public String getCompID() { return compID; }

	public void setWaferStatus(String WaferStatusParam) {
		this.waferStatus = WaferStatusParam;
	}
	public String getWaferStatus() {
		return waferStatus;
	}

	public void setRejectCode(String rejectcode){this.rejectCode = rejectcode;}
	public String getRejectCode(){return rejectCode;}

	public void setNewRejectCode(String newRejectCode) {
		this.newRejectCode = newRejectCode;
	}

	public String getNewRejectCode() {
		return newRejectCode;
	}

	public void setReworkCode(String reworkCodeParam) {
		this.reworkCode = reworkCodeParam;
	}

	public String getReworkCode() {
		return reworkCode;
	}

	public void add(Site site) {
		this.siteCollection.add(site);
	}

	/**
	 * Replaces the collection outright; passing null here makes later add calls throw
	 * NullPointerException.
	 */
	public void setSiteCollection(SiteCollection siteCollection) {
		this.siteCollection = siteCollection;
	}
	public SiteCollection getSiteCollection() {
		return siteCollection;
	}

    /**
     * Site overrides this and the item-collection accessors, so on a Site these calls use the
     * Site's own collection.
     */
    public void addItem(Item item) {
		this.itemCollection.add(item);
    }

    public void setItemCollection(ItemCollection itemCollection) {
		this.itemCollection = itemCollection;
	}
    public ItemCollection getItemCollection() {
		return itemCollection;
	}
}
