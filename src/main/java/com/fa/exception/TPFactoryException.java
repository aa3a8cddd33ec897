package com.fa.exception;

/**
 * TP factory failure with an optional TP error code, which stays null unless the four-argument
 * constructor sets it.
 */
public class TPFactoryException extends GeneralException {
	private String tpErrorCode;
	
	// -------------------------------------------------------------------------
	//
	// Description	TPFactoryException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPFactoryException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPFactoryException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPFactoryException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPFactoryException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPFactoryException(String errcode, String message) {
		// There is no root, so getStackBuffer() returns null.
		this(message);
		this.setErrCode(errcode);
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	TPFactoryException constructor
	//
	// Parameters	errcode		error code.
	// 				message		the detail message for this error.
	//				root		causing exception
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPFactoryException(String errcode, String message, Exception root) {
		// Builds the stack buffer from root, then stores the error code.
		super(message, root);
		this.setErrCode(errcode);
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPFactoryException constructor
	//
	// Parameters	errcode		error code.
	//				tperrorcode	TP error code
	//				message		the detail message for this error.
	//				root		causing exception
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPFactoryException(String errcode,String tperrorcode, String message,Exception root){
		// The base receives only the message, so getStackBuffer() returns null for exceptions
		// built here, whatever root is.
		super(message);
		this.setErrCode(errcode);
		tpErrorCode=tperrorcode;
	}
	
	/**
	 * Null unless the four-argument constructor was used.
	 */
	public String getTPErrorCode() {
		return tpErrorCode;
	}
}
