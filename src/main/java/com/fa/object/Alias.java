package com.fa.object;

import java.io.Serializable;

/**
 * This Class is used to hold alias information for a Lot.
 */
 
public class Alias implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java computes one from the class structure; adding or
	 * renaming members changes it.
	 */
	private String aliasName  = null;
	private String aliasType  = null;
	private String lotId  = null;
	private String actionStatus  = null;
	
	/**
	* Default constructor creates an empty instance.
	*/ 
	public Alias(){
	//Nothing to initialize
	}

  /**
   * Set the aliasName
   */ 
	public String setAliasName(String str) {
		// Each setter returns its argument unchanged, so the assignment can be used as an
		// expression.
		aliasName = str;
		return str;
	}
	
  /**
   * get the aliasName
   */ 
	
	public String getAliasName(){
		return aliasName;
	}
	
	/**
   * Set the aliasType
   */ 
	public String setAliasType(String str) {
		aliasType= str;
		return str;
	}
	
  /**
   * get the aliasType
   */ 
	
	public String getAliasType(){
		return aliasType;
	}
	
	/**
   * Set the lotId
   */ 
	public String setLotId(String str) {
		lotId= str;
		return str;
	}
	
  /**
   * get the lotId
   */ 
	
	public String getLotId(){
		return lotId;
	}
	
	/**
   * Set the actionStatus
   */ 
	public String setActionStatus(String str) {
		actionStatus= str;
		return str;
	}
	
  /**
   * get the actionStatus
   */ 
	
	public String getActionStatus(){
		return actionStatus;
	}
}
