// Stand-in for the checker-compat-qual annotation @NullableDecl (that artifact is not among the build's
// dependencies) that unnamed/ConstantSupplier and unnamed/SortedListMultimap import: a marker only.
package org.checkerframework.checker.nullness.compatqual;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE,
        ElementType.TYPE_USE})
public @interface NullableDecl {
}
