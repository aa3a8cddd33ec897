/*
 * Extends Wafer, so a site carries every wafer field, including a site collection of its own. It
 * adds a site ID, a site status and a separate item collection.
 */
package com.fa.object;

public class Site  extends Wafer{
    static public final long serialVersionUID = -4931329170965807497L;
	private ItemCollection itemCollection = new ItemCollection();
    private String siteID = null;
    private String siteStatus;

    public void setSiteID(String siteid){siteID = siteid;}
    public String getSiteID(){return(siteID);}

	/**
	 * Overrides Wafer's addItem and item-collection accessors, so on a Site these reach the field
	 * declared here; the item collection Wafer declares privately stays separate and untouched.
	 */
	public void addItem(Item item){itemCollection.add(item);}
	public void setItemCollection(ItemCollection itemCollection) {
		this.itemCollection = itemCollection;
	}
	public ItemCollection getItemCollection() {
		return(itemCollection);
	}


    public void setSiteStatus(String siteStatus) {
        this.siteStatus = siteStatus;
    }
    public String getSiteStatus() {
        return siteStatus;
    }
}
