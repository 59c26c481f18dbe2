package app.functional;

import org.json.JSONException;

/**
 * 对参数进行操作的函数式接口，可抛出JSONException
 * 消费者
 * @param <T>            参数类型
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t) throws JSONException;

}
