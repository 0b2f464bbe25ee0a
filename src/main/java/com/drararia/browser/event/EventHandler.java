/*
 * A runtime-retained method annotation. EventDispatcher reads event() on each post and calls the
 * method only when it equals the posted name exactly.
 */
package com.drararia.browser.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method, taking Object..., that EventDispatcher calls for the named event.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    String event();
}
