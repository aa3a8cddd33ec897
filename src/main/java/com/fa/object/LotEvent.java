/*
 * LotEvent carries one lot event as ten string fields: time, user, state, variant, reason, type,
 * and main and sub material type with end quantity. Lot.addEvent appends such events to a lot's
 * event list.
 */
package com.fa.object;

import java.io.Serializable;

public class LotEvent implements Serializable{

  /**
   * Fixed serialization ID. Changing it makes events serialized earlier unreadable.
   */
  public static final long serialVersionUID = 7371187247256536612L;
  private String evTime      = null;
  private String evUser      = null;
  private String evState     = null;
  private String evVariant   = null;
  private String evReason    = null;
	private String evType      = null;
	private String evMainMatType = null;
	private String evEndMainQty = null;
	private String evSubMatType = null;
	private String evEndSubQty = null;

  public LotEvent(){
  }

  /**
   * Each setter here stores its argument and returns that same value, so a caller can assign and
   * use it in one expression, as in t = e.setEvTime(now). Null is stored and returned unchanged.
   */
  public String setEvTime( String evTime ) { this.evTime = evTime; return evTime; }
  public String getEvTime() { return this.evTime; }

  public String setEvUser( String evUser ) { this.evUser = evUser; return evUser; }
  public String getEvUser() { return this.evUser; }

  public String setEvState( String evState ) { this.evState = evState; return evState; }
  public String getEvState() { return this.evState; }

  public String setEvVariant( String evVariant ) { this.evVariant = evVariant; return evVariant; }
  public String getEvVariant() { return this.evVariant; }

  public String setEvReason( String evReason ) { this.evReason = evReason; return evReason;}
  public String getEvReason() { return this.evReason; }

	public String setEvType( String evType ) { this.evType = evType; return evType;}
  public String getEvType() { return this.evType; }

	public String setEvMainMatType( String evMainMatType ) { this.evMainMatType = evMainMatType; return evMainMatType;}
  public String getEvMainMatType() { return this.evMainMatType; }

	public String setEvEndMainQty( String evEndMainQty ) { this.evEndMainQty = evEndMainQty; return evEndMainQty;}
  public String getEvEndMainQty() { return this.evEndMainQty; }

	public String setEvSubMatType( String evSubMatType ) { this.evSubMatType = evSubMatType; return evSubMatType;}
  public String getEvSubMatType() { return this.evSubMatType; }

	public String setEvEndSubQty( String evEndSubQty ) { this.evEndSubQty = evEndSubQty; return evEndSubQty;}
  public String getEvEndSubQty() { return this.evEndSubQty; }
}
