// Stand-in for React Native's bridge.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lacks React Native's method-only target, so any element can carry it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactProp {
    String name();
    int defaultInt() default 0;
    boolean defaultBoolean() default false;
}
