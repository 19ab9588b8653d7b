/*
 * Defers a call to PathUtils.process with the fixed path and owner.target, which is read only when
 * run executes.
 */
package unnamed;

public final class PathRunnable implements Runnable {
    public final PathOwner owner;
    public final String path;

    @Override
    public final void run() {
        PathOwner owner = this.owner;
        String path = this.path;
        PathUtils.process(owner.target, path);
    }

    public PathRunnable(PathOwner owner, String path) {
        this.owner = owner;
        this.path = path;
    }
}
