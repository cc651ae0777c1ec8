// Stand-in for a library internal that unnamed/TimedReflectiveTask extends: a reflective task (d the builder, e the method).
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class cc4 {
    public final la4 a;
    public final String b;
    public final String c;
    public final di2.a d;
    public Method e;
    public final int f;
    public final int g;

    public cc4(la4 owner, String className, String methodName, di2.a builder, int index, int id) {
        this.a = owner;
        this.b = className;
        this.c = methodName;
        this.d = builder;
        this.f = index;
        this.g = id;
    }

    public abstract void a() throws IllegalAccessException, InvocationTargetException;
}
