package com.fa.exception;

/**
 * TP client failure that can also carry a TP-level code and a class name. Both stay null unless
 * the four- or five-argument constructors set them.
 */
public class TPClientException extends GeneralException {

    /**
     * Fixes the serialized form; changing it makes previously serialized instances unreadable.
     */
    public static final long serialVersionUID = -1963885449488821370L;
    private String tpErrorCode;
	private String tpClass;
	// -------------------------------------------------------------------------
	//
	// Description	TPClientException constructor.
	//
	// Parameters	none
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPClientException() {
		super();
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPClientException constructor.
	//
	// Parameters	message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPClientException(String message) {
		super(message);
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	TPClientException constructor
	//
	// Parameters	errcode		error code.
	//				message		the detail message for this error.
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPClientException(String errcode, String message) {
		// There is no root, so the stack buffer stays null.
		this(message);
		this.setErrCode(errcode);

	}
	
	// -------------------------------------------------------------------------
	//
	// Description	TPClientException constructor
	//
	// Parameters	message		the detail message for this error.
	//				root		causing exception
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPClientException(String message, Exception root){
		// Fills the stack buffer but leaves the error code null.
		super(message,root);
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	TPClientException constructor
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
	public TPClientException(String errcode, String message, Exception root) {
		super(message, root);
		this.setErrCode(errcode);
	}

	// -------------------------------------------------------------------------
	//
	// Description	TPClientException constructor
	//
	// Parameters	errcode		error code.
	//				tpcommand	TP command
	//				message		the detail message for this error.
	//				root		causing exception
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPClientException(String errcode,String tpcommand,String message, Exception root) {
		// The tpcommand argument is what getTPErrorCode() later returns.
		super(message, root);
		this.setErrCode(errcode);
		tpErrorCode =tpcommand;
	}
	
	// -------------------------------------------------------------------------
	//
	// Description	TPClientException constructor
	//
	// Parameters	errcode		error code.
	//				tpcommand	TP command
	//				currClass	current class
	//				message		the detail message for this error.
	//				root		causing exception
	//
	// Returns		none
	//
	// Throws		none
	//
	// -------------------------------------------------------------------------
	public TPClientException(String errcode,String tpcommand,String currClass,String message, Exception root) {
		// Same as the four-argument form, plus currClass, which getTPClass() returns.
		super(message, root);
		this.setErrCode(errcode);
		tpErrorCode =tpcommand;
		tpClass = currClass;
	}
	
	/**
	 * Returns the value passed as tpcommand, or null if none was passed.
	 */
	public String getTPErrorCode() {
		return tpErrorCode;
	}
	
	public String getTPClass() {
		return tpClass;
	}
}
