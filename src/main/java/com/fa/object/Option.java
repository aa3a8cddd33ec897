/*
 * Pairs an option name with its value, both strings that start null; the setters store whatever is
 * passed, including null or empty text.
 */
package com.fa.object;

import java.io.Serializable;

public class Option implements Serializable
{
    static public final long serialVersionUID = 867439900152029381L;
	
    private String OptionName = null;
    private String OptionVal = null;

    public void setOptionName(String optionname){OptionName = optionname;}
    public String getOptionName(){return(OptionName);}
    
    public void setOptionVal(String optionVal){OptionVal = optionVal;}
    public String getOptionVal(){return(OptionVal);}
}
