package com.fa.exception;

/**
 * TP message failure that can record a message length.
 */
public class TPMessageException extends GeneralException {
	/**
	 * Stays 0 unless a constructor taking msglength sets it, so 0 cannot be told apart from a
	 * length that was never given.
	 */
	private long msglong;
	
	// -------------------------------------------------------------------------
	//
	// Description	TPMessageException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPMessageException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPMessageException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPMessageException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPMessageException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//				msglength	message length
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPMessageException(String errcode, String message,long msglength) {
		// There is no plain (errcode, message) form in this class; this one also takes the length.
		// No stack buffer is built.
		this(message);
		this.setErrCode(errcode);
		msglong=msglength;
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	TPMessageException constructor
	//
	// Parameters	errcode		error code.
	// 				message		the detail message for this error.
	//				root		causing exception
	//				msglength	message length
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPMessageException(String errcode, String message, Exception root, long msglength) {
		super(message, root);
		this.setErrCode(errcode);
		msglong=msglength;
	}
	
	/**
	 * Returns 0 when the exception was built without a length.
	 */
	public long getMsgLength() {
		return msglong;
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPMessageException constructor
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
	public TPMessageException(String errcode, String message, Exception root) {
		// Fills the stack buffer and the error code but leaves the length at 0.
		super(message, root);
		this.setErrCode(errcode);
	}	
}
