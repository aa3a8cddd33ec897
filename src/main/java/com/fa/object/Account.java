/*
 * Holds one account's ID, password, description and type as plain strings, for passing between
 * layers and through Java serialization. Each setter stores its argument and returns that same
 * value, so a call can be used inline.
 */
package com.fa.object;

import java.io.Serializable;

 //ACCOUNT OBJECT
 //This is used for holding ACCOUNTS Info
   public class Account  implements Serializable {
   
    /**
     * A fixed stream identifier; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    public static final long serialVersionUID = -2325279307404029608L;
	private String accountID = null;
    private String password = null;
    private String Description = null;
    private String accountType = null; 
    //Default constructor
    public Account() {
      //empty
    }   

    public String setAccountID(String AccountID) {
      accountID = AccountID;
      return AccountID;
    }
    public String getAccountID() {
      return accountID;
    }
    
    public String setPassword(String Password) {
      password = Password;
      return Password;
    }
    public String getPassword() {
      return password;
    }
    public String setDescription(String description) {
      Description = description;
      return description;
    }
    public String getDescription() {
      return Description;
    }
    public String setAccountType(String accounttype) {
      accountType = accounttype;
      return accounttype;
    }
    public String getAccountType() {
      return accountType;
    }
  }
