/*
 * Describes a request that reports a status, resolves names and adapts a CallContext into an
 * Invocation. The nested Invocation carries a call type, a name and, once prepared, an argument
 * array.
 */
package app.invoke;

import call.CallContext;
import call.CallType;

public interface Request {
	Enum getStatus();

	public String resolveName(String name);

	public Request.Invocation adapt(CallContext context);

	public static final class Invocation {
		private CallType status;
		private Object[] args;
		private String name;

		/**
		 * Arguments start out null, so getArgs returns null until prepare is called.
		 */
		public Invocation(CallType status, String name) {
			super();
			this.status = status;
			this.name = name;
		}

		public CallType getStatus() {
			return this.status;
		}

		public String getName() {
			return this.name;
		}

		// Marks this invocation as a function call with the given arguments.
		public void prepare(Object[] args) {
			this.status = CallType.Function;
			this.args = args;
		}

		public Object[] getArgs() {
			return this.args;
		}

	}
}
