/*
 * Stand-in for Sony Ericsson's installed application suite (see ApplicationManager.java):
 * its descriptor's attributes, its entry points and whether it runs.
 */
package com.sonyericsson.ams;

import java.util.Hashtable;
import java.util.Vector;

public class Application
{
	/**
	 * An entry point of the suite, from its MIDlet-<n> attribute.
	 */
	public static class EntryPoint
	{
		private String midlet;

		EntryPoint(String midlet)
		{
			this.midlet = midlet;
		}

		public String toString()
		{
			return midlet;
		}
	}

	private Hashtable attributes;
	private EntryPoint[] entryPoints;
	private boolean started = false;

	Application(Hashtable attributes)
	{
		this.attributes = attributes;
		Vector entries = new Vector();
		for (int n = 1; attributes.containsKey("MIDlet-" + n); n++)
			entries.addElement(new EntryPoint(getProperty("MIDlet-" + n)));
		entryPoints = new EntryPoint[entries.size()];
		entries.copyInto(entryPoints);
	}

	public String getSuiteName()
	{
		return getProperty("MIDlet-Name");
	}

	public String getVendor()
	{
		return getProperty("MIDlet-Vendor");
	}

	public String getProperty(String key)
	{
		return (String) attributes.get(key);
	}

	public EntryPoint[] getEntryPoints()
	{
		return entryPoints;
	}

	public synchronized boolean isStarted()
	{
		return started;
	}

	public synchronized void start(EntryPoint entry)
	{
		started = true;
		System.out.println("ams: " + getSuiteName() + " started at " + entry);
	}

	public synchronized void stop()
	{
		started = false;
		System.out.println("ams: " + getSuiteName() + " stopped");
	}
}
