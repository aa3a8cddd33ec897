package com.fa.exception;

/**
 * Raised by map checks. FutureActionCancel and FutureISplitPermanent copy its error code into the
 * ParserException they throw, so the code set here reaches their callers.
 */
public class MapCheckException extends GeneralException {
	
	// -------------------------------------------------------------------------
	//
	// Description	MapCheckException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public MapCheckException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	MapCheckException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public MapCheckException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	MapCheckException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public MapCheckException(String errcode, String message) {
		// There is no root here, so getStackBuffer() returns null.
		this(message);
		this.setErrCode(errcode);
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	MapCheckException constructor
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
	public MapCheckException(String errcode, String message, Exception root) {
		// Builds the stack buffer from root, then stores the error code.
		super(message, root);
		this.setErrCode(errcode);
	}
}
