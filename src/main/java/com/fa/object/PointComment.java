/*
 * Records a comment on an entity, named by entity type and ID, with entry time and user ID as
 * strings. The text has no setter and only grows through addText.
 */
package com.fa.object;

import java.io.Serializable;

public class PointComment  implements Serializable
{
    private String entityType = null;
    private String entityID = null;
    private String logEntryTime = null;
    private String userID = null;
    /**
     * Starts empty, so getText on a new comment returns "" and the first addText yields just the
     * addition and a newline.
     */
    private String text = "";

    public PointComment() {
    }
    
    public String getEntityID() {
	return entityID;
    }

    public String getEntityType() {
	return entityType;
    }

    public String getLogEntryTime() {
	return logEntryTime;
    }

    public String getText() {
	return text;
    }

    public String getUserID() {
	return userID;
    }

    public void setEntityID(String entityID) {
	this.entityID = entityID;
    }

    public void setEntityType(String entityType) {
	this.entityType = entityType;
    }

    public void setLogEntryTime(String logEntryTime) {
	this.logEntryTime = logEntryTime;
    }

    /**
     * Appends the addition then a newline: addText("a") then addText("b") gives "a\nb\n". A null
     * addition is appended as the letters null, by Java string concatenation.
     */
    public void addText(String addition) {
	text = text + addition + "\n";
    }

    public void setUserID(String userID) {
	this.userID = userID;
    }

}
