/*
 * Captures a generic Java type at runtime, canonicalized with Gson's internal type helpers,
 * together with its raw class and a cached hash. Two tokens are equal when their canonical types
 * are equal.
 */
package typeutil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

	public final Type type;
	public final Class<? super T> rawType;
	public final int typeHash;

	/**
	 * Meant for anonymous subclasses such as new TypeToken<List<String>>() {}, whose generic
	 * superclass carries List<String>; rawType is then List.
	 */
	public TypeToken() {
		Type superclass = getClass().getGenericSuperclass();
		// A direct instance has a plain Class as its superclass, with no type argument, and is
		// rejected here.
		if (superclass instanceof Class<?>)
			throw new RuntimeException("Missing type parameter.");
		this.type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
		this.rawType = (Class<? super T>)com.google.gson.internal.$Gson$Types.getRawType(this.type);
		this.typeHash = this.type.hashCode();
	}

	public TypeToken(Type type) {
		type.getClass(); // null check
		this.type = com.google.gson.internal.$Gson$Types.canonicalize(type);
		this.rawType = (Class<? super T>)com.google.gson.internal.$Gson$Types.getRawType(this.type);
		this.typeHash = this.type.hashCode();
	}

	/**
	 * The captured type, for example to pass to Gson.fromJson.
	 */
	public final Type getType() {
		return type;
	}

	@Override
	public final boolean equals(Object o) {
		// rawType is not compared, so a subclass-built token and a Type-built token for the same
		// type are equal.
		return o instanceof TypeToken && com.google.gson.internal.$Gson$Types.equals(type, ((TypeToken<?>)o).type);
	}

	@Override
	public final int hashCode() {
		return typeHash;
	}

	@Override
	public final String toString() {
		return com.google.gson.internal.$Gson$Types.typeToString(type);
	}

}
