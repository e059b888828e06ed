package config;

/**
 * An entry of the home screen store (a VIP slot).
 */
public class ConfigRecord
{
	public String id;
	public String name;
	public String value;
	public String type;
}
