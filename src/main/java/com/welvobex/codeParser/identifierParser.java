package com.welvobex.codeParser;

/**
 * Finds the identifier that a text ends with: the word that code completion works on.
 */
public class identifierParser
{
	public identifierParser()
	{
	}

	/** The trailing run of Java identifier characters, or "" when the text ends in another one. */
	public String getIdentifierName(String text)
	{
		int start = text.length();
		// Walks back while the character can be part of an identifier. "obj.getNa" gives "getNa",
		// and "" gives "".
		while(start > 0 && Character.isJavaIdentifierPart(text.charAt(start - 1)))
		{
			start--;
		}
		return text.substring(start);
	}
}
