/*
 * LotType describes one lot type by an ID, a description and four flags (maintenance lot,
 * controlled material, merge allowed, split allowed), all stored as strings exactly as given.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding or changing
 * members can make LotType objects serialized earlier unreadable.
 */
public class LotType implements Serializable{

  private String lotTypeId         = null;
  private String lotTypeDesc       = null;
  /**
   * The flags are strings, not booleans. This class does not say which values mean yes, so callers
   * decide how to read them.
   */
  private String isMaintLot        = null;
  private String isControlledMaterial   = null;
  private String isMergeAllowed    = null;
  private String isSplitAllowed    = null;

  public LotType(){
  }

  /**
   * Each setter returns the value it stored, so it can be used inside an expression.
   */
  public String setLotTypeId( String lotTypeId ) {
		this.lotTypeId = lotTypeId;
		return lotTypeId;
	}

  public String getLotTypeId()	{
		return this.lotTypeId;
	}

  public String setLotTypeDesc( String lotTypeDesc ) {
		this.lotTypeDesc = lotTypeDesc;
		return lotTypeDesc;
	}

  public String getLotTypeDesc() {
		return this.lotTypeDesc;
	}

  public String setIsMaintLot( String isMaintLot ) {
		this.isMaintLot = isMaintLot;
		return isMaintLot;
	}


  public String getIsMaintLot() {
		return this.isMaintLot;
	}

  public String setIsControlledMaterial ( String IsControlledMaterial ) {
		this.isControlledMaterial = IsControlledMaterial;
		return IsControlledMaterial;
	}

  public String getIsControlledMaterial() {
		return this.isControlledMaterial;
	}

  public String setIsMergeAllowed( String isMergeAllowed ) {
		this.isMergeAllowed = isMergeAllowed;
		return isMergeAllowed;
	}

  public String getIsMergeAllowed() {
		return this.isMergeAllowed;
	}

  public String setIsSplitAllowed( String isSplitAllowed ) {
		this.isSplitAllowed = isSplitAllowed;
		return isSplitAllowed;
	}

  public String getIsSplitAllowed() {
		return this.isSplitAllowed;
	}

}
