package app.functional;

/**
 * 函数式接口，可以无参运行并且返回的函数
 * 提供者
 * @param <T> 方法返回参数类型的泛型
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {
    /**
     * Callers must handle any Exception from get, checked ones included.
     */
    T get() throws Exception;
}
