/*
 * Holds a name, a status and an inheritFrom value as strings, set and read as given. The accessor
 * names getName and getStatus differ from the fields tpName and statusID.
 */
package com.fa.object;

import java.io.Serializable;

public class TPCommand implements Serializable
{
    static public final long serialVersionUID = 6325874412033969060L;
	
    private String tpName = null;
    private String statusID = null;
    private String inheritFrom = null;
    public void setName(String  name) {tpName = name;}
    public String getName() {return(tpName);}
    public void setStatus(String  status) {statusID = status;}
    public String getStatus() {return(statusID);}
    public void setInheritFrom(String  inheritfrom) {inheritFrom = inheritfrom;}
    public String getInheritFrom() {return(inheritFrom);}
}
