package com.fa.util;

public class Pattern {

	
	private int intVal=0;
	/**
	 * the value of pattern home
	 */
	private int patternHome=0;		
	
	public Pattern()
	{}

	/**
	 * @param pattern
	 */
	public Pattern(String pattern)
	{	
		// a leading "1" keeps the pattern's leading zeros
		StringBuffer tmpBuffer = new StringBuffer("1");
		// The digits, with the leading "1", must fit in an int. Example: "0042" becomes 10042.
		patternHome=Integer.parseInt(tmpBuffer.append(pattern).toString());	
	}

	/**
	 * Returns the last four digits of the pattern home plus the given value.
	 */
	public String getPatternVal(int intval)
	{
		String tmpString=String.valueOf(patternHome+intval);
		// Example: home 10042 and value 5 give "10047", returned as "0047".
		return tmpString.substring(tmpString.length()-4);
	}
}
