package ui.listener;

/**
 *  Marker interface for UI event listeners.
 */
public interface Listener
{
}
