/*
 * Logger sink that prints messages to standard output and stack traces to standard error, then
 * flushes standard output.
 */
package log;

public class ConsoleLogger extends Logger
{
    public void writeMessage ( String message )
    {
        System.out.println ( message );
        System.out.flush ( );
    }


    public void writeException ( Throwable exception )
    {
        exception.printStackTrace ( );
        System.out.flush ( );
    }
}
