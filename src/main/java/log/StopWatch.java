/*
 * Measures elapsed wall-clock milliseconds between a start time and a stop time.
 */
package log;

public class StopWatch
{
    private long startTime = 0;
    private long stopTime = 0;
    private boolean running = false;


    public long getElapsed ( )
    {
        // While running, measures against the current clock; otherwise it uses the recorded stop
        // time.
        return ( running ) ? System.currentTimeMillis () - startTime : stopTime - startTime;
    }
}
