/*
 * Tests libraryManager on small jars written to a temporary folder: the driver's printed report,
 * how two jars combine, and that a path that is not a jar is refused.
 */
package com.welvobex.codeCompletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class libraryManagerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes a jar with one one-byte entry for each name. libraryManager reads only the names.
	 */
	private String writeJar(String name, String[] entries) throws IOException
	{
		File file = folder.newFile(name);
		JarOutputStream out = new JarOutputStream(new FileOutputStream(file));
		for(int i = 0;i < entries.length;i++)
		{
			out.putNextEntry(new ZipEntry(entries[i]));
			out.write(1);
			out.closeEntry();
		}
		out.close();
		return file.getPath();
	}

	@Test
	public void driverPrintsTheJarsPackagesAndClassesByPrefix() throws IOException
	{
		// Seven of the eight entries end in .class, hence Classes count:7. Of those class names,
		// only java/lang/Thread and ThreadGroup have a simple name that begins with Thread:
		// MyThread begins otherwise, and in org/Thread/Foo, Thread is a package.
		String jar = writeJar("lib.jar", new String[] {"java/lang/ThreadGroup.class",
				"java/awt/dnd/peer/DropTargetPeer.class", "java/awt/dnd/DropTarget.class",
				"java/awt/Frame.class", "java/lang/Thread.class", "java/lang/MyThread.class",
				"org/Thread/Foo.class", "java/lang/Thread.properties"});
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured with autoflush, and the finally block restores System.out even if
		// main throws.
		System.setOut(new PrintStream(printed, true));
		try
		{
			test.main(new String[] {jar});
		}
		finally
		{
			System.setOut(stdout);
		}
		// Splitting on an optional \r lets the check pass with either line separator.
		assertEquals(Arrays.asList(new String[] {"Library count:1", "Classes count:7", "Jar: " + jar,
				"Package: java/awt/dnd/", "Package: java/awt/dnd/peer/",
				"Class: java/lang/Thread", "Class: java/lang/ThreadGroup"}),
				Arrays.asList(printed.toString().split("\\r?\\n")));
	}

	@Test
	public void aClassInTwoJarsCountsOnceAndJarsKeepTheirOrder() throws IOException
	{
		libraryManager lm = new libraryManager();
		String second = writeJar("b.jar", new String[] {"a/One.class", "a/Two.class"});
		// a/Two is in both jars, so the TreeSet keeps three classes. The library list keeps the
		// order of the add calls, b.jar before a.jar. An empty prefix matches every package.
		String first = writeJar("a.jar", new String[] {"a/Two.class", "b/Three.class"});
		lm.addLibrary(second);
		lm.addLibrary(first);
		assertEquals(2, lm.getLibraryCollectionSize());
		assertEquals(3, lm.getClassesCollectionSize());
		assertEquals(Arrays.asList(new String[] {second, first}), Arrays.asList(lm.listLibraries()));
		assertEquals(Arrays.asList(new String[] {"a/", "b/"}), lm.getSimilarPackageNames(""));
	}

	@Test
	public void aPathThatIsNoJarThrowsAndIsNotListed() throws IOException
	{
		libraryManager lm = new libraryManager();
		// Both a missing file and a plain text file fail in the JarFile constructor, before the
		// path is listed.
		String[] paths = {new File(folder.getRoot(), "missing.jar").getPath(),
				folder.newFile("plain.txt").getPath()};
		for(int i = 0;i < paths.length;i++)
		{
			try
			{
				lm.addLibrary(paths[i]);
				fail("no IOException for " + paths[i]);
			}
			catch(IOException expected)
			{
			}
		}
		assertEquals(0, lm.getLibraryCollectionSize());
		assertEquals(0, lm.getClassesCollectionSize());
	}
}
