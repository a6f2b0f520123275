// Name some flows give koptional's Optional.
package app.option

typealias Option<T> = com.gojuno.koptional.Optional<T>
