package com.google.firebase.components;

/**
 * Stand-in for Firebase's component factory (Firebase is absent here): makes a component's
 * instance from the container.
 */
public interface ComponentFactory {
    Object create(Object container);
}
