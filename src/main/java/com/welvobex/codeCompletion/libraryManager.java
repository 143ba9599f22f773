package com.welvobex.codeCompletion;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The index of class libraries behind code completion. Class and package names are kept in
 * slash form, as in jar entry paths: java/lang/Thread and java/lang/.
 */
public class libraryManager
{
	public libraryManager()
	{
	}

	/**
	 * Reads the jar's class entries into the index. A path that is no readable jar throws, and
	 * the jar is then not listed.
	 */
	public void addLibrary(String jarPath) throws IOException
	{
		JarFile jar = new JarFile(jarPath);
		try
		{
			Enumeration entries = jar.entries();
			while(entries.hasMoreElements())
			{
				String name = ((JarEntry)entries.nextElement()).getName();
				// Only .class entries count, so directories and resources such as
				// Thread.properties add nothing.
				if(name.endsWith(".class"))
				{
					// Cuts off the suffix, so java/lang/Thread.class becomes java/lang/Thread. The
					// TreeSet keeps a class found in several jars only once.
					classes.add(name.substring(0, name.length() - ".class".length()));
					// Keeps everything up to and including the last slash, java/lang/. A class at
					// the jar root gives the empty package.
					packages.add(name.substring(0, name.lastIndexOf('/') + 1));
				}
			}
		}
		finally
		{
			// The jar is closed even when reading its entries throws.
			jar.close();
		}
		// A jar is listed only after a full read. Adding the same path twice lists it twice.
		libraries.add(jarPath);
	}

	public int getLibraryCollectionSize()
	{
		return libraries.size();
	}

	public int getClassesCollectionSize()
	{
		return classes.size();
	}

	public String[] listLibraries()
	{
		return (String[])libraries.toArray(new String[libraries.size()]);
	}

	/** The package names that start with the prefix, sorted. */
	public Vector getSimilarPackageNames(String prefix)
	{
		Vector similar = new Vector();
		Iterator iter = packages.iterator();
		while(iter.hasNext())
		{
			String name = (String)iter.next();
			// An empty prefix matches every package.
			if(name.startsWith(prefix))
			{
				similar.add(name);
			}
		}
		return similar;
	}

	/** The class names whose simple name, after the last '/', starts with the prefix, sorted. */
	public Vector getSimilarClassNames(String prefix)
	{
		Vector similar = new Vector();
		Iterator iter = classes.iterator();
		while(iter.hasNext())
		{
			String name = (String)iter.next();
			// Only the simple name is matched: the prefix Thread finds java/lang/Thread but not
			// org/Thread/Foo.
			if(name.substring(name.lastIndexOf('/') + 1).startsWith(prefix))
			{
				similar.add(name);
			}
		}
		return similar;
	}

	private Vector libraries = new Vector();
	private TreeSet classes = new TreeSet();
	private TreeSet packages = new TreeSet();
}
