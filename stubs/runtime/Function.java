// Stand-in for kotlin.Function under its R8 name runtime.Function (Java can't see a typealias).
package runtime;

public interface Function<R> extends kotlin.Function<R> {
}
