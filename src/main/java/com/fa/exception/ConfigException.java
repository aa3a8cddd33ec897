package com.fa.exception;

/**
 * Raised for configuration failures. The error code stays null unless a constructor taking errcode
 * sets it, and only the constructor with a root fills the stack buffer.
 */
public class ConfigException extends GeneralException {
	
	// -------------------------------------------------------------------------
	//
	// Description	ConfigException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public ConfigException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	ConfigException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public ConfigException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	ConfigException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public ConfigException(String errcode, String message) {
		// Chains through the message constructor, so no stack buffer is built and getStackBuffer()
		// returns null.
		this(message);
		this.setErrCode(errcode);
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	ConfigException constructor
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
	public ConfigException(String errcode, String message, Exception root) {
		// The base builds the stack buffer from root first; the error code is stored after.
		super(message, root);
		this.setErrCode(errcode);
	}
}
