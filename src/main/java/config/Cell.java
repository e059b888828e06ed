package config;

/**
 * An action read from the configuration: its label, its type and its data.
 */
public class Cell
{
	public int languageId;
	public int actionType;
	public String text;

	public Cell(int languageId, int actionType, String text)
	{
		this.languageId = languageId;
		this.actionType = actionType;
		this.text = text;
	}
}
