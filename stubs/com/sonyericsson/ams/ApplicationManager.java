/*
 * Stand-in for Sony Ericsson's application manager (com.sonyericsson.ams), which no
 * package registry serves. The suites installed on the phone are read once from the
 * JAD-style descriptors ("Name: value" lines) named in the system property
 * com.sonyericsson.ams.suites, separated by the path separator. Only the members that
 * the project calls.
 */
package com.sonyericsson.ams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ApplicationManager
{
	private static ApplicationManager instance;

	private Application[] applications;

	private ApplicationManager()
	{
		Vector suites = new Vector();
		String files = System.getProperty("com.sonyericsson.ams.suites");
		if (files == null)
			files = "";
		StringTokenizer names = new StringTokenizer(files, File.pathSeparator);
		while (names.hasMoreTokens())
		{
			String name = names.nextToken();
			try
			{
				suites.addElement(new Application(readDescriptor(name)));
			}
			catch (IOException e)
			{
				System.err.println("ams: cannot read " + name + ": " + e.getMessage());
			}
		}
		applications = new Application[suites.size()];
		suites.copyInto(applications);
	}

	private static Hashtable readDescriptor(String name) throws IOException
	{
		Hashtable attributes = new Hashtable();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(name), "UTF-8"));
		try
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				int colon = line.indexOf(':');
				if (colon > 0)
					attributes.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
			}
		}
		finally
		{
			in.close();
		}
		return attributes;
	}

	public static synchronized ApplicationManager getApplicationManager()
	{
		if (instance == null)
			instance = new ApplicationManager();
		return instance;
	}

	public Application[] getApplications()
	{
		return applications;
	}
}
