// Stand-in for the host (NeoForge event bus): listeners by event type, called in the order they were added.
package net.neoforged.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.IModBusEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call, Object source) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    public EventBus() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, e -> listener.accept((T) e), listener));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : subscriberMethods(cls, statics)) {
            addMethod(m, statics ? null : target);
        }
    }

    /**
     * Host-side: registers a subscriber class's static methods, each on the bus its event kind
     * belongs to: IModBusEvent events on the mod bus, the rest on the game bus.
     */
    public static void registerRouted(Class<?> subscriber, IEventBus modBus, IEventBus gameBus) {
        for (Method m : subscriberMethods(subscriber, true)) {
            boolean modEvent = IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]);
            IEventBus bus = modEvent ? modBus : gameBus;
            if (bus instanceof EventBus eb) {
                eb.addMethod(m, null);
            } else {
                throw new IllegalArgumentException("Not a host EventBus: " + bus);
            }
        }
    }

    private static List<Method> subscriberMethods(Class<?> cls, boolean statics) {
        List<Method> found = new ArrayList<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) {
                continue;
            }
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m
                        + " must take exactly one Event parameter");
            }
            found.add(m);
        }
        // Sorting by name gives a fixed call order; NeoForge orders listeners by priority, which
        // this stub does not have.
        found.sort((a, b) -> a.getName().compareTo(b.getName()));
        return found;
    }

    private synchronized void addMethod(Method m, Object instance) {
        m.setAccessible(true);
        listeners.add(new Listener(m.getParameterTypes()[0], e -> {
            try {
                m.invoke(instance, e);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            } catch (InvocationTargetException ex) {
                Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException re) {
                    throw re;
                }
                if (cause instanceof Error err) {
                    throw err;
                }
                throw new IllegalStateException(cause);
            }
        }, m));
    }

    @Override
    public <T extends Event> T post(T event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        // Every listener that matches the type runs, even after one cancels the event; NeoForge
        // skips cancelled events for listeners that have not asked to receive them.
        for (Listener l : snapshot) {
            if (l.type().isInstance(event)) {
                l.call().accept(event);
            }
        }
        return event;
    }
}
