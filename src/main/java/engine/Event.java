package engine;

/** Something that happened during a capture. */
public class Event {
}
