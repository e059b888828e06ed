/*
 * Stand-in for JSR-238's ResourceException (see ResourceManager.java): unchecked.
 */
package javax.microedition.global;

public class ResourceException extends RuntimeException
{
	public ResourceException(String message)
	{
		super(message);
	}
}
