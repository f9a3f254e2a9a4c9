package com.google.firebase.components;

import android.os.Trace;


/**
 * Stand-in for Firebase's component factory wrappers (Firebase is absent here). Mode 1
 * makes the component through its own factory inside a trace section named after the component.
 */
public final class ComponentFactoryWrapper implements ComponentFactory {
    public final int mode;
    public final ComponentDefinition component;
    public final String name;

    public ComponentFactoryWrapper(int mode, ComponentDefinition component, String name) {
        this.mode = mode;
        this.component = component;
        this.name = name;
    }

    @Override
    public Object create(Object container) {
        if (mode != 1) {
            throw new IllegalStateException("Unknown mode " + mode);
        }
        Trace.beginSection(name);
        try {
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
