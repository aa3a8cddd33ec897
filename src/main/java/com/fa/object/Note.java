/*
 * Note holds a user's note with its time and step placement and builds its text line by line.
 * setNoteText replaces the whole text, while addNoteText appends one line and counts it.
 */
package com.fa.object;

import java.io.Serializable;

public class Note  implements Serializable{
	public static final long serialVersionUID = -2740940126411345516L;
	private String userID = null;
	private String noteTime = null;
	/**
	 * The text starts empty, so each appended line is preceded by a newline. For example, adding
	 * "a" then "b" gives "\na\nb" with a line count of 2.
	 */
	private String noteText = "";
	private String stepPlacement = null;
  private int noteLine = 0;

	public Note() {
	}

	/**
	 * Replaces the text but leaves the line count as it was.
	 */
	public void setNoteText(String text) {
		noteText=text;
	}

	public void setUserID(String userid) {
		this.userID= userid;
	}

	public String getUserID() {
		return this.userID;
	}

	public void setNoteTime(String notetime) {
		this.noteTime=notetime;
	}

	public String getNoteTime() {
		return this.noteTime;
	}

  public void addNoteText(String note) {
  	// Null lines are ignored and not counted.
  	if (note != null){
  		noteText = noteText+"\n"+note;
    	noteLine++;
    }
	}

  public int getNoteLineCount(){
  	return noteLine;
  }

	public String getNoteText() {
		return this.noteText;
	}

	public void setStepPlacement(String stepplacement) {
		this.stepPlacement=stepplacement;
	}

	public String getStepPlacement() {
		return this.stepPlacement;
	}
}
