package ads.client;

import android.os.Looper;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.ComponentDefinition;
import com.google.firebase.components.ComponentProcessor;
import com.google.firebase.components.ComponentFactoryWrapper;

/**
 * Rewraps each named component's factory so that instance creation goes through a wrapper carrying
 * the component's name.
 */
public final class ComponentWrapper implements ComponentProcessor {
    public ComponentWrapper() {
    }

    // The parameter only tells this constructor apart from the others; it carries nothing.
    public ComponentWrapper(Void resultContract) {
    }

    public ComponentWrapper(Object obj) {
    }

    public ComponentWrapper(WrapperConfig config) {
    }

    public static final protobuf.MapFieldLite mergeMaps(Object destMap, Object srcMap) {
        protobuf.MapFieldLite target = (protobuf.MapFieldLite) destMap;
        protobuf.MapFieldLite other = (protobuf.MapFieldLite) srcMap;
        // An empty other map leaves target untouched and returned as is, without copying or
        // calling ensureMutable().
        if (!other.isEmpty()) {
            // When the isMutable flag is false, mutableCopy() supplies the map that gets the entries, so callers
            // must use the returned map rather than their argument.
            if (!target.isMutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!other.isEmpty()) {
                target.putAll(other);
            }
        }
        return target;
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList processed = new ArrayList();
        // Output keeps registrar order and always has one entry per input component.
        for (ComponentDefinition component : (List<ComponentDefinition>) componentRegistrar.getComponents()) {
            String name = component.name;
            // Unnamed components pass through unchanged because the factory wrapper needs the
            // name.
            if (name != null) {
                ComponentFactoryWrapper factory = new ComponentFactoryWrapper(1, component, name);
                // Only the factory is swapped; name, interfaces, dependencies, instantiation, type
                // and published events are copied over as they were.
                processed.add(new ComponentDefinition(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents));
            } else {
                processed.add(component);
            }
        }
        return processed;
    }
}
