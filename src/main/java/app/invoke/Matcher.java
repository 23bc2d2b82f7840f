/*
 * Declares one test that decides whether an item matches a request.
 */
package app.invoke;

public interface Matcher {
	boolean matches(Object item, Request request);

}
