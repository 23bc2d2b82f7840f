package call;

/**
 * What a Request is adapted against when it is turned into an Invocation.
 */
public interface CallContext {
}
