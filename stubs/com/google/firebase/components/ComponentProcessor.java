package com.google.firebase.components;


import java.util.List;

/**
 * Stand-in for Firebase's registrar processor (Firebase is absent here): turns a registrar's
 * components into the ones to register.
 */
public interface ComponentProcessor {
    List processComponents(ComponentRegistrar registrar);
}
