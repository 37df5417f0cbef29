/*
 * Callback that merges two values of any type into one result.
 */
package app.callback;

public interface Combiner
{
	public Object combine(Object first, Object second);
}
