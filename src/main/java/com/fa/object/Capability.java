/*
 * Pairs a capability identifier with a status identifier, both strings set and read through plain
 * accessors whose names drop the ID suffix of the fields.
 */
package com.fa.object;

import java.io.Serializable;

public class Capability  implements Serializable  
{ 
  
  public static final long serialVersionUID = -1725760573391382319L;
  private String capablityID = null;
  private String statusID = null;
   //Default constructor
  public Capability() {
    //empty
}
  public void setCapablity(String capablityParam) {
    capablityID = capablityParam ;
  }
  
  public String getCapablity() {
    return capablityID;
  }
  public void setStatus(String statusParam) {
    statusID = statusParam;
  }
  
  public String getStatus() {
    return statusID;
  }

 }
