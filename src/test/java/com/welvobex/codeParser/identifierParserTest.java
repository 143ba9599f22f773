/*
 * Checks identifierParser directly and through the test driver, whose printed output must be
 * mister after trimming.
 */
package com.welvobex.codeParser;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class identifierParserTest
{
	@Test
	public void driverPrintsTheLastWord()
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			test.main(new String[0]);
		}
		finally
		{
			System.setOut(stdout);
		}
		assertEquals("mister", printed.toString().trim());
	}

	@Test
	public void theTrailingIdentifierOrNothing()
	{
		identifierParser ip = new identifierParser();
		// The backward scan stops at the first character that is not an identifier part, '.' here.
		// _ and $ count as parts. A text ending in '(' or a space, or an empty text, gives "".
		assertEquals("getNa", ip.getIdentifierName("obj.getNa"));
		assertEquals("x_1$", ip.getIdentifierName("(x_1$"));
		assertEquals("", ip.getIdentifierName("call("));
		assertEquals("", ip.getIdentifierName("word "));
		assertEquals("", ip.getIdentifierName(""));
	}
}
