package log;

import java.util.Vector;

/**
 * Base for loggers: filters by level range and tag, then formats a line and hands it to the
 * subclass writers.
 */
public abstract class Logger
{
    static private Logger instance;

    // Stop watch for performance timing.
    private StopWatch timer = null;
    private int sequence = 0;

    // Logger configuration
    private Vector appenders;
    private Vector filterTags;
    private int minLevel;
    private int maxLevel;
    private boolean filterEnabled;
    private boolean verbose;

    /**
     * Always replaces the shared instance with a new ConsoleLogger, so levels set on the previous
     * instance are lost.
     */
    static public Logger createInstance ( )
    {
        instance = new ConsoleLogger ( );
        return instance;
    }


    /**
     * Creates the console logger on first use; later calls return the same instance until
     * createInstance runs again.
     */
    static public Logger getInstance ( )
    {
        if ( instance == null ) {
            createInstance ( );
        }
        return instance;
    }

/*- Logger Methods ---------------------------------------------------------*/
    /**
     *  Constructs a new logger that accepts every severity level.
     *
     *  Severity levels: 1 = DEBUG, 2 = INFO, 3 = WARN, 4 = ERROR, 5 = FATAL.
     */
    protected Logger ( )
    {
        appenders = new Vector ( );
        filterTags = new Vector ( );
        minLevel =  0;
        // The range is min-inclusive and max-exclusive, so 0 and 6 pass levels 1 through 5.
        maxLevel =  6;
        verbose = false;
        filterEnabled = false;
    }


    /**
     *  Sets the minimum log severity level.
     */
    public void setMinLevel ( int level )
    {
        // No range check; a value above 5 silences every level, and 0 or below passes all.
        minLevel =  level;
    }

    /**
     *  Writes a log message
     */
    private void logMessage ( int level, String tag, String classname, String method, String message )
    {
        // Check min and max levels
        if ( level < minLevel || level >= maxLevel ) {
            // For example, setMinLevel(3) lets WARN, ERROR and FATAL through and drops DEBUG and
            // INFO.
            return;
        }

        // Check tag
        if ( filterEnabled && ! filterTags.contains ( tag ) ) {
            // When filtering is on, only tags held in filterTags pass.
            return;
        }

        // A level that passes the range but is not 1 to 5 writes nothing.
        switch ( level ) {
            case 1: 
                // Line shape: "DEBUG [Class.method](elapsedMillis): message", or "DEBUG
                // [Class.method]: message" with no timer.
                writeMessage ( "DEBUG" + " [" + classname + "." + method + "]" + (( timer != null ) ? "(" + timer.getElapsed ( ) + "): " : ": ") + message );
                break;
            case 2: 
                writeMessage ( "INFO" + " [" + classname + "." + method + "]" + (( timer != null ) ? "(" + timer.getElapsed ( ) + "): " : ": ") + message );
                break;
            case 3:
                writeMessage ( "WARN" + " [" + classname + "." + method + "]" + (( timer != null ) ? "(" + timer.getElapsed ( ) + "): " : ": ") + message );
                break;
            case 4:
                writeMessage ( "ERROR" + " [" + classname + "." + method + "]" + (( timer != null ) ? "(" + timer.getElapsed ( ) + "): " : ": ") + message );
                break;
            case 5: 
                writeMessage ( "FATAL" + " [" + classname + "." + method + "]" + (( timer != null ) ? "(" + timer.getElapsed ( ) + "):" : ": ") + message );
                break;
        }
    }


    /**
     *  Writes a log message and the stack trace for the 
     *  specified exception.
     */
    private void logWithException (
            int level, 
            String tag,
            String classname, 
            String method, 
            String message, 
            Throwable exception )
    {
        // Only the range is re-checked below, not the tag, so a tag-filtered message can still
        // have its stack trace written.
        logMessage ( level, tag, classname, method, message );

        // Only log the stack trace if the level is between
        // the minLevel and maxLevel indicators.
        if ( level < minLevel || level >= maxLevel ) {
            return;
        }

        // Log the stack trace if the exception is not null.
        if ( exception != null ) {
            // A null exception logs the message alone.
            writeException ( exception );
        } 
    }


    /* Write a error message with the specified class, method, and
     * message information. The message will only be logged if the
     * specified level is within the specified min and max level range.
     */
    public void error ( String tag, String classname, String method, String message ) 
    {
        logMessage ( 4, tag, classname, method, message );
    }


    /* Write a error message with the specified class, method, and
     * message information. The message will only be logged if the
     * specified level is within the specified min and max level range.
     */
    public void errorWithException (
            String tag,
            String classname, 
            String method, 
            String message, 
            Throwable exception ) 
    {
        logWithException ( 4, tag, classname, method, message, exception );
    }


    /* Write a warning message with the specified class, method, and
     * message information. The message will only be logged if the
     * specified level is within the specified min and max level range.
     */
    public void warn ( String tag, String classname, String method, String message ) 
    {
        logMessage ( 3, tag, classname, method, message );
    }


    /* Write a info message with the specified class, method, and
     * message information. The message will only be logged if the
     * specified level is within the specified min and max level range.
     */
    public void info ( String tag, String classname, String method, String message ) 
    {
        logMessage ( 2, tag, classname, method, message );
    }


    /* Write a debug message with the specified class, method, and
     * message information. The message will only be logged if the
     * specified level is within the specified min and max level range.
     */
    public void debug ( String tag, String classname, String method, String message ) 
    {
        logMessage ( 1, tag, classname, method, message );
    }



    /**
     * Receives one fully formatted line per call.
     */
    abstract public void writeMessage (
        String message );


    abstract public void writeException (
        Throwable exception );
}
