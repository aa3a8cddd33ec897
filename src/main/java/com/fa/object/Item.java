/*
 * Holds one item of a spec as a mutable bean extending Site. The item's name, type, value, limits,
 * target, unit, status and range strings are kept as raw strings, and a pick list is held as an
 * ObjectCollection. No field is parsed or cross-checked, so nothing here keeps the lower limit
 * below the upper limit or the target between them. Every field starts null, and the class
 * declares no constructor, so only the implicit no-argument one exists.
 */
package com.fa.object;

/**
 *
 * This class contains the information for each item of a spec.
 *
 */
public class Item extends Site {
    private String itemName = null;
    private String itemType = null;
    private String itemValue = null;
    private String itemUpLimit = null;
    private String itemLowLimit = null;
    private String itemTarget = null;
    private String itemUnit = null;
    /**
     * Holds the collection passed to setItemPickList by reference, so later changes to that
     * collection are visible here.
     */
    private ObjectCollection itemPickList = null;
    private String itemStatus = null;
    private String tgtPlus = null;
    private String tgtMinus = null;
    private String byteLen = null;
    private String strClass = null;
    private String classIni = null;
    private String lowScr = null;
    private String upperScr = null;
    public static final long serialVersionUID = -7206781378700910256L;

    public void setItemName(String itemname) {
        this.itemName = itemname;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemType(String itemtype) {
        this.itemType = itemtype;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemValue(String itemvalue) {
        this.itemValue = itemvalue;
    }

    public String getItemValue() {
        return itemValue;
    }

    /**
     * Stored as text with no numeric check. For example, a value of "abc" is accepted as-is.
     */
    public void setItemUpLimit(String itemUpLimitParam) {
        this.itemUpLimit = itemUpLimitParam;
    }

    public String getItemUpLimit() {
        return itemUpLimit;
    }

    /**
     * Not compared against itemUpLimit, so a low limit above the upper limit is stored unchanged.
     */
    public void setItemLowLimit(String itemLowLimitParam) {
        this.itemLowLimit = itemLowLimitParam;
    }

    public String getItemLowLimit() {
        return itemLowLimit;
    }

    public void setItemTarget(String itemTargetParam) {
        this.itemTarget = itemTargetParam;
    }

    public String getItemTarget() {
        return itemTarget;
    }

    public void setItemUnit(String itemunit) {
        this.itemUnit = itemunit;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    /**
     * Stores the reference without copying it. Null clears the pick list.
     */
    public void setItemPickList(ObjectCollection itempicklist) {
        this.itemPickList = itempicklist;
    }

    public ObjectCollection getItemPickList() {
        return itemPickList;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    /**
     * Stored independently of itemTarget, so no sum or difference is computed here.
     */
    public void setTgtPlus(String tgtplus) {
        this.tgtPlus = tgtplus;
    }

    public String getTgtPlus() {
        return tgtPlus;
    }

    public void setTgtMinus(String tgtminus) {
        this.tgtMinus = tgtminus;
    }

    /**
     * The reader for tgtMinus is named geTtgtMinus, and callers must use that exact name.
     */
    public String geTtgtMinus() {
        return tgtMinus;
    }

    public void setByteLen(String bytelen) {
        this.byteLen = bytelen;
    }

    public String getByteLen() {
        return byteLen;
    }

    public void setStrClass(String strClass) {
        this.strClass = strClass;
    }

    public String getStrClass() {
        return strClass;
    }

    public void setClassIni(String classIni) {
        this.classIni = classIni;
    }

    /**
     * The reader for classIni is named getcClassIni, and callers must use that exact name.
     */
    public String getcClassIni() {
        return classIni;
    }

    public void setLowScr(String lowScr) {
        this.lowScr = lowScr;
    }

    public String getLowScr() {
        return lowScr;

    }

    /**
     * Not compared with lowScr, so the two values can be set in any order or relation.
     */
    public void setUpperScr(String upperScr) {
        this.upperScr = upperScr;
    }

    public String getUpperScr() {
        return upperScr;
    }

}
