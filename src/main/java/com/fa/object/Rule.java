/*
 * Pairs a rule ID with its action text; both start null and are set and read as given. With no
 * declared serialVersionUID, the serialization runtime computes one from the class shape.
 */
package com.fa.object;

import java.io.Serializable;

public class Rule implements Serializable
{
	private String ruleID = null;
    private String ruleAction = null;

    public String getRuleAction() 
    {
	return (ruleAction);
    }

    public String getRuleID()
    {
	return (ruleID);
    }

    public void setRuleAction(String ruleAction)
    {
	this.ruleAction = ruleAction;
    }

    public void setRuleID(String ruleID)
    {
	this.ruleID = ruleID;
    }

}
