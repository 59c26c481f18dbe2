/*
 * Turns a JSON reply string into its integer "status" field. optInt gives 0 when the field is
 * absent or not a number. Parse failures escape unchanged through sneakyThrow rather than being
 * wrapped.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class ParseStatusFunction extends Lambda<Integer> implements Function1<String, Integer> {
    public static final ParseStatusFunction INSTANCE = new ParseStatusFunction();

    ParseStatusFunction() {
        super(1);
    }

    @Override
    public final Integer invoke(String response) {
        try {
            return new JSONObject(response).optInt("status");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
