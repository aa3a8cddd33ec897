/*
 * MergeAction records one merge of a child lot into a parent lot: both lot IDs and their
 * quantities, the moved amount with its units, and the procedure and instance number. toString
 * gives a one-line text summary of these fields.
 */
package com.fa.object;

import java.io.Serializable;

public class MergeAction implements Serializable{
	public static final long serialVersionUID = -7330356711892357693L;
  private String lotParent=null;
  private String lotChild=null;
  private String prcdID=null;
  private String instNum=null;
  private String parentQty=null;
  private String childQty=null;
  private String moveQty=null;
  private String qtyUnits=null;

	public MergeAction(){
		// Leaves every field null; lotParent, lotChild and instNum are also null through their
		// initializers.
		parentQty=prcdID=childQty=moveQty=qtyUnits = null;
	}
	
	public void setLotParent(String lotparent){
		this.lotParent=lotparent;
	}
	
	public String getLotParent(){
		return this.lotParent;
	}
	
	public void setParentQty(String parentqty){
		this.parentQty= parentqty;
	}
	
	public String getParentQty(){
		return this.parentQty;
	}
	
	public void setLotChild(String lotchild){
		this.lotChild=lotchild;
	}
	
	public String getLotChild(){
		return this.lotChild;
	}

  public void setChildQty(String childqty){
		this.childQty = childqty;
	}

	public String getChildQty(){
		return this.childQty;
	}

	public void setPrcdID(String prcdid){
		this.prcdID = prcdid;
	}

	public String getPrcdID(){
		return this.prcdID;
	}

	public void setInstNum(String instnum){
		this.instNum = instnum;
	}

	public String getInstNum(){
		return this.instNum;
	}

  public void setMoveQty( String moveqty ) {
		this.moveQty = moveqty;
	}

	public String getMoveQty() {
		return this.moveQty;
	}

  public void setQtyUnits( String qtyUnits ) {
		this.qtyUnits = qtyUnits;
	}

	public String getQtyUnits() {
		return this.qtyUnits;
	}

	/**
	 * StringBuffer appends the fields in a fixed order, and null fields print as the text null.
	 * With parent L1 qty 25, child L2 qty 5, units pcs, procedure P1 and instance 3, the result is
	 * Parent lot =[L1],Qty=[25],Child Lot=[L2],Qty=[5],Move to Parent =[5 pcs] PrcdID = [P1],Inst
	 * Num = [3].
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Parent lot =[").append(lotParent).append("],Qty=[").append(parentQty);
		sb.append("],Child Lot=[").append(lotChild).append("],Qty=[").append(childQty);
    sb.append("],Move to Parent =[").append(childQty);
    sb.append(" ").append(qtyUnits).append("] PrcdID = [").append(prcdID);
		sb.append("],Inst Num = [").append(instNum).append("]");
		return sb.toString();
	}
}
