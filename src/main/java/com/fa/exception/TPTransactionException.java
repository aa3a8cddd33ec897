package com.fa.exception;

/**
 * TP transaction failure. The error code and stack buffer come from GeneralException and remain
 * null unless set below.
 */
public class TPTransactionException extends GeneralException {
	
	// -------------------------------------------------------------------------
	//
	// Description	TPTransactionException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPTransactionException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPTransactionException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPTransactionException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPTransactionException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPTransactionException(String errcode, String message) {
		// Chains through the message constructor, so no stack buffer is built.
		this(message);
		this.setErrCode(errcode);
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	TPTransactionException constructor
	//
	// Parameters	errcode				  error code.
	// 				message		          the detail message for this error.
	//				root		          causing exception
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPTransactionException(String errcode, String message, Exception root) {
		// Only this form fills the stack buffer, and it puts the buffer of a GeneralException root
		// in front.
		super(message, root);
		this.setErrCode(errcode);
	}
}
