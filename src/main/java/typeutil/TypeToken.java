package typeutil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type by subclassing, e.g. new TypeToken<List<String>>() {}; the type argument
 * is read from that subclass.
 */
public class TypeToken<T> {

	public final Type type;
	public final Class<? super T> rawType;
	public final int typeHash;

	public TypeToken() {
		Type superclass = getClass().getGenericSuperclass();
		// A direct subclass without a type argument has a plain Class superclass and is rejected.
		if (superclass instanceof Class<?>)
			throw new RuntimeException("Missing type parameter.");
		this.type = c7.a_2.a(((ParameterizedType)superclass).getActualTypeArguments()[0]);
		this.rawType = (Class<? super T>)c7.a_2.f(this.type);
		// Cached once, since the type never changes; hashCode returns it.
		this.typeHash = this.type.hashCode();
	}

	public TypeToken(Type type) {
		type.getClass(); // null check
		this.type = c7.a_2.a(type);
		this.rawType = (Class<? super T>)c7.a_2.f(this.type);
		this.typeHash = this.type.hashCode();
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof TypeToken && c7.a_2.d(type, ((TypeToken<?>)o).type);
	}

	@Override
	public final int hashCode() {
		return typeHash;
	}

	@Override
	public final String toString() {
		return c7.a_2.i(type);
	}

}
