/*
 * Holds one location's attributes as a serializable bean of strings, all null until set. Each
 * setter stores its argument and also returns that same argument, so a call can be used inline as
 * a value. The getters return the stored fields.
 */
package com.fa.object;

import java.io.Serializable;

/**
 *
 * This class contains data for each Location
 *
 */
public class Location implements Serializable {
    private String locationID = null;
    private String locationDesc = null;
    private String prodArea = null;
    private String locationType = null;
    private String permitShip = null;
    private String acceptLot = null;
    private String dispatchType = null;
    /**
     * Serialized Location data stays readable while this value is unchanged. Altering it makes
     * older serialized data fail to load.
     */
    public static final long serialVersionUID = -2030342257858313612L;

    /**
     * An explicit empty no-argument constructor, so every field keeps its null initializer.
     */
    public Location() {

    }

    /**
     * Returns the new argument, not the previous value, so the old ID cannot be recovered from the
     * return value.
     */
    public String setLocationID(String locationID) {
        this.locationID = locationID;
        return locationID;
    }

    public String getLocationID() {
        return locationID;
    }

    public String setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
        return locationDesc;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public String setProdArea(String prodArea) {
        this.prodArea = prodArea;
        return prodArea;
    }

    public String getProdArea() {
        return prodArea;
    }

    public String setLocationType(String locationType) {
        this.locationType = locationType;
        return locationType;
    }

    public String getLocationType() {
        return locationType;
    }

    public String setPermitShip(String permitShip) {
        this.permitShip = permitShip;
        return permitShip;
    }

    public String getPermitShip() {
        return permitShip;
    }

    public String setAcceptLot(String acceptLot) {
        this.acceptLot = acceptLot;
        return acceptLot;
    }

    public String getAcceptLot() {
        return acceptLot;
    }

    public String setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
        return dispatchType;
    }

    public String getDispatchType() {
        return dispatchType;
    }
}
