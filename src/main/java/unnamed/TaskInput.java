package unnamed;

/**
 * The input a TaskBuilder is given.
 */
public interface TaskInput {
}
