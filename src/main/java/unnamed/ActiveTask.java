package unnamed;

/** A running task of MainActivity's, held in its activeTasks until it is done. */
public interface ActiveTask {
    /**
     * WorkerTask's cancel only sets a flag; the task still removes itself from activeTasks.
     */
    void cancel();
}
