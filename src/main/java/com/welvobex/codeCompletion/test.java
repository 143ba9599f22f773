/*
 * Loads one jar into a libraryManager, prints the library and class counts and each jar name, then
 * prints every package name matched against a package prefix and every class name matched against
 * "Thread".
 */
package com.welvobex.codeCompletion;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class test
{
	public test()
	{
	}

	public static void main(String[] args) throws IOException
	{
		libraryManager lm = new libraryManager();
		// The jar is the first argument; without one, the Windows JDK 1.4 runtime jar at its
		// absolute path.
		lm.addLibrary(args.length > 0 ? args[0] : "C:\\j2sdk1.4.1_01\\jre\\lib\\rt.jar");

		System.out.println("Library count:" + lm.getLibraryCollectionSize());
		System.out.println("Classes count:" + lm.getClassesCollectionSize());

		String[] libs = lm.listLibraries();
		for(int i = 0;i < libs.length;i++)
		{
			System.out.println("Jar: " + libs[i]);
		}

		// The package prefix is written with slashes, as in jar entry paths, rather than dots.
		Vector similar = lm.getSimilarPackageNames("java/awt/dnd/");
		Iterator iter = similar.iterator();
		while(iter.hasNext())
		{
			System.out.println("Package: " + iter.next());
		}

		similar = lm.getSimilarClassNames("Thread");
		iter = similar.iterator();
		while(iter.hasNext())
		{
			System.out.println("Class: " + iter.next());
		}
	}
}
