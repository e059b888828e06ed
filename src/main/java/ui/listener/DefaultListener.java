package ui.listener;

/**
 *  Default, empty Listener implementation.
 */
public class DefaultListener implements Listener
{
}
