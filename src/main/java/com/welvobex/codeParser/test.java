/*
 * Prints what identifierParser.getIdentifierName returns for a fixed three-word string.
 */
package com.welvobex.codeParser;

public class test
{
    public static void main(String[] args)
    {
        identifierParser ip = new identifierParser();
        System.out.println(ip.getIdentifierName("hello there mister"));
    }
}
