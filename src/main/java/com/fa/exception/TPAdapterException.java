package com.fa.exception;

/**
 * Adapter-level TP failure with no fields of its own. The error code and stack buffer come from
 * GeneralException and stay null unless a constructor below sets them.
 */
public class TPAdapterException extends GeneralException {
	
	// -------------------------------------------------------------------------
	//
	// Description	TPAdapterException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPAdapterException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPAdapterException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPAdapterException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPAdapterException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPAdapterException(String errcode, String message) {
		// Chains through the message constructor, so no stack buffer is built.
		this(message);
		this.setErrCode(errcode);

	}
	
	// -------------------------------------------------------------------------
	//
	// Description	TPAdapterException constructor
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
	public TPAdapterException(String errcode, String message, Exception root) {
		// Only this constructor fills the stack buffer.
		super(message, root);
		this.setErrCode(errcode);
	}
}
