package com.fa.exception;

import java.util.Locale;

/**
 * Language-related failure that can also carry a locale. No constructor sets the locale; only
 * setCurrLocal() does.
 */
public class LanguageException extends GeneralException {
	/**
	 * Null until setCurrLocal() is called.
	 */
	Locale currLocal;
	// -------------------------------------------------------------------------
	//
	// Description	LanguageException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public LanguageException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	LanguageException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public LanguageException(String message) {
		super(message);
	}

	// -------------------------------------------------------------------------
	//
	// Description	LanguageException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public LanguageException(String errcode, String message) {
		// No stack buffer is built on this path, so getStackBuffer() returns null.
		this(message);
		this.setErrCode(errcode);
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	LanguageException constructor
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
	public LanguageException(String errcode, String message, Exception root) {
		// The stack buffer is built from root before the error code is stored.
		super(message, root);
		this.setErrCode(errcode);
	}
	
	/**
	 * method to set current locale
	 * 
	 * @param local new locale
	 */
	public void setCurrLocal(Locale local) {
		// Replaces any earlier locale; null is stored as is.
		currLocal = local;
	}
	
	/**
	 * method to show current locale
	 * 
	 * @return current locale
	 */
	public Locale getCurrLocal() {
		return currLocal;
	}
}
