package com.fa.util;

import com.fa.exception.ParserException;

import java.util.HashMap;

/**
 * Transaction method needed to be implemented and modified by user
 */
public interface ITPTransaction {

	/**
	 * Sets the transaction command.
	 */
	public void setCommand (String cmd);

	/**
	 * Returns the transaction command.
	 */
	public String getCommand();

	/**
     * @param message Map from adapter
	 * @throws ParserException
	 *
     * In this method, we map key field to interface field.
	 */
	 public void setMessage(HashMap message) throws ParserException;
	
	 /**
     * Builds the show part of the outgoing message.
	 */
	 public void setShow();

	 /**
	  * Returns the whole text sent for the transaction; TP builds it as the message part followed
	  * by the show part.
	  */
	 public String getOutString();
	 
	 /**
	  * Parse the reply message and return the result as a Map 
	  * @param datatoken , message from the interface
	  * @return  Map 
	  * @throws ParserException
	  */
	 public HashMap parseRpyMsg(DataTokenizer datatoken) throws ParserException;
	}
