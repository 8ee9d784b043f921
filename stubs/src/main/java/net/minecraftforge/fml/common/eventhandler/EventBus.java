package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of Forge's EventBus (not the real class). A class registers its static @SubscribeEvent
 * methods, an object its instance ones; a generic event reaches only handlers of its type.
 */
public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    /**
     * A target registered twice gets its handlers called twice; Forge ignores repeats.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass
                    && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                this.listeners.add(new Object[] {isClass ? null : target, method});
            }
        }
    }

    public boolean post(Event event) {
        for (Object[] listener : this.listeners) {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            Type parameter = method.getGenericParameterTypes()[0];
            if (event instanceof GenericEvent && parameter instanceof ParameterizedType
                    && ((ParameterizedType) parameter).getActualTypeArguments()[0] != ((GenericEvent<?>) event).getGenericType()) {
                continue;
            }
            try {
                method.invoke(listener[0], event);
            } catch (InvocationTargetException e) {
                // Wraps unchecked handler exceptions too; Forge rethrows them unchanged.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Always false; Forge returns true for a cancelled event.
        return false;
    }
}
