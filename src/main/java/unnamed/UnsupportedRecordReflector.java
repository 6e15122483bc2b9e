/*
 * RecordReflector for runtimes without record support: isRecord reports false for every class, and
 * each other method throws UnsupportedOperationException. Callers must therefore check isRecord
 * before asking for components, constructors or accessors.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class UnsupportedRecordReflector extends RecordReflector {

	@Override
	public final boolean isRecord(Class<?> clazz) {
		return false;
	}

	@Override
	public final String[] getRecordComponentNames(Class<?> clazz) {
		throw new UnsupportedOperationException(
				"Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final Constructor<?> getRecordConstructor(Class<?> clazz) {
		throw new UnsupportedOperationException(
				"Records are not supported on this JVM, this method should not be called");
	}

	@Override
	public final Method getRecordAccessor(Class<?> clazz, Field field) {
		throw new UnsupportedOperationException(
				"Records are not supported on this JVM, this method should not be called");
	}
}
