package com.fa.exception;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

abstract class GeneralException extends Exception implements Serializable {
	String stackBuffer = null;
	String strErrCode = null;
	
	// -------------------------------------------------------------------------
	//
	// Description	GeneralException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public GeneralException() {
		super();
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	GeneralException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public GeneralException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	GeneralException constructor
	//
	// Parameters	message		the detail message for this error.
	//				root		causing exception
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public GeneralException(String message, Exception root) {
		super(message, root);
		StringWriter s = new StringWriter();
		this.printStackTrace(new PrintWriter(s));
		if (root != null && root instanceof GeneralException) {
			GeneralException se = (GeneralException) root;
			stackBuffer = se.getStackBuffer();
			stackBuffer = stackBuffer + s.toString();
		} else {
			stackBuffer = s.toString();
		}
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	Get method for class member stackBuffer.
	//
	// Parameters	none
	//
	// Returns		stackBuffer
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public String getStackBuffer() {
		return stackBuffer;
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	Method to set the error code.
	//
	// Parameters	errcode		error code.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public void setErrCode(String errcode){
		this.strErrCode=errcode;
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	Method to obtain the error code.
	//
	// Parameters	none
	//
	// Returns		error code
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public String getErrCode(){
		return this.strErrCode;
	}
}
