package com.fa.exception;

/**
 * Error raised while building a request or reading a reply. The three-argument form also carries
 * an error code such as GWY-00004.
 */
public class ParserException extends GeneralException {

	// -------------------------------------------------------------------------
	//
	// Description	ParserException constructor
	//
	// Parameters	message		the detail message for this error.
	//				root		causing exception
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public ParserException(String message, Exception root) {
		super(message, root);
	}

	// -------------------------------------------------------------------------
	//
	// Description	ParserException constructor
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
	public ParserException(String errcode, String message, Exception root) {
		super(message, root);
		// The code is set after super because the inherited constructor takes only the message and
		// the cause.
		this.setErrCode(errcode);
	}
}
