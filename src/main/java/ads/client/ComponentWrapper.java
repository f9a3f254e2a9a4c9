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

    public static final protobuf.MapFieldLite mergeMaps(Object obj, Object obj2) {
        protobuf.MapFieldLite target = (protobuf.MapFieldLite) obj;
        protobuf.MapFieldLite other = (protobuf.MapFieldLite) obj2;
        // An empty other map leaves target untouched and returned as is, without copying or
        // calling f().
        if (!other.isEmpty()) {
            // When the l flag is false, b() supplies the map that gets the entries, so callers
            // must use the returned map rather than their argument.
            if (!target.l) {
                target = target.b();
            }
            target.f();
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
        ArrayList arrayList = new ArrayList();
        // Output keeps registrar order and always has one entry per input component.
        for (ComponentDefinition component : (List<ComponentDefinition>) componentRegistrar.getComponents()) {
            String str = component.name;
            // Unnamed components pass through unchanged because the factory wrapper needs the
            // name.
            if (str != null) {
                ComponentFactoryWrapper factory = new ComponentFactoryWrapper(1, component, str);
                // Only the factory is swapped; name, interfaces, dependencies, instantiation, type
                // and published events are copied over as they were.
                arrayList.add(new ComponentDefinition(str, component.providedInterfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents));
            } else {
                arrayList.add(component);
            }
        }
        return arrayList;
    }
}
