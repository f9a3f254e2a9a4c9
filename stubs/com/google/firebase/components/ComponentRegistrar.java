package com.google.firebase.components;

import java.util.List;

/**
 * Stand-in for Firebase's component registrar (Firebase is absent here): lists the components a
 * library provides (as {@code ComponentDefinition}s).
 */
public interface ComponentRegistrar {
    List getComponents();
}
