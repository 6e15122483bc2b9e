package unnamed;

/** An action the call state asks for after an event: CallTelecomBridge.handleAction carries it out. */
public interface Command {
}
