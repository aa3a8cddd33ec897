package com.fa.object;

import java.io.Serializable;

/**
 *  The equipment status object.
 *
 */

public class EquipmentStatus implements Serializable {

   /**
    * Keep unchanged so EquipmentStatus objects serialized earlier still read back.
    */
   public static final long serialVersionUID = 9045394448826701336L;
   /**
    * All fields start null, and no setter validates or cross-checks them.
    */
   private String equipmentStatus   = null;//The equipmentStatus
   private String statusDescription = null;//The statusDescription
   private String newStatus         = null;//The newStatus
   private String accessCat         = null;//The accessCat
   private String eqpType           = null;//The eqpType
  
   /**
    * The EquipmentStatus constructor.
    */
   public EquipmentStatus() {
      
   }
  
   /**
    * Sets the equipmentStatus.
    *
    * @param equipmentStatus the equipmentStatus
    */
   public void setEquipmentStatus(String equipmentStatus) {
     this.equipmentStatus = equipmentStatus;
   }
      
   /**
    * Returns the equipmentStatus.
    *
    * @return the equipmentStatus
    */
   public String getEquipmentStatus() {
    
    return equipmentStatus;
   }
   
   /**
    * Sets the statusDescription.
    *
    * @param statusDescription the statusDescription
    */   
   public void setStatusDescription(String statusDescription) {
   
     this.statusDescription = statusDescription;
   }
   
   /**
    * Returns the statusDescription.
    *
    * @return the statusDescription
    */
   public String getStatusDescription() {

    return statusDescription;
   }
   
   
   /**
    * Sets the newStatus.
    *
    * @param newStatus the newStatus
    */
   public void setNewStatus(String newStatus) {
   
     // Independent of equipmentStatus. Setting one never changes the other.
     this.newStatus = newStatus;
   }
   
   /**
    * Returns the newStatus.
    *
    * @return the newStatus
    */
   public String getNewStatus() {

    return newStatus;
   }    
   
   /**
    * Sets the eqpType.
    *
    * @param eqpType the eqpType
    */
   public void setEqpType(String eqpType) {
   
     this.eqpType = eqpType;
   }
   
   /**
    * Returns the eqpType.
    *
    * @return the eqpType
    */
   public String getEqpType() {
      
    return eqpType;
   }
   
   /**
    * Sets the accessCat.
    *
    * @param accessCat the accessCat
    */
   public void setAccessCat(String accessCat) {
   
     this.accessCat = accessCat;
   }
   
   /**
    * Returns the accessCat.
    *
    * @return the accessCat
    */
   public String getAccessCat() {
    
    return accessCat;
   }
   
}
