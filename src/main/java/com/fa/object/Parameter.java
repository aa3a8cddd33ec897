/*
 * Describes one parameter by name, type, value, category and expression, all held as strings with
 * no parsing. A numeric value or an expression stays text until a caller interprets it. Fields
 * start null and setters store arguments as given.
 */
package com.fa.object;

import java.io.Serializable;

public class Parameter implements Serializable
{
    static public final long serialVersionUID = -6330885127414568109L;
	
    private String parameterName = null;
    private String parameterType = null;
    private String parameterVal = null;
    private String parameterCategory = null;
	/**
	 * Stored apart from the value; nothing here keeps the two consistent.
	 */
	private String parameterExpression = null;

    public void setParameterName(String name){parameterName = name;}
    public String getParameterName(){return(parameterName);}
    
    public void setParameterType(String type){parameterType = type;}
    public String getParameterType(){return(parameterType);}

    public void setParameterVal(String value){parameterVal = value;}
    public String getParameterVal(){return(parameterVal);}

    public void setParameterCategory(String value){parameterCategory = value;}
    public String getParameterCategory(){return(parameterCategory);}
	
	public String getParameterExpression(){return(parameterExpression);}
    public void setParameterExpression(String expression){parameterExpression = expression;}
    
}
