package com.fa.object;

import java.io.Serializable;

public class AliasType  implements Serializable  
{  
	/**
	 * No serialVersionUID is declared, so any member change alters the computed one.
	 */
	private String aliasTypeName = null;
	/**
	 * lotSperAlias and aliasesPerLot are held as strings; nothing here parses or bounds them.
	 */
	private String lotSperAlias = null;
	private String aliasesPerLot = null;
	
	/**
	* Default constructor creates an empty instance.
	*/ 
	public AliasType(){}

  /**
   * Set the aliasTypeName
   */ 
	public String setAliasTypeName(String str) {
		aliasTypeName = str;
		return str;
	}
	
  /**
   * get the aliasTypeName
   */ 
	
	public String getAliasTypeName(){
		return aliasTypeName;
	}
	
	/**
   * Set the lotSperAlias
   */ 
	public String setLotSperAlias(String str) {
		lotSperAlias = str;
		return str;
	}
	
  /**
   * get the lotSperAlias
   */ 
	
	public String getLotSperAlias(){
		return lotSperAlias;
	}
	
	/**
   * Set the aliasesPerLot
   */ 
	public String setAliasesPerLot(String str) {
		aliasesPerLot = str;
		return str;
	}
	
  /**
   * get the aliasesPerLot
   */ 
	
	public String getAliasesPerLot(){
		return aliasesPerLot;
	}
}
