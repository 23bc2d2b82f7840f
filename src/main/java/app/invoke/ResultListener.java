/*
 * Declares a callback that receives a result together with its request.
 */
package app.invoke;

public interface ResultListener {
	void deliver(Object result, Request request);

}
