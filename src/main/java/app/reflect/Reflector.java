package app.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class Reflector {
	
	public Object getField2(Object obj, String fieldName) throws Exception {
		Class<?> c = obj.getClass();
		return c.getField(fieldName).get(obj);
	}
	
	public Object getStaticField(String className, String fieldName)
			throws Exception {
		Class<?> c = Class.forName(className);
		return c.getField(fieldName).get(c);
	}

	public Method getMethod2(String className, String methodName,
			Class[] parameterTypes) throws Exception {
		Class<?> c = Class.forName(className);
		Method m = c.getMethod(methodName, parameterTypes);
		return m;
	}
	
	public Object invokeMethod(Object obj, String methodName, Object[] args)
			throws Exception {
		Class<?> c = obj.getClass();
		Class[] types = new Class[args.length];
		int i = 0;
		for (Object o : args) {
			types[i++] = o.getClass();
		}
		return c.getMethod(methodName, types).invoke(obj, args);
	}

	public Object invokeMethodAccessible(Object obj, String methodName,
			Object[] args) throws Exception {
		Class<?> c = obj.getClass();
		Class[] types = new Class[args.length];
		int i = 0;
		for (Object o : args) {
			types[i++] = o.getClass();
		}
		Method m = c.getMethod(methodName, types);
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
		Class[] types = new Class[args.length];
		int i = 0;
		for (Object o : args) {
			types[i++] = o.getClass();
		}
		return c.getMethod(methodName, types).invoke(null, args);
	}
	
	public Object invokeStaticMethodAccessible(String className,
			String methodName, Object[] args) throws Exception {
		Class<?> c = Class.forName(className);
		Class[] types = new Class[args.length];
		int i = 0;
		for (Object o : args) {
			types[i++] = o.getClass();
		}
		Method m = c.getMethod(methodName, types);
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
	
	public Object newInstance2(String className, Object[] args)
			throws Exception {
		Class<?> c = Class.forName(className);
		Class[] types = new Class[args.length];
		int i = 0;
		for (Object o : args) {
			types[i++] = o.getClass();
		}
		return c.getConstructor(types).newInstance(args);
	}
	
	public boolean isInstanceOf(Object o, Class<?> type) {
		return type.isInstance(o);
	}

	public Object getArrayItem(Object array, int index) {
		return Array.get(array, index);
	}
}
