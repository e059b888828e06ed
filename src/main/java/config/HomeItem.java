/*
 * Carries one home screen menu as the configuration is read: the constructor fixes only the id,
 * and the label id, icon names, lock flag and items are filled in later through setters or public
 * fields, with no checks on any value.
 */
package config;

import app.ConfigItem;

/**
 * A menu of the home screen and its items.
 */
public class HomeItem
{
	private String id;
	public int languageId;
	public String iconUnselected;
	public String iconSelected;
	public String iconDisabled;
	public boolean locked;
	public ConfigItem[] items;

	public HomeItem(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public void setLanguageId(int languageId)
	{
		this.languageId = languageId;
	}

	public void setIconUnselected(String iconUnselected)
	{
		this.iconUnselected = iconUnselected;
	}

	public void setIconSelected(String iconSelected)
	{
		this.iconSelected = iconSelected;
	}

	public void setIconDisabled(String iconDisabled)
	{
		this.iconDisabled = iconDisabled;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}

	/**
	 * The array is kept as given, not copied, so later changes by the caller show through here.
	 */
	public void setItems(ConfigItem[] items)
	{
		this.items = items;
	}
}
