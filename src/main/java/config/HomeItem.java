package config;

import app.ConfigItem;

/**
 * A menu of the home screen and its items.
 */
public class HomeItem
{
	private String id;
	public int index;
	public String label;
	public String subtitle;
	public String tooltip;
	public boolean selected;
	public ConfigItem[] items;

	public HomeItem(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setItems(ConfigItem[] items)
	{
		this.items = items;
	}
}
