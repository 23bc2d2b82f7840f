/*
 * Reads fields and calls methods and constructors by name through Java reflection. The call
 * helpers take parameter types from the runtime classes of the arguments with typesOf. findMethod
 * or the constructor search then tries an exact match before falling back to accepts. The fallback
 * also lets boxed values reach primitive parameters and null arguments reach object parameters.
 */
package app.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class Reflector {
	
	public Object getField(Object obj, String fieldName) throws Exception {
		Class<?> c = obj.getClass();
		// getField finds only public fields, inherited ones included.
		return c.getField(fieldName).get(obj);
	}
	
	public Object getStaticField(String className, String fieldName)
			throws Exception {
		Class<?> c = Class.forName(className);
		// The class object is passed as the receiver; for a static field Field.get ignores it.
		return c.getField(fieldName).get(c);
	}

	public Method getMethod(String className, String methodName,
			Class[] parameterTypes) throws Exception {
		Class<?> c = Class.forName(className);
		return c.getMethod(methodName, parameterTypes);
	}
	
	public Object invokeMethod(Object obj, String methodName, Object[] args)
			throws Exception {
		Class<?> c = obj.getClass();
		Class[] types = typesOf(args);
		// An Integer argument still finds a method declared with int, through the fallback in
		// findMethod.
		return findMethod(c, methodName, types).invoke(obj, args);
	}

	public Object invokeMethodAccessible(Object obj, String methodName,
			Object[] args) throws Exception {
		Class<?> c = obj.getClass();
		Class[] types = typesOf(args);
		Method m = findMethod(c, methodName, types);
		// Access stays enabled after a successful call; it is turned off again only when the call
		// throws.
		m.setAccessible(true);
		Object o = null;
		try {
			o = m.invoke(obj, args);
		} catch (Exception e) {
			m.setAccessible(false);
			throw e;
		}
		return o;
	}

	public Object invokeStaticMethod(String className, String methodName,
			Object[] args) throws Exception {
		Class<?> c = Class.forName(className);
		Class[] types = typesOf(args);
		// A null receiver is what Method.invoke takes for a static method.
		return findMethod(c, methodName, types).invoke(null, args);
	}
	
	public Object invokeStaticMethodAccessible(String className,
			String methodName, Object[] args) throws Exception {
		Class<?> c = Class.forName(className);
		Class[] types = typesOf(args);
		Method m = findMethod(c, methodName, types);
		m.setAccessible(true);
		Object o = null;
		try {
			o = m.invoke(null, args);
		} catch (Exception e) {
			m.setAccessible(false);
			throw e;
		}
		return o;
	}
	
	public Object newInstance(String className, Object[] args)
			throws Exception {
		Class<?> c = Class.forName(className);
		Class[] types = typesOf(args);
		try {
			return c.getConstructor(types).newInstance(args);
		} catch (NoSuchMethodException e) {
			// With no exact constructor, the first public one that accepts the argument types is
			// used, in the order getConstructors returns them; if none fits, the original
			// NoSuchMethodException is rethrown.
			for (Constructor<?> k : c.getConstructors()) {
				if (accepts(k.getParameterTypes(), types)) {
					return k.newInstance(args);
				}
			}
			throw e;
		}
	}

	/** The class of each argument, or null for a null argument. */
	private static Class[] typesOf(Object[] args) {
		Class[] types = new Class[args.length];
		int i = 0;
		for (Object o : args) {
			types[i++] = o == null ? null : o.getClass();
		}
		return types;
	}

	/**
	 * The public method of that name whose parameters take arguments of these types: an exact
	 * match first, else one whose primitive parameters take the boxed values. A null type stands
	 * for a null argument, which any object parameter takes.
	 */
	private static Method findMethod(Class<?> c, String methodName, Class[] types)
			throws NoSuchMethodException {
		try {
			return c.getMethod(methodName, types);
		} catch (NoSuchMethodException e) {
			for (Method m : c.getMethods()) {
				if (m.getName().equals(methodName) && accepts(m.getParameterTypes(), types)) {
					return m;
				}
			}
			throw e;
		}
	}

	private static boolean accepts(Class<?>[] params, Class[] types) {
		if (params.length != types.length) {
			return false;
		}
		for (int i = 0; i < params.length; i++) {
			// A primitive parameter takes its box: the class of its default value, boxed.
			Class<?> p = params[i].isPrimitive() ? Array.get(Array.newInstance(params[i], 1), 0).getClass() : params[i];
			// A null argument fits only a non-primitive parameter. Example: for an int parameter p
			// is Integer, so an Integer argument passes and a Long fails, since no widening is
			// tried.
			if (types[i] == null ? params[i].isPrimitive() : !p.isAssignableFrom(types[i])) {
				return false;
			}
		}
		return true;
	}
	
	public boolean isInstanceOf(Object o, Class<?> type) {
		return type.isInstance(o);
	}

	public Object getArrayItem(Object array, int index) {
		// Works for primitive arrays too, returning the element boxed.
		return Array.get(array, index);
	}
}
