/*
 * Builds a fake of an interface with java.lang.reflect.Proxy. Each overload of of puts its names
 * and answers into a map and hands it to make. The handler in make records each interface call and
 * picks the answer by method name. Only the name is matched, so overloaded methods of the
 * interface share one answer. The call list is locked while a call is added, so it can be shared
 * with other threads.
 */
package testutil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fakes of the app's interfaces (a dynamic proxy): each call is recorded in the given list (when not
 * null) and answered by the answer given for its method name; other methods answer null (false or 0
 * for primitives).
 */
public final class Fakes {
    private Fakes() {
    }

    /** One recorded call: the method name and its arguments. */
    public static final class Call {
        public final String name;
        /**
         * The call's arguments, copied into a new list when recorded; the list is empty for
         * methods without parameters.
         */
        public final List<Object> args;

        public Call(String name, List<Object> args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            // Prints like send[1, 2], the list's own format after the name.
            return name + args;
        }
    }

    /** The answer to a call, from its arguments. */
    public interface Answer {
        /**
         * Whatever it returns becomes the call's result, and it may throw to make the call fail.
         */
        Object answer(Object[] args) throws Throwable;
    }

    public static <T> T of(Class<T> type, List<Call> calls) {
        return make(type, calls, Collections.emptyMap());
    }

    public static <T> T of(Class<T> type, List<Call> calls, String name, Answer answer) {
        Map<String, Answer> answers = new HashMap<>();
        answers.put(name, answer);
        return make(type, calls, answers);
    }

    public static <T> T of(Class<T> type, List<Call> calls, String name1, Answer answer1, String name2, Answer answer2) {
        Map<String, Answer> answers = new HashMap<>();
        answers.put(name1, answer1);
        // If both names are the same, the second answer replaces the first.
        answers.put(name2, answer2);
        return make(type, calls, answers);
    }

    public static <T> T of(Class<T> type, List<Call> calls, String name1, Answer answer1, String name2, Answer answer2,
                           String name3, Answer answer3) {
        Map<String, Answer> answers = new HashMap<>();
        answers.put(name1, answer1);
        answers.put(name2, answer2);
        answers.put(name3, answer3);
        return make(type, calls, answers);
    }

    private static <T> T make(Class<T> type, List<Call> calls, Map<String, Answer> answers) {
        Object fake = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // equals, hashCode and toString are answered here, by identity and with a fixed label,
            // and are never recorded.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return type.getSimpleName() + " fake";
                }
            }
            // Proxy passes null for a method without parameters.
            Object[] given = args == null ? new Object[0] : args;
            if (calls != null) {
                synchronized (calls) {
                    calls.add(new Call(method.getName(), new ArrayList<>(Arrays.asList(given))));
                }
            }
            Answer answer = answers.get(method.getName());
            if (answer != null) return answer.answer(given);
            Class<?> r = method.getReturnType();
            // Primitive return types get zero values, since the proxy can't return null for them.
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == short.class) return (short) 0;
            if (r == byte.class) return (byte) 0;
            if (r == char.class) return (char) 0;
            // Any other return type, void included, gets null.
            return null;
        });
        return type.cast(fake);
    }
}
