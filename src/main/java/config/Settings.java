package config;

import java.util.Hashtable;

/**
 * Home screen settings, filled from the configuration XML and the store.
 */
public class Settings
{
	public String version;
	public String sidebarMenus;
	public String indicators;
	public String dataDisplayArea;
	public boolean searchDialler;
	public boolean myNumber;
	public int maxSidebarMenus;
	public int maxShortcutItems;
	public int maxVips;
	public int maxEmailAccounts;
	/**
	 * Created with the object, so lookups never meet a null table. Keys are names such as gprs.
	 */
	public Hashtable dataIcons = new Hashtable();
	public Hashtable indicatorHints = new Hashtable();
	public Cell shortcutRSK;
}
