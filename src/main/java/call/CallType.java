/*
 * Lists the kinds of call; Function is the only one.
 */
package call;

/**
 * What an Invocation is: a function call, once prepared with its arguments.
 */
public enum CallType {
    Function
}
