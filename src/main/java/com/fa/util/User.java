/*
 * Holds a user name and password; each setter stores its argument and returns that same value.
 */
package com.fa.util;

public class User {

	private String userName ;
	private String password;
	
	public User() {
	
	}	
		
	public String setUserName(String username) {
		this.userName = username;
		return username;
		
	}
	
	public String getUserName() {
		return this.userName;
	}
	
	public String setPassword(String Password) {
		this.password = Password;
		return Password;
	}
	
	public String getPassword() {
		return this.password;
	}
	
}
