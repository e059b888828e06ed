package config;

/**
 * Gives the text of a label from its id.
 */
public interface NameProvider
{
	public String getName2(int id);
}
