package app;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An item of a home screen menu, as the configuration describes it.
 */
public class ConfigItem
{
	private String id;
	public int languageId;
	public int defaultActionType;
	public String defaultActionData;
	public int customType;
	public String handlerId;
	public Vector indicators;
	public boolean timed;
	public Hashtable actions;

	public ConfigItem(String id, int languageId, int defaultActionType, String defaultActionData, int customType, String handlerId, Vector indicators, boolean timed, Hashtable actions)
	{
		this.id = id;
		this.languageId = languageId;
		this.defaultActionType = defaultActionType;
		this.defaultActionData = defaultActionData;
		this.customType = customType;
		this.handlerId = handlerId;
		this.indicators = indicators;
		this.timed = timed;
		this.actions = actions;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * @return the type number held by an item's custom attribute, or 0 when it is not a number
	 */
	public static int parseCustomType(String custom)
	{
		try
		{
			return Integer.parseInt(custom);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
