/*
 * Holds one operation record as plain string fields: identifier, type, description, status,
 * document ID and group, a place mark, and an audit status with its time. Each setter stores its
 * argument unchanged and each getter returns it, with no validation or conversion. Every field
 * stays null until set. The class is serializable, so an instance is written and read back as a
 * whole.
 */
package com.fa.object;

import java.io.Serializable;

public class Operation implements Serializable
{
    /**
     * A fixed serialVersionUID lets serialized instances still load after compatible edits to the
     * class; changing it makes older streams fail to deserialize.
     */
    static public final long serialVersionUID = -122133791779695400L;
	
    private String operationID = null;
    private String operationType = null;
    private String operationDesc = null;
    private String operationStatus = null;
    private String operationDocuID = null;
    private String operationDocuGroup = null;
    private String placeMark = null;
    private String auditStatus = null;
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String  auditStatusTime = null;

    /**
     * Under JavaBeans naming these accessors expose the property operationid, while the field is
     * operationID.
     */
    public void setOperationid(String  operationid)
	{
		operationID = operationid;
	}
    public String getOperationid()
    {
    	return(operationID);
    }
    
    public void setOperationType(String  operationtype)
    	{
    		operationType = operationtype;
    	}
        public String getOperationType()
        {
        	return(operationType);
        }

	public void setOperationDesc(String  operationdesc)
	{
		operationDesc = operationdesc;
	}
	public String getOperationDesc()
	{
		return(operationDesc);
	}

	public void setOperationStatus(String  status)
		{
			operationStatus = status;
		}
		public String getOperationStatus()
		{
			return(operationStatus);
		}

	/**
	 * Likewise these accessors form the property docuID over the field operationDocuID.
	 */
	public void setDocuID(String  docuid)
	{
		operationDocuID = docuid;
	}
	public String getDocuID()
	{
		return(operationDocuID);
	}

	public void setDocuGroup(String  docugrp)
		{
			operationDocuGroup = docugrp;
		}
		public String getDocuGroup()
		{
			return(operationDocuGroup);
		}

	public void setPlaceMark(String  placemark)
	{
		placeMark = placemark;
	}
	public String getPlaceMark()
	{
		return(placeMark);
	}
	
	public void setAuditStatus(String  auditstatus)
	{
		auditStatus = auditstatus;
	}
	public String getAuditStatus()
	{
		return(auditStatus);
	}
	
	public void setAuditStatusTime(String  auditstatustime)
		{
			auditStatusTime = auditstatustime;
		}
		public String getAuditStatusTime()
		{
			return(auditStatusTime);
		}
}
