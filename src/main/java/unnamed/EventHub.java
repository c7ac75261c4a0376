package unnamed;

/**
 * The bus of EventBus under the name some callers use.
 */
public class EventHub extends EventBus {
}
