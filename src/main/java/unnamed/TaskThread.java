/*
 * Thread whose run passes its stored message to a new Runner's execute.
 */
package unnamed;

public final class TaskThread extends Thread {
    public final String message;

    public TaskThread(Owner owner, String message) {
        super();
        this.message = message;
    }

    @Override
    public final void run() {
        new Runner().execute(message);
    }
}
