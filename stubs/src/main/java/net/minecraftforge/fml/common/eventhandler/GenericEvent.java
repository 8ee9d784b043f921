package net.minecraftforge.fml.common.eventhandler;

/** Stand-in of Forge's GenericEvent (not the real class): an event for one type, as Register<Block>. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Class<T> getGenericType() {
        return this.type;
    }
}
