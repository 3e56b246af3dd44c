package dispatch;

/** The item a session works on. */
public interface Task {
}
