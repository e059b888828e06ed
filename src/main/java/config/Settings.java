package config;

import java.util.Hashtable;

/**
 * Home screen settings, filled from the configuration XML and the store.
 */
public class Settings
{
	public String version;
	public String name;
	public String title;
	public String footer;
	public boolean enabled;
	public boolean dirty;
	public int columns;
	public int rows;
	public int pageCount;
	public int pageSize;
	public Hashtable iconsByKey = new Hashtable();
	public Hashtable labelsByKey = new Hashtable();
	public Cell layout;
}
