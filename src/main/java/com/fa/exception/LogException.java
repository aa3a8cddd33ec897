package com.fa.exception;

/**
 * Raised for logging failures. The error code and stack buffer remain null unless the matching
 * constructors set them.
 */
public class LogException extends GeneralException {
	
	// -------------------------------------------------------------------------
	//
	// Description	LogException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public LogException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	LogException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public LogException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	LogException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public LogException(String errcode, String message) {
		// Chains through the message constructor, so the stack buffer stays null.
		this(message);
		this.setErrCode(errcode);
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	LogException constructor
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
	public LogException(String errcode, String message, Exception root) {
		// Only this form fills the stack buffer, and it merges in the buffer of a GeneralException
		// root.
		super(message, root);
		this.setErrCode(errcode);
	}
}
