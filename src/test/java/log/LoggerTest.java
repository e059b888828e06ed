/*
 * Sets the shared logger's minimum level to 3 and logs once at each level with stdout captured;
 * only warn and error come out, each printed as LEVEL [class.method]: message, without the tag.
 */
package log;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LoggerTest
{
	@Test
	public void writesOnlyFromTheMinimumLevel()
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			Logger logger = Logger.getInstance();
			logger.setMinLevel(3);
			logger.debug("tag", "C", "m", "one");
			logger.info("tag", "C", "m", "two");
			logger.warn("tag", "C", "m", "three");
			logger.error("tag", "C", "m", "four");
		}
		finally
		{
			System.setOut(console);
		}
		String nl = System.getProperty("line.separator");
		assertEquals("WARN [C.m]: three" + nl + "ERROR [C.m]: four" + nl, out.toString());
	}
}
