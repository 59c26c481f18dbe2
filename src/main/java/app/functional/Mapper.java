package app.functional;

/**
 * 进行参数操作并返回结果的函数式接口
 * 映射器，将t映射为r
 * @param <T>            参数类型
 * @param <R>            函数接口中apply运行后的返回类型
 */
@FunctionalInterface
public  interface Mapper<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t);
}
